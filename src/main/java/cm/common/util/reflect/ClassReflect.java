package cm.common.util.reflect;

import com.badlogic.gdx.utils.reflect.c;

import java.util.ArrayList;

/**
 * Reflection over a class's own fields.
 */
public final class ClassReflect {
	private ClassReflect() {}

	/** The fields the class and its superclasses declare, the class's own first. */
	public static c[] getFields(Class<?> type) {
		ArrayList<c> fields = new ArrayList<c>();
		for (Class<?> t = type; t != null && t != Object.class; t = t.getSuperclass())
			for (java.lang.reflect.Field field : t.getDeclaredFields()) fields.add(new c(field));
		return fields.toArray(new c[0]);
	}
}
