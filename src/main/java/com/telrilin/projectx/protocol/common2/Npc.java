/*
 * Combines a Partner with a long leaderboardPoints and reads both from a Thrift protocol. Field 1
 * is filled by a fresh Partner whose own read validates it. Field 2 sets the single presence flag.
 * The no-argument a() then requires both fields. equals delegates to Partner.isEqualTo and
 * hashCode folds in Partner.hashCode, so the whole nested Partner takes part in comparison and
 * hashing.
 */
package com.telrilin.projectx.protocol.common2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;

public class Npc extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TNPC");
    private final static org.apache.thrift.protocol.c PARTNER_FIELD_DESC = new org.apache.thrift.protocol.c("partner", (byte) 12, (short) 1);
    /**
     * Field 2 with type code 10, the case that reads the long; field 1 uses type code 12 for the
     * nested struct.
     */
    private final static org.apache.thrift.protocol.c LEADERBOARD_POINTS_FIELD_DESC = new org.apache.thrift.protocol.c("leaderboardPoints", (byte) 10, (short) 2);

    public Partner partner;
    public long leaderboardPoints;

    /**
     * Index 0 marks leaderboardPoints as read; equals ignores it and compares only the value.
     */
    private boolean[] __isset_vector = new boolean[1];

    private boolean isSetPartner() {
        return partner != null;
    }

    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof Npc)) return false;
        Npc other = (Npc) that;
        boolean this_isset_partner = isSetPartner();
        boolean that_isset_partner = other.isSetPartner();
        // A partner on one side only makes the two unequal; both null counts as equal.
        if ((this_isset_partner || that_isset_partner) && (!this_isset_partner || !that_isset_partner || !this.partner.isEqualTo(other.partner))) return false;
        if (this.leaderboardPoints != other.leaderboardPoints) return false;
        return true;
    }

    public int hashCode() {
        int code = 8191 + (isSetPartner() ? 131071 : 524287);
        if (isSetPartner()) code = 8191 * code + this.partner.hashCode();
        // With a partner, code is (8191 + 131071) * 8191 + the partner's hash, then it is
        // multiplied by 8191 again before the points term is added; int overflow wraps.
        code = 8191 * code + org.apache.thrift.c.a(this.leaderboardPoints);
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
                        case 12:
                            // Each occurrence builds a new Partner, so a repeated field 1 replaces
                            // the earlier one. Partner's read throws when its own required fields
                            // are missing, which ends this read too.
                            this.partner = new Partner();
                            this.partner.a(iprot);
                            break;
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    switch(field.b) {
                        case 10:
                            this.leaderboardPoints = iprot.o();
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
        // Runs after all fields are consumed, whatever order they arrived in.
        a();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TNPC(");
        ret.append("partner:");
        if (this.partner == null) {
            ret.append("null");
        } else {
            ret.append(this.partner);
        }
        ret.append(", ");
        ret.append("leaderboardPoints:");
        ret.append(this.leaderboardPoints);
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetPartner()) throw new TProtocolException("Required field 'partner' is unset! Struct:" + toString(), (byte) 0);
        a(this.partner, "partner");
        // The flag is the only way to tell an unread long from a zero.
        if (!this.__isset_vector[0]) throw new TProtocolException("Required field 'leaderboardPoints' is unset! Struct:" + toString(), (byte) 0);
        a(Long.valueOf(this.leaderboardPoints), "leaderboardPoints");
        if (this.partner != null) a(this.partner, "partner");
    }
}
