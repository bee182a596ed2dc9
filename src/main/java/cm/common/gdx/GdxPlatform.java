package cm.common.gdx;

import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.c.a;

public final class GdxPlatform {
	
	/** The main thread; while it is null, every thread counts as the main one. */
	public static Thread mainThread;
	
	public static boolean isMainThread () {
		return mainThread == null || AppCore.getService(CrashHandler.class) == null || AppCore.getService(CrashHandler.class).getThread() == mainThread;
	}

	public static boolean isDesktop () {
		return Application.ApplicationType.Desktop == Gdx.app.getType();
	}

	/** Whether files can be kept outside the bundle (everywhere but WebGL). */
	public static boolean hasExternalStorage () {
		return !isWebGL();
	}

	public static boolean isWebGL () {
		return Application.ApplicationType.WebGL == Gdx.app.getType();
	}
	
	/** Checks whether it is desktop, or running WebGL. */
	public static boolean isDesktopOrWebGL () {
		return isDesktop() || isWebGL();
	}
	
	/** Whether the file exists. */
	public static boolean exists (a file) {
		return file.e();
	}

	/** Whether a file is given and exists. */
	public static boolean isSet (a file) {
		return file != null && file.e();
	}

	/** Closes the resource's stream, ignoring errors; returns whether it succeeded. */
	public static boolean closeQuietly (a resource) {
		boolean result = true;
		try { 
			resource.b().close();
		} 
		catch (Exception e) {
			result = false;
		} 
		return result;
	}
	

	// The same checks under the names that callers use.

	public static boolean isRenderThread () {
		return isMainThread();
	}

	/** Fails, when assertions are on, off the main thread. */
	public static void checkMainThread () {
		assert isMainThread() : "must run on the main thread";
	}

	public static boolean isIos () {
		return Application.ApplicationType.iOS == Gdx.app.getType();
	}

}
