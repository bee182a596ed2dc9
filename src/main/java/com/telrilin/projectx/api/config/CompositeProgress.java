/*
 * Forwards each total, progress step, completion and finish to an optional second tracker held in
 * parent, and reports its own percentages to an optional listener. After completing or finishing
 * it drops parent, so later calls no longer reach the old tracker.
 */
package com.telrilin.projectx.api.config;

import cm.common.util.Callbacks;

public final class CompositeProgress extends ProgressTracker {
	public ProgressTracker parent;
	public Callbacks.IntConsumer listener;

	@Override public final void setTotal(int total) {
		super.setTotal(total);
		lastPercent = 0;
		accumulated = 0;
		if (parent != null) parent.setTotal(total);
	}

	@Override public final void accept(int progress) {
		super.accept(progress);
		if (parent != null) parent.accept(progress);
	}

	@Override public final void complete() {
		super.complete();
		if (parent != null) parent.complete();
		parent = null;
	}

	@Override public final void finish() {
		super.finish();
		if (parent != null) parent.finish();
		parent = null;
	}

	@Override public final void onProgress(int percent) {
		if (listener != null) listener.accept(percent);
	}

	public final ProgressTracker setChild(ProgressTracker child) {
		// A null argument keeps the current parent instead of clearing it, so this method can only
		// set or replace the forwarding target.
		parent = child == null ? parent : child;
		return this;
	}
}
