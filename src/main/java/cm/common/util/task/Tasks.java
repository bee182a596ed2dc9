package cm.common.util.task;

import cm.common.util.Updatable;

/**
 * Turns objects into tasks.
 */
public final class Tasks {
	private Tasks() {}

	/** Runs the target: a Runnable runs, an Updatable updates. */
	public static Runnable asRunnable(final Object target) {
		if (target instanceof Runnable) return (Runnable) target;
		return new Runnable() {
			@Override
			public void run() { Updatable.UpdatableUtils.updateIfUpdatable(target); }
		};
	}
}
