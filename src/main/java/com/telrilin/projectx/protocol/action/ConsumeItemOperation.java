/*
 * Carries the single required itemId of a consume operation between the object and an
 * org.apache.thrift.protocol.g. The reading method a(protocol) takes entries until a zero b,
 * storing id 1 as itemId, and then calls the no-argument a(), which throws while itemId is null.
 * write performs that check first, so a missing itemId halts both reading and writing.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ConsumeItemOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TConsumeItemOperation");
    public static final org.apache.thrift.protocol.c itemIdField = new org.apache.thrift.protocol.c("itemId", (byte) 11, (short) 1);
    public String itemId;

    public ConsumeItemOperation() {
    }

    public ConsumeItemOperation(String str) {
        this();
        this.itemId = str;
    }

    private boolean isSetItemId() {
        return this.itemId != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ConsumeItemOperation)) ? false : deepEquals((ConsumeItemOperation) obj);
    }

    public final boolean deepEquals(ConsumeItemOperation consumeItemOperation) {
        // Two operations are equal when their itemIds are both null, or both non-null and equal by
        // String.equals.
        return consumeItemOperation != null && ((!isSetItemId() && !consumeItemOperation.isSetItemId()) || (isSetItemId() && consumeItemOperation.isSetItemId() && this.itemId.equals(consumeItemOperation.itemId)));
    }

    @Override
    public int hashCode() {
        // Example: itemId "b" gives (131071 + 8191) * 8191 + 98 = 1,140,695,140. A null itemId
        // yields the fixed value 532478.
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
                    // An id 1 entry whose b is not 11 is passed to org.apache.thrift.protocol.i.a,
                    // and itemId is left untouched. A later valid id 1 replaces any earlier value.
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
        StringBuffer stringBuffer = new StringBuffer("TConsumeItemOperation(");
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
        // A failure here carries the toString text, in which the missing itemId appears as "null".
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
        // Reached only after a() has passed, so itemId is non-null and is always emitted after its
        // descriptor.
        if (this.itemId != null) {
            oprot.a(itemIdField);
            oprot.a(this.itemId);
        }
        oprot.c();
        oprot.b();
    }
}
