/*
 * Pairs an ItemKind with a long coolDown and reads both from a Thrift protocol. Field 1 is decoded
 * through ItemKind.findByCode. Field 2 is read into the long and also raises the single presence
 * flag. The no-argument a() then requires both. giftType presence is tracked by null and coolDown
 * presence by the flag, because a long has no null state.
 */
package com.telrilin.projectx.protocol.common2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.rpc.ItemKind;

public class GiftCoolDown extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TGiftCoolDown");
    private final static org.apache.thrift.protocol.c GIFT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("giftType", (byte) 8, (short) 1);
    /**
     * Field 2 with type code 10, matching the case that reads the long below; field 1 uses type
     * code 8 for the enum's int code.
     */
    private final static org.apache.thrift.protocol.c COOL_DOWN_FIELD_DESC = new org.apache.thrift.protocol.c("coolDown", (byte) 10, (short) 2);

    public ItemKind giftType;
    public long coolDown;

    /**
     * Index 0 records that coolDown was read. A value of 0 that was read still counts as present,
     * and nothing here sets the flag back to false.
     */
    private boolean[] __isset_vector = new boolean[1];

    private boolean isSetGiftType() {
        return giftType != null;
    }

    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof GiftCoolDown)) return false;
        GiftCoolDown other = (GiftCoolDown) that;
        boolean this_isset_giftType = isSetGiftType();
        boolean that_isset_giftType = other.isSetGiftType();
        if ((this_isset_giftType || that_isset_giftType) && (!this_isset_giftType || !that_isset_giftType || !this.giftType.equals(other.giftType))) return false;
        // coolDown is compared by value only, not by its presence flag, so an unread coolDown
        // equals one read as 0.
        if (this.coolDown != other.coolDown) return false;
        return true;
    }

    public int hashCode() {
        int code = 8191 + (isSetGiftType() ? 131071 : 524287);
        // Uses the enum's code field, not its hashCode, so the result depends only on the code
        // value.
        if (isSetGiftType()) code = 8191 * code + (this.giftType.code);
        code = 8191 * code + org.apache.thrift.c.a(this.coolDown);
        return code;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == (byte) 0) break;
            switch(field.c) {
                case 1:
                    switch(field.b) {
                        case 8:
                            // The raw int goes to findByCode. If that yields null, giftType stays
                            // unset and a() rejects the struct.
                            this.giftType = ItemKind.findByCode(iprot.n());
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    switch(field.b) {
                        case 10:
                            this.coolDown = iprot.o();
                            this.__isset_vector[0] = true;
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Runs after the loop, so a message lacking either field fails here.
        a();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TGiftCoolDown(");
        ret.append("giftType:");
        if (this.giftType == null) {
            ret.append("null");
        } else {
            ret.append(this.giftType);
        }
        ret.append(", ");
        ret.append("coolDown:");
        ret.append(this.coolDown);
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetGiftType()) throw new TProtocolException("Required field 'giftType' is unset! Struct:" + toString(), (byte) 0);
        a(this.giftType, "giftType");
        // Tested through the flag, because the long itself cannot show that it was never read.
        if (!this.__isset_vector[0]) throw new TProtocolException("Required field 'coolDown' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(this.coolDown), "coolDown");
    }
}
