/*
 * Holds exactly three shared instances wrapping 0, 1 and 2. The private constructor is called only
 * in the static block, so the instances can be compared with ==.
 */
package com.telrilin.projectx.protocol.config;

public final class ThreeStateEnum implements org.apache.thrift.f {
    public static final ThreeStateEnum ONE;
    public static final ThreeStateEnum TWO;
    public static final ThreeStateEnum[] VALUES;
    public static final ThreeStateEnum ZERO;
    final int value;

    static {
        ZERO = new ThreeStateEnum(0);
        ONE = new ThreeStateEnum(1);
        TWO = new ThreeStateEnum(2);
        VALUES = new ThreeStateEnum[]{ZERO, ONE, TWO};
    }

    private ThreeStateEnum(int value) {
        this.value = value;
    }

    /**
     * For 0 to 2 the result equals VALUES[value], because VALUES lists the instances in value
     * order. Any other int returns null.
     */
    public static ThreeStateEnum findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            default:
                return null;
        }
    }
}
