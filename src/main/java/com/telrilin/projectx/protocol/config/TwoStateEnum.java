/*
 * Holds two shared instances wrapping 0 and 1. The private constructor is called only in the
 * static block.
 */
package com.telrilin.projectx.protocol.config;

public final class TwoStateEnum implements org.apache.thrift.f {
    public static final TwoStateEnum ONE;
    public static final TwoStateEnum[] VALUES;
    public static final TwoStateEnum ZERO;
    final int value;

    static {
        ZERO = new TwoStateEnum(0);
        ONE = new TwoStateEnum(1);
        VALUES = new TwoStateEnum[]{ZERO, ONE};
    }

    private TwoStateEnum(int value) {
        this.value = value;
    }

    /**
     * Any int other than 0 or 1, for example 2, returns null, so callers must handle a missing
     * match.
     */
    public static TwoStateEnum findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            default:
                return null;
        }
    }
}
