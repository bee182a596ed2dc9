package com.telrilin.projectx.protocol.consumable;

import org.apache.thrift.f;

/**
 * A closed set of nine instances with values 0–8. The constructor is private, so comparing
 * instances by identity equals comparing their values.
 */
public final class ItemType implements f {
    public static final ItemType TYPE_0 = new ItemType(0);
    public static final ItemType TYPE_1 = new ItemType(1);
    public static final ItemType TYPE_2 = new ItemType(2);
    public static final ItemType TYPE_3 = new ItemType(3);
    public static final ItemType TYPE_4 = new ItemType(4);
    public static final ItemType TYPE_5 = new ItemType(5);
    public static final ItemType TYPE_6 = new ItemType(6);
    public static final ItemType TYPE_7 = new ItemType(7);
    public static final ItemType TYPE_8 = new ItemType(8);
    /**
     * Listed in value order, so VALUES[v] is the same instance that fromValue(v) returns for v in
     * 0–8.
     */
    /** Names the game uses for the numbered types (see InventoryItemIds.consumableName). */
    public static final ItemType BOOSTER = TYPE_1, KEY = TYPE_5, LOCKBOX = TYPE_6, HAPPY_HOUR = TYPE_7, VALUE_7 = TYPE_7;
    /** The key opens a lockbox of its tier. 0, 4 and 8 take labels from LockboxManager (packs, incomes, and the timed
     *  boosters BoosterInfoPopup finds as type 8); which is 0 or 4, and the customization and gate skip numbers, are
     *  guesses. The lockbox and tutorial-lockbox openings treat INCOME/REFRESH and OWNABLE/CUSTOMIZATION alike. */
    public static final ItemType LOCKBOX_OPENING = TYPE_5, PACK = TYPE_0, BOOSTER_PACK = TYPE_0, INCOME = TYPE_4,
            REFRESH = TYPE_4, CUSTOMIZATION = TYPE_3, OWNABLE = TYPE_3, GATE_SKIP = TYPE_2;
    public static final ItemType[] VALUES = new ItemType[]{TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8};
    public final int value;

    private ItemType(int value) {
        this.value = value;
    }

    /**
     * Returns null rather than throwing for any number outside 0–8. Callers must handle that null.
     */
    public static ItemType fromValue(int value) {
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
