package cm.common.util.state;

/**
 * Holds a state that others read (g) and move it to (b).
 */
public interface StateHolder {
	void b(Object state);

	Object g();
}
