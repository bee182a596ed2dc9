package cm.common.util;

/**
 * A task that does nothing when run, and final so it cannot be subclassed.
 */
public final class Placeholder implements Runnable {
	@Override
	public void run() {
	}
}
