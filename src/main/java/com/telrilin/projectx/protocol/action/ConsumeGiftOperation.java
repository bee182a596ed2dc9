/*
 * Holds a single required giftId string naming the gift to consume, and reads or writes it through
 * an org.apache.thrift.protocol.g. The reading method a(protocol) collects entries until a zero b,
 * then the no-argument a() throws TProtocolException if giftId is still null. write runs a()
 * first, so a null giftId stops it before any output.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ConsumeGiftOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TConsumeGiftOperation");
    public static final org.apache.thrift.protocol.c giftIdField = new org.apache.thrift.protocol.c("giftId", (byte) 11, (short) 1);
    public String giftId;

    public ConsumeGiftOperation() {
    }

    public ConsumeGiftOperation(String str) {
        this();
        this.giftId = str;
    }

    private boolean isSetGiftId() {
        return this.giftId != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ConsumeGiftOperation)) ? false : deepEquals((ConsumeGiftOperation) obj);
    }

    public final boolean deepEquals(ConsumeGiftOperation consumeGiftOperation) {
        // Equality holds when both giftIds are null, or when both are present and equal by
        // String.equals. One null and one present compare unequal.
        return consumeGiftOperation != null && ((!isSetGiftId() && !consumeGiftOperation.isSetGiftId()) || (isSetGiftId() && consumeGiftOperation.isSetGiftId() && this.giftId.equals(consumeGiftOperation.giftId)));
    }

    @Override
    public int hashCode() {
        // Example: giftId "g" gives (131071 + 8191) * 8191 + 103 = 1,140,695,145. A null giftId
        // gives 524287 + 8191 = 532478.
        int seed = isSetGiftId() ? 131071 : 524287;
        int hash = seed + 8191;
        return isSetGiftId() ? (hash * 8191) + this.giftId.hashCode() : hash;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g protocol) throws TException {
        protocol.e();
        while (true) {
            org.apache.thrift.protocol.c field = protocol.g();
            if (field.b == 0) {
                protocol.f();
                a();
                return;
            }
            switch (field.c) {
                case 1:
                    // Id 1 is stored only when b is 11, the byte in giftIdField. Other entries are
                    // handed to org.apache.thrift.protocol.i.a and giftId is left as it was.
                    if (field.b != 11) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        this.giftId = protocol.q();
                        break;
                    }
                default:
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TConsumeGiftOperation(");
        stringBuffer.append("giftId:");
        if (this.giftId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.giftId);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Because this check runs at the end of reading, an incoming struct that never carried id
        // 1 fails here, after all of its entries have been consumed.
        if (!isSetGiftId()) {
            throw new TProtocolException("Required field 'giftId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.giftId, "giftId");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        // a() has just ruled out a null giftId, so the descriptor and the string go out on every
        // run that reaches this line.
        if (this.giftId != null) {
            oprot.a(giftIdField);
            oprot.a(this.giftId);
        }
        oprot.c();
        oprot.b();
    }
}
