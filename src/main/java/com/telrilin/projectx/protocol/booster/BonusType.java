package com.telrilin.projectx.protocol.booster;

/**
 * Int-backed constants for wire values 0 to 4. The private constructor keeps these five the only
 * instances.
 */
public final class BonusType implements org.apache.thrift.f {

    public static final BonusType ZERO = new BonusType(0);
    public static final BonusType ONE = new BonusType(1);
    public static final BonusType TWO = new BonusType(2);
    public static final BonusType THREE = new BonusType(3);
    public static final BonusType FOUR = new BonusType(4);

    /** The happy hour that sets an activity's price (its costValue; see HappyHourBonus.happyHourName). */
    public static final BonusType HAPPY_HOUR = ONE;
    public static final BonusType[] VALUES = {ZERO, ONE, TWO, THREE, FOUR};
    public final int value;

    private BonusType(int value) {
        this.value = value;
    }

    /**
     * @return the constant with the given value, or null if there is none
     */
    public static BonusType findByValue(int value) {
        // Returns null for any number outside 0..4. HappyHourBonusConfig then treats type as
        // unset, and its required check throws.
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            case 3:
                return THREE;
            case 4:
                return FOUR;
        }
        return null;
    }

}
