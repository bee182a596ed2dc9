/*
 * Contract for objects that write and read their own serialized state.
 */
package cm.common.serial;

import java.io.IOException;

public interface Persistable {
	void write(SerialWriter out) throws IOException;

	void read(SerialReader in) throws IOException;
}
