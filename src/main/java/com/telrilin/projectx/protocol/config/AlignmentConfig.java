/*
 * Deserializes a struct with an int freeResets and a double resetPrise: a(iprot) loops over fields
 * from iprot until __field.b is 0, and stores a value only when __field.c and __field.b match a
 * pair declared in the static descriptors, (1, 8) or (2, 4). Each stored value sets its issetBits
 * flag. After the loop, a() throws TProtocolException unless freeResets was stored. equals,
 * hashCode and toString use resetPrise only when its flag is set, but always use freeResets.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class AlignmentConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC;
    private static final org.apache.thrift.protocol.c FREE_RESETS_FIELD_DESC;
    private static final org.apache.thrift.protocol.c RESET_PRISE_FIELD_DESC;
    private int freeResets;
    // [0]: freeResets was read, [1]: resetPrise was read
    private boolean[] issetBits;
    private double resetPrise;

    public AlignmentConfig() {
        // Both flags start false, so a new object fails a() until freeResets has been read.
        this.issetBits = new boolean[2];
    }

    public boolean equals(Object that) {
        return (that == null || !(that instanceof AlignmentConfig)) ? false : deepEquals((AlignmentConfig) that);
    }

    /**
     * freeResets is compared even when it was never read, so two unread objects, both holding 0,
     * match. resetPrise matches when neither side has it, or when both have it and the values are
     * ==, which makes a NaN resetPrise unequal to itself.
     */
    public final boolean deepEquals(AlignmentConfig that) {
        if (that == null || this.freeResets != that.freeResets) {
            return false;
        }
        boolean present_resetPrise = this.issetBits[1];
        boolean present_that_resetPrise = that.issetBits[1];
        if ((!present_resetPrise && !present_that_resetPrise) || (present_resetPrise && present_that_resetPrise && this.resetPrise == that.resetPrise)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: freeResets 2 with resetPrise unset gives (2 + 8191) * 8191 + 524287 = 67108863
        // + 524287 = 67633150. Larger values wrap in int arithmetic.
        int hashCode = ((this.freeResets + 8191) * 8191) + (this.issetBits[1] ? 131071 : 524287);
        return this.issetBits[1] ? (hashCode * 8191) + org.apache.thrift.c.a(this.resetPrise) : hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c __field = iprot.g();
            if (__field.b == (byte) 0) {
                iprot.f();
                // The check runs only after the end marker, so a stream that lacks freeResets
                // throws only after all of its fields have been consumed.
                a();
                return;
            }
            switch (__field.c) {
                case (short) 1:
                    // If __field.c is 1 but __field.b is any code other than 8, the field goes to
                    // the same call as an unknown number, and freeResets and its flag stay
                    // unchanged.
                    if (__field.b != (byte) 8) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        this.freeResets = iprot.n();
                        this.issetBits[0] = true;
                        break;
                    }
                case (short) 2:
                    if (__field.b != (byte) 4) {
                        org.apache.thrift.protocol.i.a(iprot, __field.b);
                        break;
                    } else {
                        this.resetPrise = iprot.p();
                        this.issetBits[1] = true;
                        break;
                    }
                default:
                    org.apache.thrift.protocol.i.a(iprot, __field.b);
                    break;
            }
        }
    }

    public String toString() {
        StringBuffer __sb = new StringBuffer("TAlignmentConfig(");
        __sb.append("freeResets:");
        __sb.append(this.freeResets);
        if (this.issetBits[1]) {
            __sb.append(", ");
            __sb.append("resetPrise:");
            __sb.append(this.resetPrise);
        }
        __sb.append(")");
        return __sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (this.issetBits[0]) {
            a(Integer.valueOf(this.freeResets), "freeResets");
            return;
        }
        throw new TProtocolException("Required field 'freeResets' is unset! Struct:" + toString(), (byte) 0);
    }

    static {
        STRUCT_DESC = new org.apache.thrift.protocol.k("TAlignmentConfig");
        FREE_RESETS_FIELD_DESC = new org.apache.thrift.protocol.c("freeResets", (byte) 8, (short) 1);
        RESET_PRISE_FIELD_DESC = new org.apache.thrift.protocol.c("resetPrise", (byte) 4, (short) 2);
    }
}
