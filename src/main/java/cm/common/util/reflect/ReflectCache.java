/*
 * Holds lookup tables keyed by class for instance and static fields, both by name and as sets,
 * plus a string-keyed map and a visited-string set. All are plain HashMaps without locking.
 */
package cm.common.util.reflect;

import com.badlogic.gdx.utils.reflect.Field;
import com.badlogic.gdx.utils.reflect.d;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ReflectCache {
	private final Map<Class<?>, Map<String, Field>> fieldsByName = new HashMap<>();
	private final Map<Class<?>, Map<String, Field>> staticFieldsByName = new HashMap<>();
	private final Map<String, d> methodsByName = new HashMap<>();
	private final HashSet<String> visited = new HashSet<>();
	private final Map<Class<?>, Set<Field>> fieldSets = new HashMap<>();
	private final Map<Class<?>, Set<Field>> staticFieldSets = new HashMap<>();
}
