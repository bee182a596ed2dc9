/*
 * Holds seven inventory values: two lists of nested records, three maps, a string list and a
 * boolean with a presence flag. a(g) rebuilds each collection from the counts in the list and map
 * descriptors that iprot returns. Nested UserGift and UserItemMeta elements are filled through
 * their own a(g), so each element's required-field check runs before it is added. After the
 * terminating descriptor, a() requires gifts and items and throws TProtocolException if either is
 * null. equals, hashCode and toString treat a null collection or an unset flag as absent.
 */
package com.telrilin.projectx.protocol.user;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.lockbox.LockboxType;

public class UserInventory extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TUserInventory");
    /**
     * Each descriptor pairs a field name with a type byte and a field number, and a(g) builds a
     * field only when both match the incoming descriptor.
     */
    private static final org.apache.thrift.protocol.c GIFTS_FIELD_DESC = new org.apache.thrift.protocol.c("gifts", (byte) 15, (short) 1);
    private static final org.apache.thrift.protocol.c ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c("items", (byte) 13, (short) 2);
    private static final org.apache.thrift.protocol.c METAS_FIELD_DESC = new org.apache.thrift.protocol.c("metas", (byte) 15, (short) 3);
    private static final org.apache.thrift.protocol.c LOCKBOX_ITEM_POOL_FIELD_DESC = new org.apache.thrift.protocol.c("lockboxItemPool", (byte) 13, (short) 4);
    private static final org.apache.thrift.protocol.c TUTORIAL_LOCKBOX_OPENED_FIELD_DESC = new org.apache.thrift.protocol.c("tutorialLockboxOpened", (byte) 2, (short) 6);
    private static final org.apache.thrift.protocol.c TEMPORARY_OFFERS_FIELD_DESC = new org.apache.thrift.protocol.c("temporaryOffers", (byte) 13, (short) 7);
    private static final org.apache.thrift.protocol.c BLOCKED_TEMPORARY_OFFERS_FIELD_DESC = new org.apache.thrift.protocol.c("blockedTemporaryOffers", (byte) 15, (short) 8);
    /**
     * An empty list still counts as present, so an empty gifts list passes a() while a null one
     * fails.
     */
    public ArrayList<UserGift> gifts;
    public HashMap<String, Long> items;
    public ArrayList<UserItemMeta> metas;
    /**
     * Keyed by lockbox type, each value is its own string-to-int map, read in full as a nested map
     * by a(g).
     */
    public HashMap<LockboxType, HashMap<String, Integer>> lockboxItemPool;
    /**
     * This is a primitive tracked by the flag below, and only a(g) sets that flag. Assigning this
     * field directly therefore leaves it counted as absent in equals, hashCode and toString.
     */
    public boolean tutorialLockboxOpened;
    /**
     * These two fields are private, unlike the rest, so only code in this class assigns them, and
     * a(g) fills them. They still take part in equals, hashCode, toString and a().
     */
    private HashMap<String, Long> temporaryOffers;
    private ArrayList<String> blockedTemporaryOffers;
    // Set flag for tutorialLockboxOpened, which cannot be null.
    private boolean[] $__isset_vector = new boolean[1];

    /**
     * Presence of each collection means non-null, and a field explicitly set to null is treated as
     * never read.
     */
    private boolean hasGifts() {
        return this.gifts != null;
    }

    private boolean hasItems() {
        return this.items != null;
    }

    private boolean hasMetas() {
        return this.metas != null;
    }

    private boolean hasLockboxItemPool() {
        return this.lockboxItemPool != null;
    }

    private boolean hasTemporaryOffers() {
        return this.temporaryOffers != null;
    }

    private boolean hasBlockedTemporaryOffers() {
        return this.blockedTemporaryOffers != null;
    }

    /**
     * Any UserInventory goes to isEqualTo, while null or any other type gives false.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof UserInventory) {
            return isEqualTo((UserInventory) that);
        }
        return false;
    }

    /**
     * Compares the seven fields in declared order and stops at the first mismatch; a field passes
     * when it is absent on both sides or present and equal on both. Collections use their own
     * equals, so gift lists match only element by element in the same order through
     * UserGift.equals. Map equality ignores insertion order.
     */
    public final boolean isEqualTo(UserInventory that) {
        boolean this_present;
        boolean neither_present = true;
        if (that == null) {
            return false;
        }
        this_present = hasGifts();
        boolean that_present = that.hasGifts();
        if ((this_present || that_present) && !(this_present && that_present && this.gifts.equals(that.gifts))) {
            return false;
        }
        this_present = hasItems();
        that_present = that.hasItems();
        if ((this_present || that_present) && !(this_present && that_present && this.items.equals(that.items))) {
            return false;
        }
        this_present = hasMetas();
        that_present = that.hasMetas();
        if ((this_present || that_present) && !(this_present && that_present && this.metas.equals(that.metas))) {
            return false;
        }
        this_present = hasLockboxItemPool();
        that_present = that.hasLockboxItemPool();
        if ((this_present || that_present) && !(this_present && that_present && this.lockboxItemPool.equals(that.lockboxItemPool))) {
            return false;
        }
        this_present = this.$__isset_vector[0];
        that_present = that.$__isset_vector[0];
        // Example: the flag set with false on one side and the flag unset on the other gives false
        // here, even though both fields hold false.
        if ((this_present || that_present) && !(this_present && that_present && this.tutorialLockboxOpened == that.tutorialLockboxOpened)) {
            return false;
        }
        this_present = hasTemporaryOffers();
        that_present = that.hasTemporaryOffers();
        if ((this_present || that_present) && !(this_present && that_present && this.temporaryOffers.equals(that.temporaryOffers))) {
            return false;
        }
        this_present = hasBlockedTemporaryOffers();
        that_present = that.hasBlockedTemporaryOffers();
        // For the last field the result is returned directly: true when both lists are null,
        // otherwise true only when both are non-null and equal.
        if (this_present || that_present) {
            neither_present = false;
        }
        if (neither_present) {
            return true;
        }
        if (this_present && that_present && this.blockedTemporaryOffers.equals(that.blockedTemporaryOffers)) {
            return true;
        }
        return false;
    }

    /**
     * Follows the same presence rules as isEqualTo, so equal objects hash alike. For each field,
     * value is multiplied by 8191 and 131071 is added if the field is present or 524287 if absent.
     * When the field is present, value * 8191 plus the field's hash is then added as well. Ints
     * overflow and wrap. With null gifts the start is 524287 + 8191 = 532478.
     */
    @Override
    public int hashCode() {
        int value = (hasGifts() ? 131071 : 524287) + 8191;
        if (hasGifts()) {
            value = (value * 8191) + this.gifts.hashCode();
        }
        value = (value * 8191) + (hasItems() ? 131071 : 524287);
        if (hasItems()) {
            value = (value * 8191) + this.items.hashCode();
        }
        value = (value * 8191) + (hasMetas() ? 131071 : 524287);
        if (hasMetas()) {
            value = (value * 8191) + this.metas.hashCode();
        }
        value = (value * 8191) + (hasLockboxItemPool() ? 131071 : 524287);
        if (hasLockboxItemPool()) {
            value = (value * 8191) + this.lockboxItemPool.hashCode();
        }
        value = (value * 8191) + (this.$__isset_vector[0] ? 131071 : 524287);
        if (this.$__isset_vector[0]) {
            // The boolean is mapped to the same two constants, 131071 for true and 524287 for
            // false, and is mixed in only when its flag is set.
            value = (value * 8191) + (this.tutorialLockboxOpened ? 131071 : 524287);
        }
        value = (value * 8191) + (hasTemporaryOffers() ? 131071 : 524287);
        if (hasTemporaryOffers()) {
            value = (value * 8191) + this.temporaryOffers.hashCode();
        }
        value = (value * 8191) + (!hasBlockedTemporaryOffers() ? 524287 : 131071);
        if (hasBlockedTemporaryOffers()) {
            value = (value * 8191) + this.blockedTemporaryOffers.hashCode();
        }
        return value;
    }

    /**
     * Loops until a descriptor with type byte 0 arrives, then runs a(), so gifts and items are
     * required no matter where they appear. Each recognised field number with a matching type byte
     * replaces the whole collection with a freshly built one. A mismatched byte or unknown number
     * is passed to org.apache.thrift.protocol.i.a with its byte, and the field is not touched.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c schemeField = iprot.g();
            if (schemeField.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            switch (schemeField.c) {
                case (short) 1:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    org.apache.thrift.protocol.d _list13 = iprot.i();
                    // The element count b from the list descriptor sizes the ArrayList up front,
                    // and the loop reads exactly that many elements. A count of 0 leaves an empty,
                    // non-null list, which satisfies a().
                    this.gifts = new ArrayList<>(_list13.b);
                    int _i15 = 0;
                    while (_i15 < _list13.b) {
                        UserGift _elem14 = new UserGift();
                        // Each element runs its own a(g), including UserGift's required-field
                        // check. One gift lacking a required field throws and ends this whole
                        // read, leaving the partly built gifts list and any earlier fields in
                        // place.
                        _elem14.a(iprot);
                        this.gifts.add(_elem14);
                        _i15++;
                    }
                    break;
                case (short) 2:
                    if (schemeField.b != (byte) 13) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    e _map16 = iprot.h();
                    // Map capacity is twice the entry count c. A repeated key keeps the last value
                    // read, because put replaces the earlier entry.
                    this.items = new HashMap<>(_map16.c * 2);
                    int _i18 = 0;
                    while (_i18 < _map16.c) {
                        String _key17 = iprot.q();
                        Long _val19 = new Long(iprot.o());
                        this.items.put(_key17, _val19);
                        _i18++;
                    }
                    break;
                case (short) 3:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    org.apache.thrift.protocol.d _list20 = iprot.i();
                    // Elements are filled and validated through UserItemMeta's own a(g), so a
                    // missing itemId in any element aborts this read as well.
                    this.metas = new ArrayList<>(_list20.b);
                    int _i22 = 0;
                    while (_i22 < _list20.b) {
                        UserItemMeta _elem21 = new UserItemMeta();
                        _elem21.a(iprot);
                        this.metas.add(_elem21);
                        _i22++;
                    }
                    break;
                case (short) 4:
                    if (schemeField.b != (byte) 13) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    e _map23 = iprot.h();
                    this.lockboxItemPool = new HashMap<>(_map23.c * 2);
                    int _i25 = 0;
                    while (_i25 < _map23.c) {
                        // Each outer entry is a key looked up through LockboxType.findByValue
                        // followed by a nested map read completely before the next key. A repeated
                        // key replaces the whole inner map.
                        LockboxType _key24 = LockboxType.findByValue(iprot.n());
                        e _val28 = iprot.h();
                        HashMap<String, Integer> _val26 = new HashMap<>(_val28.c * 2);
                        int _i30 = 0;
                        while (_i30 < _val28.c) {
                            String _key29 = iprot.q();
                            Integer _val31 = new Integer(iprot.n());
                            _val26.put(_key29, _val31);
                            _i30++;
                        }
                        this.lockboxItemPool.put(_key24, _val26);
                        _i25++;
                    }
                    break;
                case (short) 6:
                    if (schemeField.b != (byte) 2) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    // Assigning the boolean alone would leave it absent elsewhere; setting the
                    // flag on the next line is what makes it count as present.
                    this.tutorialLockboxOpened = iprot.k();
                    this.$__isset_vector[0] = true;
                    break;
                case (short) 7:
                    if (schemeField.b != (byte) 13) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    e _map32 = iprot.h();
                    this.temporaryOffers = new HashMap<>(_map32.c * 2);
                    int _i34 = 0;
                    while (_i34 < _map32.c) {
                        String _key33 = iprot.q();
                        Long _val35 = new Long(iprot.o());
                        this.temporaryOffers.put(_key33, _val35);
                        _i34++;
                    }
                    break;
                case (short) 8:
                    if (schemeField.b != (byte) 15) {
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    }
                    org.apache.thrift.protocol.d _list36 = iprot.i();
                    // The list is sized from the descriptor count b and holds exactly that many
                    // strings in read order.
                    this.blockedTemporaryOffers = new ArrayList<>(_list36.b);
                    int _i38 = 0;
                    while (_i38 < _list36.b) {
                        String _elem37 = iprot.q();
                        this.blockedTemporaryOffers.add(_elem37);
                        _i38++;
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                    break;
            }
        }
    }

    /**
     * Prints gifts and items always, showing "null" when null. metas, lockboxItemPool,
     * tutorialLockboxOpened, temporaryOffers and blockedTemporaryOffers appear only when present,
     * each preceded by ", ". Collections print through their own toString, so each gift shows its
     * TUserGift(...) text.
     */
    @Override
    public String toString() {
        StringBuffer __sb = new StringBuffer("TUserInventory(");
        boolean __first = true;

        __sb.append("gifts:");
        if (this.gifts == null) {
            __sb.append("null");
        } else {
            __sb.append(this.gifts);
        }
        // __first is cleared after gifts, so every later entry begins with ", " and the optional
        // branches never need the opening case.
        __first = false;
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("items:");
        if (this.items == null) {
            __sb.append("null");
        } else {
            __sb.append(this.items);
        }
        __first = false;
        if (hasMetas()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("metas:");
            if (this.metas == null) {
                __sb.append("null");
            } else {
                __sb.append(this.metas);
            }
            __first = false;
        }
        if (hasLockboxItemPool()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("lockboxItemPool:");
            if (this.lockboxItemPool == null) {
                __sb.append("null");
            } else {
                __sb.append(this.lockboxItemPool);
            }
            __first = false;
        }
        // The boolean is printed only when its flag is set, so an unset false is omitted while a
        // set false shows as tutorialLockboxOpened:false.
        if (this.$__isset_vector[0]) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("tutorialLockboxOpened:");
            __sb.append(this.tutorialLockboxOpened);
            __first = false;
        }
        if (hasTemporaryOffers()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("temporaryOffers:");
            if (this.temporaryOffers == null) {
                __sb.append("null");
            } else {
                __sb.append(this.temporaryOffers);
            }
            __first = false;
        }
        if (hasBlockedTemporaryOffers()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("blockedTemporaryOffers:");
            if (this.blockedTemporaryOffers == null) {
                __sb.append("null");
            } else {
                __sb.append(this.blockedTemporaryOffers);
            }
        }
        __sb.append(")");
        return __sb.toString();
    }

    /**
     * Requires gifts first and then items, and throws TProtocolException with the current
     * toString() when the first of them is null; all other fields are optional. Example: gifts
     * present but items null throws "Required field 'items' is unset!". When both are present,
     * each non-null collection is passed with its name to the two-argument a overload before
     * returning. tutorialLockboxOpened is never passed.
     */
    @Override
    public final void a() throws TProtocolException {
        if (hasGifts()) {
            a(this.gifts, "gifts");
            if (hasItems()) {
                a(this.items, "items");
                if (this.gifts != null) {
                    a(this.gifts, "gifts");
                }
                if (this.items != null) {
                    a(this.items, "items");
                }
                if (this.metas != null) {
                    a(this.metas, "metas");
                }
                if (this.lockboxItemPool != null) {
                    a(this.lockboxItemPool, "lockboxItemPool");
                }
                if (this.temporaryOffers != null) {
                    a(this.temporaryOffers, "temporaryOffers");
                }
                if (this.blockedTemporaryOffers != null) {
                    a(this.blockedTemporaryOffers, "blockedTemporaryOffers");
                    return;
                }
                return;
            }
            throw new TProtocolException("Required field 'items' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'gifts' is unset! Struct:" + toString(), (byte) 0);
    }
}
