/*
 * Fixed set of four ConditionKind instances with values 0 to 3. The private constructor allows no
 * other instances, and findByValue maps an int back to its instance.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

public final class ConditionKind implements f {
    public static final ConditionKind ZERO = new ConditionKind(0);
    public static final ConditionKind ONE = new ConditionKind(1);
    public static final ConditionKind TWO = new ConditionKind(2);
    public static final ConditionKind THREE = new ConditionKind(3);
    public static final ConditionKind[] VALUES = new ConditionKind[]{ZERO, ONE, TWO, THREE};
    final int value;

    private ConditionKind(int value) {
        this.value = value;
    }

    /**
     * Any int outside 0 to 3, for example 4 or -1, returns null, so callers must check the result.
     */
    public static ConditionKind findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            case 3:
                return THREE;
            default:
                return null;
        }
    }
}
