/*
 * Gives the two Gender codes, 0 and 1, one shared instance each; findByValue returns null for any
 * other code, which the reading structs' required-field checks then reject.
 */
package com.telrilin.projectx.protocol.customization;

import org.apache.thrift.f;

public final class Gender implements f {
    public static final Gender MALE = new Gender(0);
	
    public static final Gender FEMALE = new Gender(1);
	
	private Gender(int value) {
		this.value = value;
	}
	
    public static Gender findByValue(int value) { 
		switch (value) {
			case 0:
				return MALE;
			case 1:
				return FEMALE;
			default:
				return null;
		}
	}
	
	public final int value;
	
	public static final Gender[] VALUES = { MALE, FEMALE };
}
