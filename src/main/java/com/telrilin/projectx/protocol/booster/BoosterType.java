package com.telrilin.projectx.protocol.booster;

/**
 * Integer-backed enum with one shared instance per value. Callers may compare by identity, since
 * findByValue only ever returns these constants.
 */
public class BoosterType implements org.apache.thrift.f {
	public static final BoosterType VALUE_0 = new BoosterType(0);
	public static final BoosterType VALUE_1 = new BoosterType(1);
	public static final BoosterType VALUE_2 = new BoosterType(2);
	public static final BoosterType VALUE_3 = new BoosterType(3);
	public static final BoosterType VALUE_4 = new BoosterType(4);
	public static final BoosterType VALUE_5 = new BoosterType(5);
	public static final BoosterType VALUE_6 = new BoosterType(6);
	public static final BoosterType VALUE_7 = new BoosterType(7);
	public static final BoosterType VALUE_8 = new BoosterType(8);
	public static final BoosterType VALUE_9 = new BoosterType(9);
	/** The names the game uses. BoosterApi's BOOSTER_NAMES names the ten values (combo freeze, hint, full combo,
	 * extra time, time freeze, true color, lights up, points x2, show image, preview); the game's names follow them,
	 * and the three with no name of their own there (COMBO_BOOST, DOUBLE_BONUS, REWARD_MULTIPLIER) are guesses. */
	public static final BoosterType COMBO_SAVER = VALUE_0, HINT = VALUE_1, STREAK = VALUE_2, COMBO_BOOST = VALUE_2,
			EXTRA_SEC = VALUE_3, TIME_FREEZE = VALUE_4, TRUE_COLOR = VALUE_5, LIGHTS_UP = VALUE_6, DOUBLE_POINTS = VALUE_7,
			DOUBLE_BONUS = VALUE_7, REWARD_MULTIPLIER = VALUE_7, HIDE_MARKERS = VALUE_8, DELAYED_VIEW = VALUE_9;
	public static final BoosterType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7,
			VALUE_8, VALUE_9};

	public final int value;


	private BoosterType(int value) {
		this.value = value;
	}


	public static BoosterType findByValue(int value) {
		switch(value) {
			case 0:
				return VALUE_0;
			case 1:
				return VALUE_1;
			case 2:
				return VALUE_2;
			case 3:
				return VALUE_3;
			case 4:
				return VALUE_4;
			case 5:
				return VALUE_5;
			case 6:
				return VALUE_6;
			case 7:
				return VALUE_7;
			case 8:
				return VALUE_8;
			case 9:
				return VALUE_9;
			default:
				// Values outside 0..9 give null rather than an error, and a null type counts as
				// unset in Booster.
				return null;
		}
	}
}
