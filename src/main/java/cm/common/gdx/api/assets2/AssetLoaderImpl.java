/*
 * Puts one h manager behind the AssetLoader interface and drives it from render. load and
 * loadWithLoader forward to the manager and raise the loading flag. While the flag is up, each
 * render polls assetManager.a() and lowers the flag once it returns true; after that the
 * LoadCallback objects run. get returns assetManager.a(fileName, type), but first runs a
 * synchronous load sequence when the manager's b check fails, and blocks on a handoff to the GDX
 * thread when called from any other thread. pause sets the manager's o flag, and resume clears it
 * through a callback once loading settles.
 */
package cm.common.gdx.api.assets2;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.app.Renderable;
import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loader.j;
import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.a.h;
import com.badlogic.gdx.graphics.Texture;

public class AssetLoaderImpl extends NoopAppListener implements AssetLoader, Renderable, a_2 {
	
	/**
	 * A fresh config holding its defaults, read only in the constructor.
	 */
	AssetLoaderConfig config = new AssetLoaderConfig();
	h assetManager;
	com.badlogic.gdx.utils.a_2<LoadCallback> callbacks;
	com.badlogic.gdx.utils.a_2<a_2> listeners;
	boolean disposed;
	/**
	 * Raised by load, loadWithLoader and resume. render lowers it, and callbacks run only while it
	 * is down.
	 */
	boolean loading;
	
	public AssetLoaderImpl() {
		assetManager = new h(new j());
		// This class implements a_2, and its a(fileName, type, isSuccess) forwards to every
		// listener added through addAssetListener.
		assetManager.p = this;
		callbacks = new com.badlogic.gdx.utils.a_2<LoadCallback>(false,4,LoadCallback.class);
		listeners = new com.badlogic.gdx.utils.a_2<a_2>(false,4,a_2.class);
		if(config.leakDetection) {
            Texture.a(assetManager);
        }
    }

	// Loads and returns the asset specified by 'fileName'.
	// Blocks until the asset is loaded.
    @Override
	public final <T> T get(String fileName, Class<T> type) {
		return get(fileName, type, null	);
	}
	
	@Override
	public final <T> T get(final String fileName, final Class<T> type, final com.badlogic.gdx.a.e<T> parameter) {
		if (!assetManager.b(fileName, type)) {
			// Off the GDX thread, the whole call is repeated on that thread while this thread
			// blocks. The repeated call then takes the branch below.
			if (!GdxPlatform.isMainThread()) {
				return runBlockingOnGdxThread(new Callbacks.Supplier<T>() {
                    @Override public final T get() {
                        return AssetLoaderImpl.this.get(fileName, type, parameter);
                    }
                });
			}
			h manager = assetManager;
			assert GdxPlatform.isMainThread() : "finishLoading() must be called in GDX thread";
			if (manager.e()) {
				manager.n.a("Waiting for force loading to complete... for: " + fileName);
			}
			// o is true from pause() until the first render after resume() that finds loading
			// done. Only while it is set does h(fileName) run first.
			if (manager.o) {
				manager.h(fileName);
			}
			manager.b(fileName, type, parameter);
			manager.g(fileName);
			if (manager.e()) {
				manager.n.a("Force loading complete.");
			}
		}
		return assetManager.a(fileName, type);
	}
	
	@Override
	public final <T> void load(String fileName, Class<T> type) {
		loading = true;
		assetManager.c(fileName, type);
	}
	
	@Override 
	public final <T> void loadWithLoader(String fileName, Class<T> type, com.badlogic.gdx.a.e<T> loaderParameters) {
		loading = true;
		assetManager.a(fileName, type, loaderParameters);
	}


	@Override public final boolean contains(String fileName) {
		return assetManager.c(fileName);
	}
	
	@Override public final boolean isLoaded(String fileName, Class<?> type) {
		return assetManager.b(fileName, type);
	}
	
	
	// Returns the loading progress.
	@Override public final float getProgress() {
		return assetManager.c();
	}
	
	
	@Override
	public final void finishLoading2() {
		assetManager.b();
	}


	// Removes asset from cache.
	@Override
	public final void unload(String fileName) {
		assetManager.a(fileName, false);
	}
	
	
	@Override
	public final void dispose() {
		disposed = true;
		assetManager.dispose();
		listeners.d();
		callbacks.d();
	}

    @Override
    public final void resume() {
        // Raising loading makes render poll the manager, so the callback clears o only after that
        // polling reports done.
        loading = true;
        this.addCallback(new LoadCallback() {
            @Override public final void run() { assetManager.o = false; }
        });
    }


    @Override
    public final void pause() {
        assetManager.o = true;
    }

    @Override public final void addAssetListener(a_2 listener) {
        listeners.a(listener);
    }

    @Override public final void addCallback(LoadCallback callback) {
        callbacks.a(callback);
    }

    @Override
	public final void a(String fileName, Class<?> type, boolean isSuccess) {
		for (int i = 0, len = listeners.b; i < len; i++) {
			// Listeners receive assetManager.f(fileName) in place of the type passed in; isSuccess
			// is forwarded unchanged.
			listeners.a[i].a(fileName, assetManager.f(fileName), isSuccess);
		}
	}

    @Override
	public final void render(float delta) {
        // The count is taken before polling, so only callbacks present at the start of this frame
        // are visited, from the last index to the first.
        int initialCallbacksCount = callbacks.b;
		if (loading) {
			loading = !assetManager.a();
		}
		// If loading was never raised, pending callbacks run on the next render.
		if (!loading && initialCallbacksCount>0) {
			for (int i = initialCallbacksCount-1; i >= 0; i--) {
				callbacks.b(i).run();
			}
		}
	}

    @Override public final h getManager() {
        return assetManager;
    }

    @Override public final boolean isDisposed() {
        return disposed;
    }
	
	
	
	
	// Runs the supplier on the GDX thread and waits for its result.
	private <T> T runBlockingOnGdxThread(final Callbacks.Supplier<T> supplier) {
        // Waiting on the GDX thread for work that the same thread must run could never finish.
        // With assertions enabled, a call from that thread therefore fails at once.
        if (assertionsOff || !GdxPlatform.isMainThread()) {}else{throw new AssertionError();}
        // The one-element arrays let the Runnable hand back its result and done flag. The result
        // array also serves as the lock for wait and notify.
        final Object[] result = new Object[1];
        final boolean[] done = new boolean[1];
		Runnable runnable = new Runnable() {
            @Override public final void run() {
				synchronized (result) {
					try {
						result[0] = supplier.get();
					} catch (Exception e) {
						// The exception is stored rather than thrown, so the waiting thread still
						// wakes and rethrows it itself.
						result[0] = e;
					} finally {
						// Set in finally, so done is raised and the waiter is signalled even when
						// the supplier fails.
						done[0] = true;
						try { com.badlogic.gdx.utils.reflect.a.a(result.getClass(), "notify", new Class<?>[]{}).a(result); } catch(Exception ex) { }
					}
				}
			}
		};
        synchronized (result) {
            // Handed over while this thread holds the lock, so the Runnable cannot take the lock
            // and signal before this thread starts waiting.
            Gdx.app.a(runnable);
            // Looping on done means a wakeup that comes without the flag, or an ignored reflective
            // failure, simply waits again.
            while (!done[0]) {
                try { com.badlogic.gdx.utils.reflect.a.a(result.getClass(), "wait", new Class<?>[]{}).a(result); } catch(Exception ex) { }
            }
        }
		if (result[0] instanceof Exception) {
			CommonUtils.rethrow((Exception)result[0]);
		}
        return (T)result[0];
    }


    /**
     * Read once when the class loads; true when assertions are disabled for this class.
     */
    private static final boolean assertionsOff = !AssetLoaderImpl.class.desiredAssertionStatus();
}
