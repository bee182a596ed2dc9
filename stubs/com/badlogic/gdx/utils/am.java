// Stand-in for libGDX's utils.Timer (obfuscated am), driven by frames: the application's render loop
// calls update() each frame, and every timer runs the tasks that are due on that thread.
// a(task, delay) schedules once, a(task, delay, interval) repeats; delays are in seconds.
// am.a is Timer.Task: c() cancels it, d() tells whether it is scheduled. As libGDX's timer thread belongs to
// one application's files, the first timer made under a new application's files drops the last one's timers.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class am {
	private static final ArrayList<am> timers = new ArrayList<>();
	private static com.badlogic.gdx.Files files;
	private final ArrayList<a> tasks = new ArrayList<>();

	public am() {
		synchronized (timers) {
			if (files != com.badlogic.gdx.Gdx.files) {
				files = com.badlogic.gdx.Gdx.files;
				timers.clear();
			}
			timers.add(this);
		}
	}

	/** Runs the due tasks of every timer; called by the application once a frame. */
	public static void update() {
		am[] all;
		synchronized (timers) { all = timers.toArray(new am[0]); }
		long now = System.nanoTime() / 1000000L;
		for (am timer : all) timer.run(now);
	}

	private void run(long now) {
		ArrayList<a> due = new ArrayList<>();
		synchronized (this) {
			for (int i = 0; i < tasks.size(); i++) {
				a task = tasks.get(i);
				synchronized (task) {
					if (task.executeMillis > now) continue;
					if (task.repeat) task.executeMillis = now + task.intervalMillis;
					else {
						task.timer = null;
						tasks.remove(i--);
					}
					due.add(task);
				}
			}
		}
		for (a task : due) a(task);
	}

	/** Runs a due task; subclasses hand it elsewhere. */
	protected void a(a task) { task.run(); }

	/** scheduleTask once after delaySeconds */
	public a a(a task, float delaySeconds) { return schedule(task, delaySeconds, 0, false); }

	/** scheduleTask after delaySeconds, then every intervalSeconds until cancelled */
	public a a(a task, float delaySeconds, float intervalSeconds) { return schedule(task, delaySeconds, intervalSeconds, true); }

	private synchronized a schedule(a task, float delay, float interval, boolean repeat) {
		synchronized (task) {
			if (task.timer != null) throw new IllegalArgumentException("The same task may not be scheduled twice.");
			task.timer = this;
			task.executeMillis = System.nanoTime() / 1000000L + (long) (delay * 1000);
			task.intervalMillis = (long) (interval * 1000);
			task.repeat = repeat;
			tasks.add(task);
		}
		return task;
	}

	/** delay: pushes every scheduled task back by that many milliseconds */
	public synchronized void a(long delayMillis) {
		for (a task : tasks) synchronized (task) { task.executeMillis += delayMillis; }
	}

	/** clear: cancels every task */
	public synchronized void b() {
		for (a task : tasks) synchronized (task) { task.timer = null; }
		tasks.clear();
	}

	/** Timer.Task */
	public abstract static class a implements Runnable {
		am timer;
		long executeMillis, intervalMillis;
		boolean repeat;

		/** cancel */
		public void c() {
			am t = timer;
			if (t == null) return;
			synchronized (t) {
				synchronized (this) {
					t.tasks.remove(this);
					timer = null;
				}
			}
		}

		/** isScheduled */
		public boolean d() { return timer != null; }
	}
}
