package com.telrilin.projectx.shared.booster;

/** Keys of a booster's parameters map (protocol Booster.parameters); times are milliseconds. */
public final class BoosterParam {
	public static final String DURATION = "duration";
	public static final String EFFECTIVE_DURATION = "effective_duration";
	public static final String TIME = "time";
	public static final String VALUE = "value";
	public static final String timer = "timer";

	private BoosterParam() {
	}
}
