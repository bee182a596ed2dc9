/*
 * Contract for objects that report an int index.
 */
package cm.common.util.uuid;

public interface Indexed {
	int index();
}
