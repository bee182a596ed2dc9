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
	public static final BoosterType VALUE_10 = new BoosterType(10);
	public static final BoosterType VALUE_11 = new BoosterType(11);
	public static final BoosterType VALUE_12 = new BoosterType(12);
	/** Names the game uses: 0..7 follow InventoryItemIds' label pairs (0 combo freeze, 1 hints, 2 x6 combo, 4 time freeze,
	 * 5 true color, 6 lights up, 7 x2 score); 3 and 8..12 are guesses. */
	public static final BoosterType COMBO_SAVER = VALUE_0, HINT = VALUE_1, STREAK = VALUE_2, EXTRA_SEC = VALUE_3,
			TIME_FREEZE = VALUE_4, TRUE_COLOR = VALUE_5, LIGHTS_UP = VALUE_6, DOUBLE_POINTS = VALUE_7,
			REWARD_MULTIPLIER = VALUE_8, DOUBLE_BONUS = VALUE_9, DELAYED_VIEW = VALUE_10, HIDE_MARKERS = VALUE_11,
			COMBO_BOOST = VALUE_12;
	public static final BoosterType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7,
			VALUE_8, VALUE_9, VALUE_10, VALUE_11, VALUE_12};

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
			case 10:
				return VALUE_10;
			case 11:
				return VALUE_11;
			case 12:
				return VALUE_12;
			default:
				// Values outside 0..12 give null rather than an error, and a null type counts as
				// unset in Booster.
				return null;
		}
	}
}
