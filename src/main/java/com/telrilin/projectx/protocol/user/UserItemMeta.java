/*
 * Holds a record of a required string itemId and three primitives (lastUse, useCounter, endAt),
 * each paired with a flag that only a(g) sets when it reads that value. a(g) walks the field
 * descriptors until one has type byte 0, storing values whose field number and type byte match the
 * static descriptors. It then calls a(), which throws TProtocolException only when itemId is null.
 * equals, hashCode and toString consider a primitive only when its flag is set, so a read 0 and an
 * unread 0 differ.
 */
package com.telrilin.projectx.protocol.user;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class UserItemMeta extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TUserItemMeta");
    private static final org.apache.thrift.protocol.c ITEM_ID_FIELD_DESC = new org.apache.thrift.protocol.c("itemId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c LAST_USE_FIELD_DESC = new org.apache.thrift.protocol.c("lastUse", (byte) 10, (short) 2);
    private static final org.apache.thrift.protocol.c USE_COUNTER_FIELD_DESC = new org.apache.thrift.protocol.c("useCounter", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.c END_AT_FIELD_DESC = new org.apache.thrift.protocol.c("endAt", (byte) 10, (short) 4);
    public String itemId;
    /**
     * Assigning these primitives directly leaves their flags false, so the new values are ignored
     * by equals, hashCode and toString.
     */
    public long lastUse;
    public int useCounter;
    public long endAt;
    // Set flags for lastUse, useCounter and endAt, in that order.
    private boolean[] $__isset_vector = new boolean[3];

    private boolean hasItemId() {
        return this.itemId != null;
    }

    /**
     * Checks itemId first and then each primitive through its flag; a primitive passes when unset
     * on both sides or set on both with equal values. Example: two objects with useCounter 0, one
     * read and one never read, are unequal because only one flag is set.
     */
    @Override
    public boolean equals(Object other) {
        boolean either_present = false;
        if (other == null || !(other instanceof UserItemMeta)) {
            return false;
        }

        UserItemMeta that = (UserItemMeta) other;
        if (that == null) {
            return false;
        }
        boolean this_present = hasItemId();
        boolean that_present_itemId = that.hasItemId();
        if ((this_present || that_present_itemId) && !(this_present && that_present_itemId && this.itemId.equals(that.itemId))) {
            return false;
        }
        this_present = this.$__isset_vector[0];
        that_present_itemId = that.$__isset_vector[0];
        if ((this_present || that_present_itemId) && !(this_present && that_present_itemId && this.lastUse == that.lastUse)) {
            return false;
        }
        this_present = this.$__isset_vector[1];
        that_present_itemId = that.$__isset_vector[1];
        if ((this_present || that_present_itemId) && !(this_present && that_present_itemId && this.useCounter == that.useCounter)) {
            return false;
        }
        this_present = this.$__isset_vector[2];
        that_present_itemId = that.$__isset_vector[2];
        // endAt decides the result directly: both flags clear gives true, otherwise both must be
        // set and the values equal.
        if (this_present || that_present_itemId) {
            either_present = true;
        }
        if (!either_present) {
            return true;
        }
        if (this_present && that_present_itemId && this.endAt == that.endAt) {
            return true;
        }
        return false;
    }

    /**
     * Uses presence-marked mixing that matches equals. Each step multiplies by 8191 and adds
     * 131071 for present or 524287 for absent, and a present field then adds its value's hash the
     * same way. With a null itemId the start is 524287 + 8191 = 532478. When endAt's flag is
     * clear, the method returns early without mixing in its value.
     */
    @Override
    public int hashCode() {
        int value = (hasItemId() ? 131071 : 524287) + 8191;
        if (hasItemId()) {
            value = (value * 8191) + this.itemId.hashCode();
        }
        value = (value * 8191) + (this.$__isset_vector[0] ? 131071 : 524287);
        if (this.$__isset_vector[0]) {
            value = (value * 8191) + org.apache.thrift.c.a(this.lastUse);
        }
        value = (value * 8191) + (this.$__isset_vector[1] ? 131071 : 524287);
        if (this.$__isset_vector[1]) {
            // useCounter is an int and is added as it is, while the two longs go through
            // org.apache.thrift.c.a first.
            value = (value * 8191) + this.useCounter;
        }
        value = (value * 8191) + (!this.$__isset_vector[2] ? 524287 : 131071);
        if (!this.$__isset_vector[2]) {
            return value;
        }
        return (value * 8191) + org.apache.thrift.c.a(this.endAt);
    }

    /**
     * Any nonzero type byte is dispatched by field number; byte 0 takes the else branch, which
     * ends the read and runs a(). A matching type byte stores the value and, for the primitives,
     * sets the matching flag. A mismatched byte or unknown number is passed to
     * org.apache.thrift.protocol.i.a instead.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c schemeField = iprot.g();
            if (schemeField.b != (byte) 0) {
                switch (schemeField.c) {
                    case (short) 1:
                        if (schemeField.b == (byte) 11) {
                            this.itemId = iprot.q();
                            break;
                        }
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    case (short) 2:
                        if (schemeField.b == (byte) 10) {
                            this.lastUse = iprot.o();
                            this.$__isset_vector[0] = true;
                            break;
                        }
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    case (short) 3:
                        if (schemeField.b == (byte) 8) {
                            this.useCounter = iprot.n();
                            this.$__isset_vector[1] = true;
                            break;
                        }
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    case (short) 4:
                        if (schemeField.b == (byte) 10) {
                            this.endAt = iprot.o();
                            this.$__isset_vector[2] = true;
                            break;
                        }
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                    default:
                        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
                        break;
                }
            } else {
                iprot.f();
                // Only itemId is required, so a record holding just itemId passes this check with
                // all three flags still false.
                a();
                return;
            }
        }
    }

    /**
     * itemId is always printed, and the three primitives appear only when their flags are set.
     * Example: a record read with itemId "a" and useCounter 2 prints TUserItemMeta(itemId:a,
     * useCounter:2).
     */
    @Override
    public String toString() {
        StringBuffer __sb = new StringBuffer("TUserItemMeta(");
        boolean __first = true;

        __sb.append("itemId:");
        if (this.itemId == null) {
            __sb.append("null");
        } else {
            __sb.append(this.itemId);
        }
        __first = false;
        if (this.$__isset_vector[0]) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("lastUse:");
            __sb.append(this.lastUse);
            __first = false;
        }
        if (this.$__isset_vector[1]) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("useCounter:");
            __sb.append(this.useCounter);
            __first = false;
        }
        if (this.$__isset_vector[2]) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("endAt:");
            __sb.append(this.endAt);
        }
        __sb.append(")");
        return __sb.toString();
    }

    /**
     * Throws TProtocolException, with the current toString(), when itemId is null. Otherwise it
     * passes itemId and its name to the two-argument a overload. The primitives are never checked.
     */
    @Override
    public final void a() throws TProtocolException {
        if (!hasItemId()) {
            throw new TProtocolException("Required field 'itemId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.itemId, "itemId");
    }
}
