/*
 * Accumulates progress amounts against a total and calls onProgress with a rounded-up percentage,
 * but only when that percentage has risen by at least two points since the last report. Both
 * complete and finish force a final report of 100.
 */
package com.telrilin.projectx.api.config;

import cm.common.util.Callbacks;

public abstract class ProgressTracker implements Callbacks.IntConsumer {
	long total;
	double accumulated;
	public int lastPercent;

	void setTotal(int total) {
		this.total = total;
	}

	@Override
	public void accept(int progress) {
		accumulated += progress;
		int percent = (int) Math.ceil(accumulated / total * 100);
		// With a total of 200, an accumulated amount of 3 gives ceil(1.5) = 2, which is reported
		// from 0. Reaching 3 afterwards is not reported, because 3 is below 2 + 2.
		if (percent >= lastPercent + 2) {
			lastPercent = percent;
			onProgress(lastPercent);
		}
	}

	void complete() {
		lastPercent = 100;
		onProgress(100);
	}

	void finish() {
		lastPercent = 100;
		onProgress(100);
	}

	protected abstract void onProgress(int percent);
}
