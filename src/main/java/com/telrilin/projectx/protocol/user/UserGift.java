/*
 * Holds one gift record in seven public fields, fills them from the g passed to a(g), and then
 * checks that the required values are present. a(g) walks the field descriptors that iprot.g()
 * returns and stops at one whose type byte b is 0. It stores each value whose field number c and
 * type byte match the static descriptors, and for expirationTime it also sets the single presence
 * flag. It then calls a(), which throws TProtocolException naming the first required field still
 * unset. equals and hashCode count a null reference field as absent and always compare
 * expirationTime. toString prints every field, but giftSubId only when it is non-null.
 */
package com.telrilin.projectx.protocol.user;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.rpc.ItemKind;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.SyncState;

public class UserGift extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TUserGift");
    /**
     * Each descriptor pairs a field name with a type byte and a field number, and a(g) stores a
     * value only when both match. For example, id is accepted only as number 1 with byte 11; the
     * same number with any other byte is not stored.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c GIFT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("giftType", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.c GIFT_SUB_ID_FIELD_DESC = new org.apache.thrift.protocol.c("giftSubId", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.c SENDER_AUTH_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("senderAuthType", (byte) 8, (short) 5);
    private static final org.apache.thrift.protocol.c SENDER_SOCIAL_ID_FIELD_DESC = new org.apache.thrift.protocol.c("senderSocialId", (byte) 11, (short) 6);
    private static final org.apache.thrift.protocol.c EXPIRATION_TIME_FIELD_DESC = new org.apache.thrift.protocol.c("expirationTime", (byte) 10, (short) 7);
    private static final org.apache.thrift.protocol.c STATE_FIELD_DESC = new org.apache.thrift.protocol.c("state", (byte) 8, (short) 8);
    /**
     * Reference fields count as absent while null, and the has* helpers, equals, hashCode and a()
     * all rely on that instead of on flags.
     */
    public String id;
    public ItemKind giftType;
    public String giftSubId;
    public ResultCode senderAuthType;
    public String senderSocialId;
    /**
     * This is a primitive, so it cannot be null, and its presence is tracked only by the flag
     * below, which a(g) sets on reading field number 7. Assigning this field directly leaves the
     * flag false, so a() still reports expirationTime as unset.
     */
    public long expirationTime;
    public SyncState state;
    // Set flag for expirationTime, which cannot be null.
    private boolean[] $__isset_vector = new boolean[1];

    /**
     * Presence means non-null, so a field explicitly set to null is treated exactly like one that
     * was never read.
     */
    private boolean hasId() {
        return id != null;
    }

    private boolean hasGiftType() {
        return giftType != null;
    }

    private boolean hasGiftSubId() {
        return giftSubId != null;
    }

    private boolean hasSenderAuthType() {
        return senderAuthType != null;
    }

    private boolean hasSenderSocialId() {
        return senderSocialId != null;
    }

    private boolean hasState() {
        return state != null;
    }

    /**
     * Two gifts are equal when every field is either absent on both sides or present and equal on
     * both, and the first mismatch returns false at once. For example, id null on one side and "x"
     * on the other gives false before any other field is looked at. Enum fields are compared with
     * equals.
     */
    @Override
    public boolean equals(Object other) {
        boolean this_present;
        boolean either_present = true;
        boolean states_equal = false;
        if (other == null || !(other instanceof UserGift)) {
            return false;
        }

        UserGift that = (UserGift) other;
        if (that == null) {
            return false;
        }
        this_present = hasId();
        boolean that_present_id = that.hasId();
        // This is the per-field rule: if either side has the field, both must have it and the
        // values must match; if neither has it, the check passes.
        if ((this_present || that_present_id) && !(this_present && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        this_present = hasGiftType();
        that_present_id = that.hasGiftType();
        if ((this_present || that_present_id) && !(this_present && that_present_id && this.giftType.equals(that.giftType))) {
            return false;
        }
        this_present = hasGiftSubId();
        that_present_id = that.hasGiftSubId();
        if ((this_present || that_present_id) && !(this_present && that_present_id && this.giftSubId.equals(that.giftSubId))) {
            return false;
        }
        this_present = hasSenderAuthType();
        that_present_id = that.hasSenderAuthType();
        if ((this_present || that_present_id) && !(this_present && that_present_id && this.senderAuthType.equals(that.senderAuthType))) {
            return false;
        }
        this_present = hasSenderSocialId();
        that_present_id = that.hasSenderSocialId();
        if ((this_present || that_present_id) && !(this_present && that_present_id && this.senderSocialId.equals(that.senderSocialId))) {
            return false;
        }
        // Both presence values are fixed to true, so this block reduces to a plain value
        // comparison and ignores the expirationTime flag. An unread 0 therefore equals a read 0.
        boolean this_present_expirationTime = true;
        boolean that_present_expirationTime = true;
        if (this_present_expirationTime || that_present_expirationTime) {
            if (!(this_present_expirationTime && that_present_expirationTime && this.expirationTime == that.expirationTime)) {
                return false;
            }
        }
        // For the last field the result is returned directly: true when state is absent on both
        // sides, otherwise true only when both are present and equal.
        this_present = hasState();
        that_present_id = that.hasState();
        if (!this_present && !that_present_id) {
            either_present = false;
        }
        if (!either_present) {
            return true;
        }
        if (this_present && that_present_id && this.state.equals(that.state)) {
            states_equal = true;
        }
        return states_equal;
    }

    /**
     * Each field is mixed in declared order as value * 8191 plus a presence marker, which is
     * 131071 when present and 524287 when absent. When the field is present, value * 8191 plus the
     * field's hash is then added as well. Int overflow wraps silently. Strings contribute
     * hashCode, and enums contribute their code, so enums with equal codes hash alike.
     */
    @Override
    public int hashCode() {
        // The starting value is 524287 + 8191 = 532478 for an absent id and 131071 + 8191 = 139262
        // for a present one, before the string hash is added.
        int value = (hasId() ? 131071 : 524287) + 8191;
        if (hasId()) {
            value = (value * 8191) + this.id.hashCode();
        }
        value = (value * 8191) + (hasGiftType() ? 131071 : 524287);
        if (hasGiftType()) {
            value = (value * 8191) + this.giftType.code;
        }
        value = (value * 8191) + (hasGiftSubId() ? 131071 : 524287);
        if (hasGiftSubId()) {
            value = (value * 8191) + this.giftSubId.hashCode();
        }
        value = (value * 8191) + (hasSenderAuthType() ? 131071 : 524287);
        if (hasSenderAuthType()) {
            value = (value * 8191) + this.senderAuthType.code;
        }
        value = (value * 8191) + (hasSenderSocialId() ? 131071 : 524287);
        if (hasSenderSocialId()) {
            value = (value * 8191) + this.senderSocialId.hashCode();
        }
        // expirationTime gets no presence marker, which matches equals, where it is also compared
        // regardless of its flag. The long goes through org.apache.thrift.c.a, and the int result
        // is added.
        value = (value * 8191) + org.apache.thrift.c.a(this.expirationTime);
        value = (value * 8191) + (!hasState() ? 524287 : 131071);
        if (hasState()) {
            value = (value * 8191) + this.state.code;
        }
        return value;
    }

    /**
     * Replaces field values with whatever iprot yields and ends by calling a(), so a normal return
     * means all required fields were present. If the same field number appears twice, the later
     * value overwrites the earlier one.
     */
    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            // A type byte of 0 ends the loop. Required fields are checked only at that point, so
            // they may arrive in any order.
            if (field.b == (byte) 0) {
                iprot.f();
                a();
                return;
            }
            // isValid is cleared when the field number has no case or the type byte differs from
            // the descriptor. Such an entry is passed with its type byte to
            // org.apache.thrift.protocol.i.a instead of being stored, and the field keeps its
            // previous value.
            boolean isValid = true;
            switch (field.c) {
                case (short) 1:
                    if (field.b != (byte) 11) {
                        isValid = false;
                        break;
                    } else {
                        this.id = iprot.q();
                        break;
                    }
                case (short) 3:
                    if (field.b != (byte) 8) {
                        isValid = false;
                        break;
                    } else {
                        // The int read here is turned into an enum by ItemKind.findByCode;
                        // senderAuthType and state follow the same pattern with their own enum
                        // lookups.
                        this.giftType = ItemKind.findByCode(iprot.n());
                        break;
                    }
                case (short) 4:
                    if (field.b != (byte) 11) {
                        isValid = false;
                        break;
                    } else {
                        this.giftSubId = iprot.q();
                        break;
                    }
                case (short) 5:
                    if (field.b != (byte) 8) {
                        isValid = false;
                        break;
                    } else {
                        this.senderAuthType = ResultCode.findByCode(iprot.n());
                        break;
                    }
                case (short) 6:
                    if (field.b != (byte) 11) {
                        isValid = false;
                        break;
                    } else {
                        this.senderSocialId = iprot.q();
                        break;
                    }
                case (short) 7:
                    if (field.b != (byte) 10) {
                        isValid = false;
                        break;
                    } else {
                        this.expirationTime = iprot.o();
                        // Setting this flag is what lets a() accept expirationTime. This read is
                        // the only place in the class that sets it.
                        this.$__isset_vector[0] = true;
                        break;
                    }
                case (short) 8:
                    if (field.b != (byte) 8) {
                        isValid = false;
                        break;
                    } else {
                        this.state = SyncState.findByCode(iprot.n());
                        break;
                    }
                default:
                    isValid = false;
                    break;
            }
            if (!isValid) {
                org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
    }

    /**
     * Builds a TUserGift(...) text of the fields in declared order, printing null references as
     * "null". a() embeds this text in every exception message, so it runs even on half-filled
     * objects.
     */
    @Override
    public String toString() {
        StringBuffer __sb = new StringBuffer("TUserGift(");
        boolean __first = true;

        __sb.append("id:");
        if (this.id == null) {
            __sb.append("null");
        } else {
            __sb.append(this.id);
        }
        // __first is cleared after the first entry, so each later unconditional check always
        // appends ", ". The flag only matters inside the optional giftSubId branch.
        __first = false;
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("giftType:");
        if (this.giftType == null) {
            __sb.append("null");
        } else {
            __sb.append(this.giftType);
        }
        __first = false;
        // giftSubId is the only field left out entirely when null, since a() never requires it.
        if (hasGiftSubId()) {
            if (!__first) {
                __sb.append(", ");
            }
            __sb.append("giftSubId:");
            if (this.giftSubId == null) {
                __sb.append("null");
            } else {
                __sb.append(this.giftSubId);
            }
            __first = false;
        }
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("senderAuthType:");
        if (this.senderAuthType == null) {
            __sb.append("null");
        } else {
            __sb.append(this.senderAuthType);
        }
        __first = false;
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("senderSocialId:");
        if (this.senderSocialId == null) {
            __sb.append("null");
        } else {
            __sb.append(this.senderSocialId);
        }
        __first = false;
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("expirationTime:");
        // The raw long is printed even when its flag is false, so an unread expirationTime shows
        // as 0.
        __sb.append(this.expirationTime);
        __first = false;
        if (!__first) {
            __sb.append(", ");
        }
        __sb.append("state:");
        if (this.state == null) {
            __sb.append("null");
        } else {
            __sb.append(this.state);
        }
        __sb.append(")");
        return __sb.toString();
    }

    /**
     * Checks id, giftType, senderAuthType, senderSocialId, the expirationTime flag and state, in
     * that order, and throws TProtocolException naming the first one missing. giftSubId is never
     * checked. Example: id and giftType set with senderAuthType null throws "Required field
     * 'senderAuthType' is unset!".
     */
    @Override
    public final void a() throws TProtocolException {
        if (!hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        // Each present field is passed with its name to the two-argument a overload before the
        // next one is checked.
        a(this.id, "id");
        if (hasGiftType()) {
            a(this.giftType, "giftType");
            if (hasSenderAuthType()) {
                a(this.senderAuthType, "senderAuthType");
                if (hasSenderSocialId()) {
                    a(this.senderSocialId, "senderSocialId");
                    if (this.$__isset_vector[0]) {
                        // The long is boxed with Long.valueOf so it can be passed along with its
                        // name like the reference fields.
                        a(Long.valueOf(this.expirationTime), "expirationTime");
                        if (hasState()) {
                            a(this.state, "state");
                            return;
                        }
                        throw new TProtocolException("Required field 'state' is unset! Struct:" + toString(), (byte) 0);
                    }
                    throw new TProtocolException("Required field 'expirationTime' is unset! Struct:" + toString(), (byte) 0);
                }
                throw new TProtocolException("Required field 'senderSocialId' is unset! Struct:" + toString(), (byte) 0);
            }
            throw new TProtocolException("Required field 'senderAuthType' is unset! Struct:" + toString(), (byte) 0);
        }
        throw new TProtocolException("Required field 'giftType' is unset! Struct:" + toString(), (byte) 0);
    }
}
