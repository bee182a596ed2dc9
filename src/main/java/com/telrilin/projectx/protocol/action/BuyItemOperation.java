/*
 * Holds the single itemId string of a buy operation and reads or writes it through an
 * org.apache.thrift.protocol.g. Reading with a(protocol) loops until an entry whose b is zero,
 * then calls the no-argument a(), which throws TProtocolException while itemId is still null.
 * write runs the same check first, so neither path lets a missing itemId through.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class BuyItemOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TBuyItemOperation");
    public static final org.apache.thrift.protocol.c itemIdField = new org.apache.thrift.protocol.c("itemId", (byte) 11, (short) 1);
    public String itemId;

    public BuyItemOperation() {
    }

    public BuyItemOperation(String str) {
        this();
        this.itemId = str;
    }

    private boolean isSetItemId() {
        return this.itemId != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof BuyItemOperation)) ? false : deepEquals((BuyItemOperation) obj);
    }

    public final boolean deepEquals(BuyItemOperation buyItemOperation) {
        // Two instances match when both itemIds are null, or when both are set and equal by
        // String.equals.
        return buyItemOperation != null && ((!isSetItemId() && !buyItemOperation.isSetItemId()) || (isSetItemId() && buyItemOperation.isSetItemId() && this.itemId.equals(buyItemOperation.itemId)));
    }

    @Override
    public int hashCode() {
        // Example: a null itemId gives 524287 + 8191 = 532478, while itemId "a" gives (131071 +
        // 8191) * 8191 + 97 = 1,140,695,139.
        int seed = isSetItemId() ? 131071 : 524287;
        int hash = seed + 8191;
        return isSetItemId() ? (hash * 8191) + this.itemId.hashCode() : hash;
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
                    // Only id 1 with b equal to 11, the byte in itemIdField, is stored. Any other
                    // entry goes to org.apache.thrift.protocol.i.a and leaves itemId unchanged,
                    // and a repeated id 1 overwrites the earlier value.
                    if (field.b != 11) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        this.itemId = protocol.q();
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
        StringBuffer stringBuffer = new StringBuffer("TBuyItemOperation(");
        stringBuffer.append("itemId:");
        if (this.itemId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.itemId);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetItemId()) {
            throw new TProtocolException("Required field 'itemId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.itemId, "itemId");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        // a() has already thrown for a null itemId, so on a normal run this test passes and the
        // descriptor goes out ahead of the string.
        if (this.itemId != null) {
            oprot.a(itemIdField);
            oprot.a(this.itemId);
        }
        oprot.c();
        oprot.b();
    }
}
