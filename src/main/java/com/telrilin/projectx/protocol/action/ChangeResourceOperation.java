/*
 * Records one change to a Resource2, with the amount dx and optionally the resulting finalValue,
 * and moves it to and from an org.apache.thrift.protocol.g. resource must be set, and so must dx,
 * which the constructor sets. finalValue is added later through setFinalValue. issetBitfield is
 * the shared state that says which of the two longs have been assigned: slot 0 for dx and slot 1
 * for finalValue. Both reading and writing end in, or begin with, the no-argument a(), which
 * rejects a missing resource or dx.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChangeResourceOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TChangeResourceOperation");
    public static final org.apache.thrift.protocol.c resourceField = new org.apache.thrift.protocol.c("resource", (byte) 12, (short) 1);
    public static final org.apache.thrift.protocol.c dxField = new org.apache.thrift.protocol.c("dx", (byte) 10, (short) 2);
    public static final org.apache.thrift.protocol.c finalValueField = new org.apache.thrift.protocol.c("finalValue", (byte) 10, (short) 3);
    public long finalValue;
    /**
     * The array is public, so outside code can flip these slots directly. Slot 1 decides whether
     * finalValue takes part in equality, hashing, toString and write.
     */
    public boolean[] issetBitfield = new boolean[2];
    public Resource2 resource;
    public long dx;

    public ChangeResourceOperation() {
    }

    /**
     * Sets dx together with its slot 0, but not finalValue, so write emits no finalValue until
     * setFinalValue is called.
     */
    public ChangeResourceOperation(Resource2 resource, long dx) {
        this();
        this.resource = resource;
        this.dx = dx;
        this.issetBitfield[0] = true;
    }

    private boolean isSetResource() {
        return this.resource != null;
    }

    public final void setFinalValue(long finalValue) {
        this.finalValue = finalValue;
        this.issetBitfield[1] = true;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ChangeResourceOperation)) ? false : deepEquals((ChangeResourceOperation) obj);
    }

    public final boolean deepEquals(ChangeResourceOperation changeResourceOperation) {
        if (changeResourceOperation == null) {
            return false;
        }
        // resource is compared with Resource2.isEqualTo when both sides are set. When exactly one
        // side is set, the instances are unequal.
        if ((isSetResource() || changeResourceOperation.isSetResource()) && (!isSetResource() || !changeResourceOperation.isSetResource() || !this.resource.isEqualTo(changeResourceOperation.resource))) {
            return false;
        }
        if (this.dx != changeResourceOperation.dx) {
            return false;
        }
        // finalValue matters only when at least one side has slot 1 set. If both have it set, the
        // values must match. If only one has it set, the result is false.
        return (!(this.issetBitfield[1] || changeResourceOperation.issetBitfield[1]) || (this.issetBitfield[1] && changeResourceOperation.issetBitfield[1] && this.finalValue == changeResourceOperation.finalValue)) ? true : false;
    }

    @Override
    public int hashCode() {
        int resourceHash;
        int seed = isSetResource() ? 131071 : 524287;
        int hash = seed + 8191;
        if (isSetResource()) {
            resourceHash = (hash * 8191) + this.resource.hashCode();
        } else {
            resourceHash = hash;
        }
        // Example: with resource unset, resourceHash is 532478. Multiplying by 8191 gives
        // 4,361,527,298, which wraps to 66,560,002 in int arithmetic before c.a(dx) is added.
        int dxHash = org.apache.thrift.c.a(this.dx) + (resourceHash * 8191);
        // The flag constant is mixed in even when finalValue is unset, so an unset finalValue
        // still changes the hash compared with a set one.
        int finalHash = (dxHash * 8191) + (!this.issetBitfield[1] ? 524287 : 131071);
        return this.issetBitfield[1] ? (finalHash * 8191) + org.apache.thrift.c.a(this.finalValue) : finalHash;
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
                    if (field.b != 12) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        // A fresh Resource2 replaces any earlier one and reads its own part from
                        // the same protocol. A repeated id 1 therefore keeps only the last
                        // resource.
                        this.resource = new Resource2();
                        this.resource.a(protocol);
                        break;
                    }
                case 2:
                    if (field.b != 10) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        // dx and finalValue are both accepted only with b equal to 10, as in their
                        // descriptors. Each assignment also sets the matching slot, so that the
                        // closing a() and write see it.
                        this.dx = protocol.o();
                        this.issetBitfield[0] = true;
                        break;
                    }
                case 3:
                    if (field.b != 10) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        this.finalValue = protocol.o();
                        this.issetBitfield[1] = true;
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
        StringBuffer stringBuffer = new StringBuffer("TChangeResourceOperation(");
        stringBuffer.append("resource:");
        if (this.resource == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.resource);
        }
        stringBuffer.append(", ");
        stringBuffer.append("dx:");
        stringBuffer.append(this.dx);
        // finalValue is printed only when slot 1 is set, so an unassigned zero is not shown.
        if (this.issetBitfield[1]) {
            stringBuffer.append(", ");
            stringBuffer.append("finalValue:");
            stringBuffer.append(this.finalValue);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // resource is checked first, then dx through slot 0. A failure throws TProtocolException,
        // and nothing is written because write calls this method first.
        if (!isSetResource()) {
            throw new TProtocolException("Required field 'resource' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.resource, "resource");
        if (!this.issetBitfield[0]) {
            throw new TProtocolException("Required field 'dx' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.dx), "dx");
        if (this.resource != null) {
            a(this.resource, "resource");
        }
    }

    /**
     * Writes the fields that are set, in declaration order; dx always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        if (this.resource != null) {
            oprot.a(resourceField);
            // The nested Resource2 writes itself into the same oprot, between this struct's
            // resource descriptor and the dx descriptor.
            this.resource.write(oprot);
        }
        oprot.a(dxField);
        oprot.a(this.dx);
        if (this.issetBitfield[1]) {
            oprot.a(finalValueField);
            oprot.a(this.finalValue);
        }
        oprot.c();
        oprot.b();
    }
}
