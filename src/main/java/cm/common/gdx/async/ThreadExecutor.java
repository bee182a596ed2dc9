/*
 * Implements the CrashHandler thread hooks with plain java.lang.Thread calls and four
 * single-thread executors, each with one daemon worker named through newNamedThread.
 * setThreadPriority maps a slot number to an executor and queues the task there. runOnMainThread
 * reuses slot 0, and setStackSize shuts one slot's executor down. The constructor records the
 * calling thread in GdxPlatform.mainThread, so it has to run on the thread the platform treats as
 * main. Tasks on one slot run one at a time in submission order, while different slots run at the
 * same time.
 */
package cm.common.gdx.async;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.util.misc.CommonUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on four single-thread executors with named daemon threads
 */
public final class ThreadExecutor extends CrashHandler {

    ExecutorService networkExecutor;
    ExecutorService uiExecutor;
    ExecutorService asyncExecutor1;
    ExecutorService asyncExecutor2;

    public ThreadExecutor() {
        // The executor creates its thread only on the first execute, so no worker exists until a
        // task reaches that slot.
        networkExecutor = Executors.newSingleThreadExecutor( new ThreadFactory() {
            @Override
            public Thread newThread( final Runnable r ) {
                return newNamedThread( r, "NetworkAsyncThread" );
            }
        } );
        uiExecutor = Executors.newSingleThreadExecutor( new ThreadFactory() {
            @Override
            public Thread newThread( final Runnable r ) {
                return newNamedThread( r, "UiAsyncExecutor" );
            }
        } );
        asyncExecutor1 = Executors.newSingleThreadExecutor( new ThreadFactory() {
            @Override
            public Thread newThread( final Runnable r ) {
                return newNamedThread( r, "AsyncThread1" );
            }
        } );
        asyncExecutor2 = Executors.newSingleThreadExecutor( new ThreadFactory() {
            @Override
            public Thread newThread( final Runnable r ) {
                return newNamedThread( r, "AsyncThread2" );
            }
        } );

        GdxPlatform.mainThread = Thread.currentThread();
    }

    @Override
    public final Thread getThread() {
        return Thread.currentThread();
    }

    @Override
    public final void setThreadName( final Thread thread, final String name ) {
        thread.setName( name );
    }


    @Override
    public final Thread newNamedThread( final Runnable task, final String name ) {
        final Thread result = new Thread( task, name );
        // Daemon threads do not keep the JVM alive, so queued tasks can be left unrun when the
        // last non-daemon thread ends.
        result.setDaemon( true );
        return result;
    }


    @Override
    public final StackTraceElement[] getStackTrace() {
        return Thread.currentThread().getStackTrace();
    }

    @Override
    public final Thread newThread2( final Runnable task ) {
        // Unlike newNamedThread, this thread is started here, gets a default name and keeps the
        // creating thread's daemon flag.
        final Thread result = new Thread( task );
        result.start();

        return result;
    }

    @Override
    public final Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
        // This is the JVM-wide default, which is null until one has been installed.
        return Thread.getDefaultUncaughtExceptionHandler();
    }


    @Override
    public final void runOnMainThread( final Runnable task ) {
        // The task runs on the NetworkAsyncThread worker, not on GdxPlatform.mainThread.
        setThreadPriority( task, 0 );
    }

    /**
     * Slots: 0 network, 1 UI, 2 first async, 3 second async executor; other values are ignored.
     */
    @Override
    public final void setThreadPriority( final Runnable task, int priority ) {

        switch( priority ) {
            case 0:
                // Once setStackSize has shut this slot down, execute throws
                // RejectedExecutionException.
                networkExecutor.execute( task );
                break;
            case 1:
                uiExecutor.execute( task );
                break;
            case 2:
                asyncExecutor1.execute( task );
                break;
            case 3:
                asyncExecutor2.execute( task );
                break;
            default:
                break;
        }
    }

    @Override
    public final void setStackSize( int priority ) {
        ExecutorService executor = null;
        switch( priority ) {
            case 0:
                executor = networkExecutor;
                break;
            case 1:
                executor = uiExecutor;
                break;
            case 2:
                executor = asyncExecutor1;
                break;
            case 3:
                executor = asyncExecutor2;
                break;
            default:
                // An unknown slot leaves executor null, so nothing is shut down.
                break;
        }

        if( executor != null ) {
            // shutdown lets tasks that are already queued finish but refuses new ones.
            executor.shutdown();
            try {
                // A zero timeout returns at once without waiting for running tasks, and its result
                // is ignored.
                executor.awaitTermination( 0L, TimeUnit.SECONDS );
            }
            catch( InterruptedException e ) {
                CommonUtils.failWithCause( "Couldn't shutdown async thread", e );
            }
        }

    }

}
