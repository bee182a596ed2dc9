/*
 * Gives slot codes 0 through 5 one shared instance each. The constructor is private, so those six
 * objects, also reachable through the ACCESSORY_FACE to HAIR aliases, are the only Slot values,
 * and reference comparison matches code comparison.
 */
package com.telrilin.projectx.protocol.customization;

import org.apache.thrift.f;

public final class Slot implements f {
    public static final Slot VALUE0 = new Slot(0);
	
    public static final Slot VALUE1 = new Slot(1);
	
    public static final Slot VALUE2 = new Slot(2);
	
    public static final Slot VALUE3 = new Slot(3);
	
    public static final Slot VALUE4 = new Slot(4);
	
    public static final Slot VALUE5 = new Slot(5);
	
    /** Names the game uses for the codes (CustomizationHelper's slot names, in code order). */
    public static final Slot ACCESSORY_FACE = VALUE0, ACCESSORY_NECK = VALUE1, ACCESSORY_RIGHT = VALUE2, BODY = VALUE3,
            CLOTHES = VALUE4, HAIR = VALUE5;

	private Slot(int value) {
		this.value = value;
	}
	
    public static Slot findByValue(int value) { 
		switch (value) {
			case 0:
				return VALUE0;
			case 1:
				return VALUE1;
			case 2:
				return VALUE2;
			case 3:
				return VALUE3;
			case 4:
				return VALUE4;
			case 5:
				return VALUE5;
			default:
				// Codes outside 0..5 give null, which CustomizationItem2 later reports as an unset
				// slot.
				return null;
		}
	}
	
	public final int value;
	
	/**
	 * Listed in code order, so VALUES[n].value equals n for n from 0 to 5.
	 */
	public static final Slot[] VALUES = { VALUE0, VALUE1, VALUE2, VALUE3, VALUE4, VALUE5 };
}
