/*
 * Keeps one progress value per enum constant, each capped at that constant's getAsFloat amount,
 * and builds on the inherited behaviour of i. percentTracker turns download percentages into a
 * fill of the first ranked key that is not yet full. The timed update keeps the base key's value
 * at least at the inherited d, up to the base key's cap. Values can also be filled, partly reset
 * or fully cleared directly.
 */
package com.telrilin.projectx.api.config;

import cm.common.util.Callbacks;

import com.badlogic.gdx.scenes.scene2d.a.i;

public class EnumProgress<T extends Enum<?> & Callbacks.FloatSupplier> extends i {
	final float[] values;
	final T[] allKeys;
	final T baseKey;
	final T[] rankedKeys;
	public final ProgressTracker percentTracker = new ProgressTracker() {
		@Override final void setTotal(int total) {
			super.setTotal(total);
			lastPercent = 0;
			accumulated = 0;
		}

		@Override protected final void onProgress(int percent) {
			//update the bar of the first ranked key that isn't full yet
			for (T key : rankedKeys) {
				if (values[key.ordinal()] >= key.getAsFloat()) continue;
				// Scales the key's cap by the percentage and truncates the result, so a cap of 40
				// at 50 percent gives 20.
				values[key.ordinal()] = (int) (key.getAsFloat() * percent * .01f);
				break;
			}
		}

		@Override final void complete() {
		}
	};

	public EnumProgress(T[] items, T baseKey, T... rankedKeys) {
		super(baseKey.getAsFloat());
		this.allKeys = items;
		this.baseKey = baseKey;
		this.rankedKeys = rankedKeys;
		values = new float[items.length];
	}

	@Override protected final void b(float deltaTime) {
		super.b(deltaTime);
		if (values[baseKey.ordinal()] <= d) values[baseKey.ordinal()] = Math.min(
				baseKey.getAsFloat(), d);
	}

	public final int getTotal() {
		int sum = 0;
		// The int sum is cast back after each addition, so fractions are dropped one value at a
		// time.
		for (float v : values) sum += v;
		return sum;
	}

	public void fillUntil(T key) {
		values[key.ordinal()] = key.getAsFloat();
		// Filling the last declared constant also fills the base key.
		if (key.ordinal() == allKeys.length - 1) {
			values[baseKey.ordinal()] = baseKey.getAsFloat();
		}
	}

	@Override public final void b() {
		super.b();
		for (int i = 0; i < values.length; i++) {
			values[i] = 0;
		}
	}

	public final void resetEdges() {
		// Calls the inherited reset instead of this class's b(), so only the base key and the last
		// ranked key are zeroed and all other values keep their fill.
		super.b();
		values[baseKey.ordinal()] = 0;
		values[rankedKeys[rankedKeys.length - 1].ordinal()] = 0;
	}

	public final void fillAll() {
		for (int i = 0; i < values.length; i++) {
			values[i] = allKeys[i].getAsFloat();
		}
	}
}
