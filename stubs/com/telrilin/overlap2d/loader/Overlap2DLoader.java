// Stand-in for the overlap2d runtime's scene loader: reads scene JSON into the model (SceneVO and its
// items), setting each model field from the JSON key of the same name; unknown keys are skipped. json parses
// text; cache reads a file that is stored already parsed (the binary form that its reader takes), else null.
package com.telrilin.overlap2d.loader;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.e;
import com.telrilin.overlap2d.model.SceneVO;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class Overlap2DLoader {
	public final JsonReader json = new JsonReader();
	public final Cache cache;

	public Overlap2DLoader(e storage) {
		cache = storage == null ? null : new Cache(storage);
	}

	public SceneVO readScene(JsonValue root) {
		return read(SceneVO.class, root);
	}

	static <T> T read(Class<T> type, JsonValue json) {
		try {
			T object = type.getDeclaredConstructor().newInstance();
			for (JsonValue child = json.child; child != null; child = child.next) {
				Field field = field(type, child.name);
				Object value = field == null ? null : value(field.getType(), field.getGenericType(), child);
				if (value != null || field != null && !field.getType().isPrimitive()) field.set(object, value);
			}
			return object;
		} catch (ReflectiveOperationException ex) {
			throw new GdxRuntimeException("Unable to read " + type.getSimpleName(), ex);
		}
	}

	private static Field field(Class<?> type, String name) {
		for (Class<?> c = type; c != Object.class && name != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				return Modifier.isStatic(field.getModifiers()) ? null : field;
			} catch (NoSuchFieldException ignored) {
			}
		}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object value(Class<?> type, Type generic, JsonValue json) {
		if (json.type() == JsonValue.ValueType.nullValue) return null;
		if (type == String.class) return json.asString();
		if (type == float.class) return json.asFloat();
		if (type == int.class) return json.asInt();
		if (type == boolean.class) return json.asBoolean();
		if (type.isArray()) {
			Class<?> item = type.getComponentType();
			Object array = Array.newInstance(item, json.size);
			int i = 0;
			for (JsonValue child = json.child; child != null; child = child.next) Array.set(array, i++, value(item, item, child));
			return array;
		}
		if (type == a_2.class) {
			Class<?> item = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
			a_2 list = new a_2();
			for (JsonValue child = json.child; child != null; child = child.next) list.a(value(item, item, child));
			return list;
		}
		return read(type, json);
	}

	/** Scene files stored already parsed, read through the storage given to the loader. */
	public static final class Cache {
		private final e storage;

		Cache(e storage) {
			this.storage = storage;
		}

		public JsonValue get(com.badlogic.gdx.c.a file) {
			return file instanceof FileHandle ? storage.a((FileHandle) file) : null;
		}
	}
}
