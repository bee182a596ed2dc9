/*
 * A String-keyed map storage of arbitrary values whose put sets the dirty flag only when a key's
 * value actually changes.
 */
package cm.common.serial;

public final class StringKeyStorable extends ArrayMapStorage<String, Object> {

	public StringKeyStorable(String name) {
		this(name, "");
	}
	public StringKeyStorable(String name, String label) {
		this(name, label, (SerializeHelper.Serializer<?>[]) null);
	}
	public StringKeyStorable(String name, String label, SerializeHelper.Serializer<?>... serializers) {
		super(String.class, Object.class, serializers);
		init(name, label, this);
	}

	@Override
	public Object put(String key, Object value) {
		// E.g. "b" over "b" or null over null leaves dirty as is, while "b" over null or null over
		// "b" sets it; put never clears it.
		Object old = super.put(key, value);
		boolean set = false;
		if (old != null) {
			if (!old.equals(value)) {
				set = true;
			}
		} else if (value != old) {
			set = true;
		}
		if (set) dirty = true;
		return old;
	}

	@Override
	public String toString() {
		return "StringKeyStorable " + map + ", updatedFlag=" + dirty;
	}

}
