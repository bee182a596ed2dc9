/*
 * Gathers thread and crash helpers that are reached through AppCore.getService. In this class
 * every instance method is an empty stub that returns null or does nothing, so real behaviour
 * comes from whatever instance the service lookup returns. The two static methods go through that
 * service: one builds a descriptive failure exception, and the other installs a default
 * uncaught-exception handler.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

public class CrashHandler {
    public Thread getThread () { return null; }

    public void setThreadName (Thread thread, String tag) {}

    public Thread newNamedThread (Runnable task, String tag) {
        return null;
    }

    public StackTraceElement[] getStackTrace () { return null; }

    public Thread newThread2 (Runnable task) { return null; }

    public Thread.UncaughtExceptionHandler getUncaughtExceptionHandler () { return null; }

    public void setThreadPriority (Runnable task, int level) {}

    public void runOnMainThread (Runnable task) {

    }

    public void setStackSize (int size) { }

    public static void throwCallFailed (final Throwable source, final Object object, final Object... args) {
        // The caller's name is read from frame 3 of the service's stack trace only when
        // getThread() is non-null; an instance of this class returns null there, which gives
        // "unknown".
        String methodName = AppCore.getService(CrashHandler.class).getThread() != null
                ? AppCore.getService(CrashHandler.class).getStackTrace()[3].getMethodName()
                : "unknown";

        StringBuilder buffer = new StringBuilder()
                .append("Call failed: ")
                .append(object)
                .append('.')
                .append(methodName)
                .append('(');
        // Joins args with ", ". Object db with args (1, "x") gives "Call failed: db.unknown(1,
        // x)", and no args give "db.unknown()".
        boolean first = true;
        for (Object arg : args) {
            if (first) first = false;
            else buffer.append(',').append(' ');
            buffer.append(arg);
        }
        buffer.append(')');

        // The source throwable stays attached as the cause.
        throw new RuntimeException(buffer.toString(), source);
    }

    public static synchronized void installCrashHandler(final Callbacks.Predicate<Throwable> handler) {
        // The chained handler is the service's getUncaughtExceptionHandler result, captured once
        // at install time; the static synchronized modifier keeps concurrent installs from
        // interleaving.
        final Thread.UncaughtExceptionHandler previous = AppCore.getService(CrashHandler.class).getUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override public final void uncaughtException(Thread t, Throwable e) {
                // The predicate always runs. A true result passes the exception on to the captured
                // handler, while false, or a null captured handler, stops it here.
                if (handler.test(e) && previous != null) previous.uncaughtException(t, e);
            }
        });
    }
}
