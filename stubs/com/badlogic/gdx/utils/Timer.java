// Stand-in for libGDX's utils.Timer under its plain name; one type with am (Timer.Task is am.a).
package com.badlogic.gdx.utils;

public class Timer extends am {
	public abstract static class Task extends am.a {
		public void cancel() { c(); }
		public boolean isScheduled() { return d(); }
	}
}
