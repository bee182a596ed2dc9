/*
 * Carries a single required name string for a rename and copies it between the object and an
 * org.apache.thrift.protocol.g. The reading method a(protocol) gathers entries until a zero b
 * appears, then validates through the no-argument a(). write validates through a() before anything
 * is emitted, so an object with a null name cannot be read successfully or written.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChangeNameOperation extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TChangeNameOperation");
    public static final org.apache.thrift.protocol.c nameField = new org.apache.thrift.protocol.c("name", (byte) 11, (short) 1);
    public String name;

    public ChangeNameOperation() {
    }

    public ChangeNameOperation(String str) {
        this();
        this.name = str;
    }

    private boolean isSetName() {
        return this.name != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ChangeNameOperation)) ? false : deepEquals((ChangeNameOperation) obj);
    }

    public final boolean deepEquals(ChangeNameOperation changeNameOperation) {
        // The result is true only for two null names, or for two set names that are equal by
        // String.equals.
        return changeNameOperation != null && ((!isSetName() && !changeNameOperation.isSetName()) || (isSetName() && changeNameOperation.isSetName() && this.name.equals(changeNameOperation.name)));
    }

    @Override
    public int hashCode() {
        // Example: name "x" hashes to (131071 + 8191) * 8191 + 120 = 1,140,695,162, and a null
        // name hashes to 532478.
        int seed = isSetName() ? 131071 : 524287;
        int hash = seed + 8191;
        return isSetName() ? (hash * 8191) + this.name.hashCode() : hash;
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
                    // A type byte other than 11 at id 1 sends the entry to
                    // org.apache.thrift.protocol.i.a, and name keeps whatever it held before.
                    if (field.b != 11) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        this.name = protocol.q();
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
        StringBuffer stringBuffer = new StringBuffer("TChangeNameOperation(");
        stringBuffer.append("name:");
        if (this.name == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.name);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The toString text appended to the message shows name as "null", which makes the failing
        // object visible in the exception.
        if (!isSetName()) {
            throw new TProtocolException("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.name, "name");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        // a() has already rejected a null name, so the descriptor and the string are emitted on
        // every run that gets this far.
        if (this.name != null) {
            oprot.a(nameField);
            oprot.a(this.name);
        }
        oprot.c();
        oprot.b();
    }
}
