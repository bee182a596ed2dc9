/*
 * Gives app code static entry points for background Runnables and for delayed or repeating tasks,
 * all routed through the one instance held in the static instance field. The constructor registers
 * that instance. create fetches the CrashHandler service and builds the timer and two c-based
 * queues. dispose clears them all. Each static method does nothing while no instance exists, and
 * the executor-backed ones also do nothing while the service is missing. Runnables go to numbered
 * executor slots 0–3; with ThreadExecutor as the service, these are the network thread, the UI
 * thread and two general async threads.
 */
package cm.common.gdx.async;

import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.am;
import com.badlogic.gdx.utils.c;

import java.util.ArrayList;

/**
 * Scheduler for running asynchronous tasks.
 */
public class AsyncScheduler extends NoopAppListener {

    static AsyncScheduler instance;

    static ArrayList<String> threadNames = new ArrayList<>();

    am timer;
    c primaryTask;
    c secondaryTask;
    private CrashHandler executor;

    /**
     * The assert only fires with JVM assertions enabled; without them, a second construction
     * replaces the registered instance.
     */
    public AsyncScheduler() {
        assert instance == null : "Thread pool instance must be null";
        instance = this;
    }

    @Override
    public final void create() {
        executor = AppCore.getService( CrashHandler.class );
        timer = new am() {

            @Override
            public final void a( long time ) {
            }
        };

        // Each task this queue hands to a goes to executor slot 0; secondaryTask below does the
        // same with slot 1.
        primaryTask = new c() {
            @Override
            protected final void a( am.a task ) {
                if( executor != null ) {
                    executor.setThreadPriority( task, 0 );
                }
            }
        };

        secondaryTask = new c() {
            @Override
            protected final void a( am.a task ) {
                if( executor != null ) {
                    executor.setThreadPriority( task, 1 );
                }
            }
        };

    }

    @Override
    public final void dispose() {
        // Clearing instance first turns the static entry points into no-ops from here on, and lets
        // a new AsyncScheduler pass the constructor's assert.
        instance = null;
        timer = null;
        primaryTask = null;
        secondaryTask = null;

        // Shut down all four executors
        if( executor != null ) {
            executor.setStackSize( 0 );
            executor.setStackSize( 1 );
            executor.setStackSize( 2 );
            executor.setStackSize( 3 );
        }
        executor = null;
    }

    /**
     * Slot 2; runAsync2 uses slot 3, so the two never share a queue.
     */
    public static void runAsync1( final Runnable task ) {
        if( instance != null && instance.executor != null ) {
            instance.executor.setThreadPriority( task, 2 );
        }
    }

    public static void scheduleRepeating( final am.a task, final long delay, final long period ) {
        if( instance != null ) {
            // Both times are scaled by 0.001 before reaching the timer; for example, 1500 becomes
            // 1.5f.
            instance.timer.a( task, delay * 0.001f, period * 0.001f );
        }
    }

    public static void schedulePrimary( final am.a task, final long delay ) {
        if( instance != null ) {
            instance.primaryTask.a( task, delay * 0.001f );
        }
    }

    public static void scheduleSecondary( final am.a task, final long delay ) {
        if( instance != null ) {
            // Unlike schedulePrimary, the scaled delay goes in the third argument and 0f in the
            // second.
            instance.secondaryTask.a( task, 0f, delay * 0.001f );
        }
    }

    public static void scheduleTimer( final am.a task, final long ms ) {
        if( instance != null ) {
            instance.timer.a( task, ms * 0.001f );
        }
    }

    public static void postToMain( final Runnable task ) {
        if( instance != null ) {
            Gdx.app.a( task );
        }
    }


    public static void runNetwork( final Runnable task ) {
        if( instance != null && instance.executor != null ) {
            // With ThreadExecutor as the service, runOnMainThread queues onto slot 0, the
            // NetworkAsyncThread executor.
            instance.executor.runOnMainThread( task );
        }
    }

    public static void runAsync2( final Runnable task ) {
        if( instance != null && instance.executor != null ) {
            instance.executor.setThreadPriority( task, 3 );
        }
    }


    public static void runUiThread( final Runnable task ) {
        if( instance != null && instance.executor != null ) {
            // In ThreadExecutor, slot 1 is the UiAsyncExecutor thread, a worker thread of its own.
            instance.executor.setThreadPriority( task, 1 );
        }
    }


}
