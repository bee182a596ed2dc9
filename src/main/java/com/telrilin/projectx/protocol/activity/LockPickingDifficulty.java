/*
 * Fixed set of three difficulty constants, each carrying the int value 0, 1 or 2.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

public final class LockPickingDifficulty implements f {
	public static final LockPickingDifficulty EASY = new LockPickingDifficulty(0);
	public static final LockPickingDifficulty MEDIUM = new LockPickingDifficulty(1);
	public static final LockPickingDifficulty HARD = new LockPickingDifficulty(2);
  
	/**
	 * Maps an int back to its constant; any value outside 0 to 2 yields null, so callers must
	 * check.
	 */
	public static LockPickingDifficulty findByValue(int _value) {
		switch (_value) {
			case 0: return EASY;
			case 1: return MEDIUM;
			case 2: return HARD;
			default: return null;
		}
	}

    public final int value;
	private LockPickingDifficulty(int value) {
		this.value = value;
	}
  
	/**
	 * Lists the constants in ascending value order.
	 */
	public static final LockPickingDifficulty[] VALUES = {EASY, MEDIUM, HARD};
  
}
