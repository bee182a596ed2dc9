package cm.common.util.reflect;

import cm.common.util.functional.LangHelper;
import cm.common.util.misc.CommonUtils;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Field;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReflectUtil{

	private static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap<>();
	static {
		PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.class);
		PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.class);
		PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.class);
		PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.class);
		PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.class);
		PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.class);
		PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.class);
		PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.class);
	}

	private static final ReflectCache reflectCache = new ReflectCache();

	static final Map<Class<?>, List<Class<?>>> subtypesByClass = new HashMap<>();

	public static boolean isAssignableToAny(Class<?> to, Class<?>... froms){
		boolean result = false;
		for(Class<?> from : froms){
			if(isAssignable(to, from)){
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean isAssignable(Class<?> to, Class<?> from){
		assert to != null;
		assert from != null;
		boolean result;
		if(to.equals(from) || to.isAssignableFrom(from)){
			result = true;
		}else if(from.isPrimitive() ^ to.isPrimitive()){
			// Handle the case that 1 is primitive and the other isn't
			if(!from.isPrimitive()){
				// If from is not primitive, to must be - reverse the arg order since isAssignableFrom is not symmetric
				// We have already eliminated 1 special case (from and to are the same type)
				Class<?> tmp = from;
				from = to;
				to = tmp;
			}
			result = PRIMITIVE_WRAPPERS.get(from).equals(to);
		}else{
			result = false;
		}
		return result;
	}

	public static <T> T newInstance(Class<T> type){
		return LangHelper.newInstance(type);
	}

	/**
	 * Look up a class by name; returns null if the lookup fails.
	 */
	public static <T> Class<T> forName(String name){
		Class<T> type = null;
		try{
			type = ClassReflection.forName(name);
		}catch(Throwable e){
			CommonUtils.failWithCause("Class retrieval failed for name: " + name, e);
		}
		return type;
	}

	/**
	 * Retrieve the value of a field, enabling access for the call and disabling it afterwards.
	 */
	public static <T> T getFieldValue(Field field, Object target){
		field.setAccessible(true);
		T fieldVal = null;
		try{
			fieldVal = (T)field.get(target);
		}catch(Exception e){
			CommonUtils.failWithCause("Failed to retrieve value of field " + field + " on target " + target, e);
		}finally{
			field.setAccessible(false);
		}
		return fieldVal;
	}
}
