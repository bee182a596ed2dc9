// Stand-in for libGDX's AssetManager (obfuscated a.g), working: assets are queued by name and type and
// loaded by the loader registered for their type, one step per update (a()) as frames run: first the
// loader's dependencies, each loaded before the asset that needs them, then the asset itself through
// a synchronous (assets.loader.c: a() then b()) or asynchronous (assets.loader.u) loader. Loaded
// assets are reference counted; dependencies are released with the asset that needs them.
// Members as the project calls them: a(), b() update and finishLoading, g(name) finishLoadingAsset,
// a/b/c(name, type[, params]) load, a(name, type) get, b(name, type) and c(name) isLoaded, c() progress,
// a(name, force) unload, d() loaded names, f(name) type, a(type) the loader, a(type, loader) set it,
// b(type) the loaded assets of one type, e() debug logging on; p the listener, o paused (nothing new
// starts, except names passed to h(name)), n the log (level b, 3 = debug).
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.loader.u;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.v;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public class g implements com.badlogic.gdx.utils.k {
	/** The manager's log: a(message) is written when level b is 3 (debug) or more. */
	public static final class Log {
		public int b;

		public void a(String message) {
			if (b >= 3) System.out.println("AssetManager: " + message);
		}
	}

	public a_2 p;
	public boolean o;
	public final Log n = new Log();

	private final v<Class, com.badlogic.gdx.assets.loader.b> loaders = new v<>();
	private final v<Class, v<String, i>> assets = new v<>();
	private final v<String, Class> types = new v<>();
	private final v<String, com.badlogic.gdx.utils.a_2<String>> dependencies = new v<>();
	private final ArrayList<b> queue = new ArrayList<>();
	private final ArrayDeque<Task> tasks = new ArrayDeque<>();
	private final HashSet<String> forced = new HashSet<>();
	private int loaded, toLoad;

	private static final class Task {
		final b desc;
		final boolean dependency;
		com.badlogic.gdx.utils.a_2<b> deps;

		Task(b desc, boolean dependency) {
			this.desc = desc;
			this.dependency = dependency;
		}
	}

	/** setLoader */
	public synchronized <T> void a(Class<T> type, com.badlogic.gdx.assets.loader.b loader) {
		loaders.a(type, loader);
	}

	/** getLoader: the type's own, else its nearest superclass's (a plain-named twin such as Spine's SkeletonData extends its obfuscated type) */
	public synchronized com.badlogic.gdx.assets.loader.b a(Class type) {
		return loaders.a(named(type));
	}

	/** the type assets are kept under: the type itself or, when it has no loader, its nearest superclass that has one */
	private Class named(Class type) {
		for (Class c = type; c != null; c = c.getSuperclass())
			if (loaders.a(c) != null) return c;
		return type;
	}

	/** the loaded assets of one type by name, or null */
	public synchronized v<String, i> b(Class type) {
		return assets.a(named(type));
	}

	/** get */
	public synchronized <T> T a(String fileName, Class<T> type) {
		v<String, i> byName = assets.a(named(type));
		i container = byName == null ? null : byName.a(fileName);
		if (container == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		return (T) container.a;
	}

	/** isLoaded */
	public synchronized boolean c(String fileName) {
		return fileName != null && types.c(fileName);
	}

	/** isLoaded as the given type */
	public synchronized boolean b(String fileName, Class type) {
		return types.a(fileName) == named(type);
	}

	/** the type of a loaded asset, or null */
	public synchronized Class f(String fileName) {
		return types.a(fileName);
	}

	/** the names of the loaded assets */
	public synchronized com.badlogic.gdx.utils.a_2<String> d() {
		com.badlogic.gdx.utils.a_2<String> names = new com.badlogic.gdx.utils.a_2<>(String.class);
		for (java.util.Iterator<String> it = types.e(); it.hasNext();) names.a(it.next());
		return names;
	}

	public <T> void c(String fileName, Class<T> type) { a(fileName, type, null); }

	public <T> void b(String fileName, Class<T> type, e<T> params) { a(fileName, type, params); }

	/** load: queues the asset, or counts one more reference when it is loaded */
	public synchronized <T> void a(String fileName, Class<T> type, e<T> params) {
		type = named(type);
		if (a(type) == null) throw new GdxRuntimeException("No loader for type: " + type.getSimpleName());
		if (toLoad == 0) loaded = 0;
		Class loadedType = types.a(fileName);
		if (loadedType != null) {
			if (loadedType != type) throw new GdxRuntimeException("Asset with name '" + fileName + "' already loaded, but has different type");
			assets.a(type).a(fileName).b++;
			return;
		}
		for (b queued : queue)
			if (queued.a.equals(fileName)) return;
		for (Task task : tasks)
			if (task.desc.a.equals(fileName)) return;
		toLoad++;
		queue.add(new b<T>(fileName, type, params));
		n.a("Queued: " + fileName);
	}

	/** update: runs one loading step; true when nothing is left to load */
	public synchronized boolean a() {
		if (tasks.isEmpty()) {
			int next = -1;
			for (int i = 0; i < queue.size() && next < 0; i++)
				if (!o || forced.contains(queue.get(i).a)) next = i;
			if (next < 0) return done();
			b desc = queue.remove(next);
			if (types.c(desc.a)) {
				// loaded meanwhile as another asset's dependency
				assets.a(desc.b).a(desc.a).b++;
				loaded++;
				return done();
			}
			tasks.push(new Task(desc, false));
		}
		Task task = tasks.peek();
		try {
			step(task);
		} catch (RuntimeException ex) {
			tasks.clear();
			throw new GdxRuntimeException("Couldn't load asset: " + task.desc.a, ex);
		}
		return done();
	}

	private boolean done() {
		boolean done = queue.isEmpty() && tasks.isEmpty();
		if (done) {
			loaded = toLoad = 0;
			forced.clear();
		}
		return done;
	}

	private void step(Task task) {
		b desc = task.desc;
		com.badlogic.gdx.assets.loader.b loader = a(desc.b);
		if (loader == null) throw new GdxRuntimeException("No loader for type: " + desc.b.getSimpleName());
		com.badlogic.gdx.c.a file = desc.d != null ? desc.d : loader.a(desc.a);
		if (task.deps == null) {
			com.badlogic.gdx.utils.a_2<b> deps = loader.a(desc.a, file, desc.c);
			task.deps = deps == null ? new com.badlogic.gdx.utils.a_2<b>() : deps;
			for (b dep : task.deps) {
				com.badlogic.gdx.utils.a_2<String> names = dependencies.a(desc.a);
				if (names == null) dependencies.a(desc.a, names = new com.badlogic.gdx.utils.a_2<>(String.class));
				names.a(dep.a);
				if (types.c(dep.a)) assets.a(types.a(dep.a)).a(dep.a).b++;
				else tasks.push(new Task(dep, true));
			}
			return;
		}
		// every dependency was pushed above this task, so all of them have loaded by now
		Object asset;
		if (loader instanceof com.badlogic.gdx.assets.loader.c) {
			com.badlogic.gdx.assets.loader.c sync = (com.badlogic.gdx.assets.loader.c) loader;
			sync.a(this, desc.a, file, desc.c);
			asset = sync.b(this, desc.a, file, desc.c);
		} else {
			asset = ((u) loader).a(this, desc.a, file, desc.c);
		}
		if (asset == null) throw new GdxRuntimeException("Couldn't load asset: " + desc.a);
		tasks.pop();
		if (types.c(desc.a)) {
			// the same dependency was asked for twice while loading
			assets.a(desc.b).a(desc.a).b++;
		} else {
			v<String, i> byName = assets.a(desc.b);
			if (byName == null) assets.a(desc.b, byName = new v<>());
			byName.a(desc.a, new i(asset));
			types.a(desc.a, desc.b);
		}
		if (!task.dependency) loaded++;
		n.a("Loaded: " + desc.a);
		if (p != null) p.a(desc.a, desc.b, true);
	}

	/** finishLoading */
	public void b() {
		while (!a()) {}
	}

	/** finishLoadingAsset */
	public void g(String fileName) {
		while (!c(fileName)) {
			boolean pending = false;
			synchronized (this) {
				for (b queued : queue) pending |= queued.a.equals(fileName);
				for (Task task : tasks) pending |= task.desc.a.equals(fileName);
			}
			if (!pending) throw new GdxRuntimeException("Asset '" + fileName + "' is not queued for loading.");
			a();
		}
	}

	/** lets the named asset load while the manager is paused */
	public synchronized void h(String fileName) {
		forced.add(fileName);
	}

	/** progress of the loads queued since the manager was last idle, 0 to 1 */
	public synchronized float c() {
		return toLoad == 0 ? 1 : Math.min(1, loaded / (float) toLoad);
	}

	/** log level debug */
	public boolean e() {
		return n.b >= 3;
	}

	/** unload: drops one reference (all of them when forced), and the asset and its dependencies' references with the last */
	public synchronized void a(String fileName, boolean force) {
		for (int i = 0; i < queue.size(); i++)
			if (queue.get(i).a.equals(fileName)) {
				queue.remove(i);
				toLoad--;
				return;
			}
		Class type = types.a(fileName);
		if (type == null) throw new GdxRuntimeException("Asset not loaded: " + fileName);
		i container = assets.a(type).a(fileName);
		container.b = force ? 0 : container.b - 1;
		if (container.b > 0) return;
		if (p != null) p.a(fileName, type, false);
		if (container.a instanceof com.badlogic.gdx.utils.k) ((com.badlogic.gdx.utils.k) container.a).dispose();
		assets.a(type).b(fileName);
		types.b(fileName);
		com.badlogic.gdx.utils.a_2<String> deps = dependencies.b(fileName);
		if (deps != null)
			for (String dep : deps)
				if (types.c(dep)) a(dep, false);
	}

	@Override public synchronized void dispose() {
		queue.clear();
		tasks.clear();
		while (types.a > 0) a(types.e().next(), true);
		loaders.a();
	}
}
