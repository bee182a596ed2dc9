package cm.common.util.functional;

/**
 * Takes the object that sets it up (a list item its handler).
 */
public interface Initializable {
	void setInitializer(Object initializer);
}
