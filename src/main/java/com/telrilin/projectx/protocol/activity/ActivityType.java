/*
 * Maps the integer codes 0 through 8 to one shared ActivityType instance each, so a number read
 * off the wire becomes a typed value and the public value field turns it back into a number.
 * findByValue is the decoding path, and VALUES lists the same instances in code order.
 */
package com.telrilin.projectx.protocol.activity;

public final class ActivityType implements org.apache.thrift.f {

    public static final ActivityType TYPE_0 = new ActivityType(0);
    public static final ActivityType TYPE_1 = new ActivityType(1);
    public static final ActivityType TYPE_2 = new ActivityType(2);
    public static final ActivityType TYPE_3 = new ActivityType(3);
    public static final ActivityType TYPE_4 = new ActivityType(4);
    public static final ActivityType TYPE_5 = new ActivityType(5);
    public static final ActivityType TYPE_6 = new ActivityType(6);
    public static final ActivityType TYPE_7 = new ActivityType(7);
    public static final ActivityType TYPE_8 = new ActivityType(8);
    /** Names the hopa graph uses for node kinds; the numbers are a guess. */
    public static final ActivityType START = TYPE_0, END = TYPE_1, GOAL = TYPE_2, BONUS = TYPE_3, CLOSEUP = TYPE_4,
            POI = TYPE_5, HINT_PRIMARY = TYPE_6, HINT_SECONDARY = TYPE_7, START_NODE = TYPE_8;
    /**
     * Index equals value here, so VALUES[v] and findByValue(v) give the same instance for any v
     * from 0 to 8.
     */
    public static final ActivityType[] VALUES = {
            TYPE_0,
            TYPE_1,
            TYPE_2,
            TYPE_3,
            TYPE_4,
            TYPE_5,
            TYPE_6,
            TYPE_7,
            TYPE_8,
    };

    public final int value;

    private ActivityType(int value) {
        this.value = value;
    }

    /**
     * Returns the shared instance, and the constructor is private, so == is enough to compare
     * results. Any code outside 0 to 8, such as 9 or -1, yields null, which callers must check.
     */
    public static ActivityType findByValue(int value) {
        switch (value) {
            case 0:
                return TYPE_0;
            case 1:
                return TYPE_1;
            case 2:
                return TYPE_2;
            case 3:
                return TYPE_3;
            case 4:
                return TYPE_4;
            case 5:
                return TYPE_5;
            case 6:
                return TYPE_6;
            case 7:
                return TYPE_7;
            case 8:
                return TYPE_8;
            default:
                return null;
        }
    }
}
