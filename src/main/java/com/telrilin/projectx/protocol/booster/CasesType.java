/*
 * Defines the three fixed CasesType constants, 0 to 2, as shared instances listed in VALUES.
 * findByValue maps an integer back to its constant and returns null for any other number, as its
 * switch has no other case.
 */
package com.telrilin.projectx.protocol.booster;

public final class CasesType implements org.apache.thrift.f {

    public static final CasesType ZERO = new CasesType(0);
    public static final CasesType ONE = new CasesType(1);
    public static final CasesType TWO = new CasesType(2);

    public static final CasesType[] VALUES = {ZERO, ONE, TWO};
    public final int value;

    private CasesType(int value) {
        this.value = value;
    }

    /**
     * @return the constant with the given value, or null if there is none
     */
    public static CasesType findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
        }
        return null;
    }

}
