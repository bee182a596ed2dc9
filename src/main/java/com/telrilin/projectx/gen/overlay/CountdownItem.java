/*
 * Shows the time left until a deadline as day, hour, minute and second labels. setEndTime stores
 * the deadline as the model. The a(float) override subtracts the current time, redraws the labels
 * only when the seconds value changes, and runs onFinish once the deadline is reached. setTime
 * shows a fixed duration and switches to the "selected" group, while setData switches back to
 * "normal". setup has to run before any label can be written, and a missing label is skipped.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.CommonUtils;

public final class CountdownItem extends NamedGroup<Long> {
	private com.badlogic.gdx.scenes.scene2d.ui.f f_day;
	private com.badlogic.gdx.scenes.scene2d.ui.f f_hours;
	private com.badlogic.gdx.scenes.scene2d.ui.f f_min;
	private com.badlogic.gdx.scenes.scene2d.ui.f f_sec;
	
	/**
	 * Starting at -1 makes the first check always redraw, because the computed seconds are never
	 * negative.
	 */
	private long lastSecond = -1;
	public Runnable onFinish;
	
	// writes a value with at least two digits
	static private void setUnit(com.badlogic.gdx.scenes.scene2d.ui.f l, long val) {
		if (l != null) {
			com.badlogic.gdx.utils.ak sb = TextBuilder.getInstance().resetBuffer();
			if (val < 10) sb.a('0');
			l.a(sb.a(val));
		}
	}
	
    @Override
	public final void setup() {
		super.setup();
		
		f_day = (com.badlogic.gdx.scenes.scene2d.ui.f) f("day");
		f_hours = (com.badlogic.gdx.scenes.scene2d.ui.f) f("hours");
		f_min = (com.badlogic.gdx.scenes.scene2d.ui.f) f("min");
		f_sec = (com.badlogic.gdx.scenes.scene2d.ui.f) f("sec");
	}
	
	@Override
	public final void a(float delta) {
		super.a(delta);
		// A null or non-positive model means there is no running countdown. Setting the model to 0
		// after finishing makes later calls stop here, so onFinish fires once per deadline.
		if (model != null && model > 0) {
			// Clamped at 0, so a deadline already in the past shows all zeros instead of negative
			// units.
			long leftMillis = Math.max(0, model - System.currentTimeMillis());
			long seconds = (leftMillis / 1000) % 60;
			if (seconds != lastSecond) {
				lastSecond = seconds;
				updateUnits(leftMillis);
			}
			// Example: once the deadline is reached, leftMillis is 0, the labels show zeros, the
			// model becomes 0 and onFinish runs if it is set.
			if (leftMillis == 0) {
				model = 0L;
				CommonUtils.runIfPresent(onFinish);
			}
		}
	}
	
	@Override
	public final void setData(Long data) {
		super.setData(data);
		setSelected(false);
		animateUnits(false);
	}
	
	/** The deadline, in epoch milliseconds. */
	public final void setEndTime(Long endTime) { setData(endTime); }

	/** An inactive timer is hidden. */
	public final void setActive(boolean active) { b(active); }

	/**
	 * The model is left untouched, so a model that is still positive will overwrite these labels
	 * the next time its seconds value changes.
	 */
	public final void setTime(long time) {
		updateUnits(time);
		setSelected(true);
	}
	
	private void updateUnits(long val) {
		// Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. The day count is not
		// wrapped, so it can grow past two digits.
		setUnit(f_day, val / 86400000L);
		setUnit(f_hours, val / 3600000L % 24);
		setUnit(f_min, val / 60000L % 60);
		setUnit(f_sec, val / 1000L % 60);
	}
	
	@Override
	public final void setSelected(boolean selected) {
		super.setSelected(selected);
		// Exactly one of the "normal" and "selected" groups is visible at a time.
		setGroupVisible("normal", !selected);
		setGroupVisible("selected", selected);
	}
	
	public final void animateUnits(boolean animate) {
		com.badlogic.gdx.scenes.scene2d.m.b(f_day, f_hours, f_min, f_sec);
		com.badlogic.gdx.scenes.scene2d.m.c(1.0F, f_day, f_hours, f_min, f_sec);
		
		if (animate) {
			if (f_day != null) 
				f_day.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null))));
			if (f_hours != null) {
				f_hours.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null))));
			}
			if (f_min != null) {
				f_min.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null))));
			}
			if (f_sec != null) {
				f_sec.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null))));
			}
		}
	}
	
}
