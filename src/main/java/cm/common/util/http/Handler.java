/*
 * Callback that a route runs to write its response through Output.
 */
package cm.common.util.http;

import java.io.IOException;

public interface Handler {
	void handle(Output output) throws IOException;
}
