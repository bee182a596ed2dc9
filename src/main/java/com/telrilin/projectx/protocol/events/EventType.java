/*
 * Defines a closed set of 41 event-type values, numbered 0 to 40, which Event stores as its
 * required type. A private constructor means no instances exist beyond the static constants, so
 * each number has exactly one object and identity comparison is enough. findByValue maps a number
 * read from the wire back to its constant and returns null for any other number, and Event relies
 * on that null to reject unknown types during validation.
 */
package com.telrilin.projectx.protocol.events;

import org.apache.thrift.f;

public final class EventType implements f {
    /**
     * The constant names only restate their numbers; the number passed in is what reaches the wire
     * and what Event.hashCode adds.
     */
    public static final EventType VALUE_0 = new EventType(0);
    public static final EventType VALUE_1 = new EventType(1);
    public static final EventType VALUE_2 = new EventType(2);
    public static final EventType VALUE_3 = new EventType(3);
    public static final EventType VALUE_4 = new EventType(4);
    public static final EventType VALUE_5 = new EventType(5);
    public static final EventType VALUE_6 = new EventType(6);
    public static final EventType VALUE_7 = new EventType(7);
    public static final EventType VALUE_8 = new EventType(8);
    public static final EventType VALUE_9 = new EventType(9);
    public static final EventType VALUE_10 = new EventType(10);
    public static final EventType VALUE_11 = new EventType(11);
    public static final EventType VALUE_12 = new EventType(12);
    public static final EventType VALUE_13 = new EventType(13);
    public static final EventType VALUE_14 = new EventType(14);
    public static final EventType VALUE_15 = new EventType(15);
    public static final EventType VALUE_16 = new EventType(16);
    public static final EventType VALUE_17 = new EventType(17);
    public static final EventType VALUE_18 = new EventType(18);
    public static final EventType VALUE_19 = new EventType(19);
    public static final EventType VALUE_20 = new EventType(20);
    public static final EventType VALUE_21 = new EventType(21);
    public static final EventType VALUE_22 = new EventType(22);
    public static final EventType VALUE_23 = new EventType(23);
    public static final EventType VALUE_24 = new EventType(24);
    public static final EventType VALUE_25 = new EventType(25);
    public static final EventType VALUE_26 = new EventType(26);
    public static final EventType VALUE_27 = new EventType(27);
    public static final EventType VALUE_28 = new EventType(28);
    public static final EventType VALUE_29 = new EventType(29);
    public static final EventType VALUE_30 = new EventType(30);
    public static final EventType VALUE_31 = new EventType(31);
    public static final EventType VALUE_32 = new EventType(32);
    public static final EventType VALUE_33 = new EventType(33);
    public static final EventType VALUE_34 = new EventType(34);
    public static final EventType VALUE_35 = new EventType(35);
    public static final EventType VALUE_36 = new EventType(36);
    public static final EventType VALUE_37 = new EventType(37);
    public static final EventType VALUE_38 = new EventType(38);
    public static final EventType VALUE_39 = new EventType(39);
    public static final EventType VALUE_40 = new EventType(40);

    /**
     * Listed in ascending order with no gaps, so VALUES[n].value equals n for every n from 0 to
     * 40, and VALUES.length is 41.
     */
    public static final EventType[] VALUES = {VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7, VALUE_8, VALUE_9, VALUE_10,
            VALUE_11, VALUE_12, VALUE_13, VALUE_14, VALUE_15, VALUE_16, VALUE_17, VALUE_18, VALUE_19, VALUE_20, VALUE_21, VALUE_22,
            VALUE_23, VALUE_24, VALUE_25, VALUE_26, VALUE_27, VALUE_28, VALUE_29, VALUE_30, VALUE_31, VALUE_32, VALUE_33, VALUE_34, VALUE_35,
            VALUE_36, VALUE_37, VALUE_38, VALUE_39, VALUE_40};

    /**
     * Package-private, so Event reads it directly when hashing; it never changes after
     * construction.
     */
    final int value;

    /**
     * Private, so the 41 constants above are the only instances. Because equals is not overridden,
     * two EventType references are equal only when they are the same constant, which is also what
     * Event.isEqualTo gets from type.equals.
     */
    private EventType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant with one case per value. For example, 7 returns VALUE_7,
     * while 41 or -1 fall to the default. It creates no new objects, so the result can be compared
     * by identity.
     */
    public static EventType findByValue(int value) {
        EventType ret;
        switch (value) {
            case 0:
                ret = VALUE_0;
                break;
            case 1:
                ret = VALUE_1;
                break;
            case 2:
                ret = VALUE_2;
                break;
            case 3:
                ret = VALUE_3;
                break;
            case 4:
                ret = VALUE_4;
                break;
            case 5:
                ret = VALUE_5;
                break;
            case 6:
                ret = VALUE_6;
                break;
            case 7:
                ret = VALUE_7;
                break;
            case 8:
                ret = VALUE_8;
                break;
            case 9:
                ret = VALUE_9;
                break;
            case 10:
                ret = VALUE_10;
                break;
            case 11:
                ret = VALUE_11;
                break;
            case 12:
                ret = VALUE_12;
                break;
            case 13:
                ret = VALUE_13;
                break;
            case 14:
                ret = VALUE_14;
                break;
            case 15:
                ret = VALUE_15;
                break;
            case 16:
                ret = VALUE_16;
                break;
            case 17:
                ret = VALUE_17;
                break;
            case 18:
                ret = VALUE_18;
                break;
            case 19:
                ret = VALUE_19;
                break;
            case 20:
                ret = VALUE_20;
                break;
            case 21:
                ret = VALUE_21;
                break;
            case 22:
                ret = VALUE_22;
                break;
            case 23:
                ret = VALUE_23;
                break;
            case 24:
                ret = VALUE_24;
                break;
            case 25:
                ret = VALUE_25;
                break;
            case 26:
                ret = VALUE_26;
                break;
            case 27:
                ret = VALUE_27;
                break;
            case 28:
                ret = VALUE_28;
                break;
            case 29:
                ret = VALUE_29;
                break;
            case 30:
                ret = VALUE_30;
                break;
            case 31:
                ret = VALUE_31;
                break;
            case 32:
                ret = VALUE_32;
                break;
            case 33:
                ret = VALUE_33;
                break;
            case 34:
                ret = VALUE_34;
                break;
            case 35:
                ret = VALUE_35;
                break;
            case 36:
                ret = VALUE_36;
                break;
            case 37:
                ret = VALUE_37;
                break;
            case 38:
                ret = VALUE_38;
                break;
            case 39:
                ret = VALUE_39;
                break;
            case 40:
                ret = VALUE_40;
                break;
            // Any number outside 0 to 40 gives null, which callers must treat as an unknown type;
            // Event keeps it as an unset type.
            default:
                ret = null;
        }

        return ret;
    }
}
