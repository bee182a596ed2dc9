/*
 * Storage base that records a name through setName and returns that same name from getCryptKey,
 * leaving isVersioned and reset to subclasses.
 */
package cm.common.serial;

abstract public class NamedStorage extends SerializeHelper {

	protected String name;

	public void setName(final String s) {
		name = s;
	}

	@Override
	public final String getCryptKey() {
		return name;
	}

	@Override
	abstract public boolean isVersioned();

	@Override
	abstract public void reset();
}
