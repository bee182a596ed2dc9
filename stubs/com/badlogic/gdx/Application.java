// Stand-in for libGDX's Application, implemented by the backend. Obfuscated members as the project
// calls them: e() is getType, d() the version, a(Runnable) posts to the render thread, a/b(listener)
// add and remove lifecycle listeners, b(tag, message) logs an error, f() the clipboard, g() exits.
package com.badlogic.gdx;

import com.badlogic.gdx.utils.Clipboard;

public interface Application {
	enum ApplicationType { Android, Desktop, HeadlessDesktop, Applet, WebGL, iOS }

	int LOG_NONE = 0, LOG_DEBUG = 3, LOG_INFO = 2, LOG_ERROR = 1;

	ApplicationType getType();
	default ApplicationType e() { return getType(); }

	/** the platform's version (Android API level, 0 elsewhere) */
	int d();

	void postRunnable(Runnable runnable);
	default void a(Runnable runnable) { postRunnable(runnable); }

	void a(LifecycleListener listener);
	void b(LifecycleListener listener);

	/** error log */
	void b(String tag, String message);

	void setLogLevel(int logLevel);

	/** the clipboard */
	Clipboard f();

	/** exit: ends the application after the current frame */
	void g();
}
