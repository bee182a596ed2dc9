/*
 * Wraps one byte array that is null until a(iprot) meets __field.c 1 with __field.b 11; every
 * other pair goes to the same fallback call. The loop ends when __field.b is 0, and a() adds no
 * check. equals, hashCode and toString treat a null array as absent.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;

public class BinaryWrapper extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC;
    private static final org.apache.thrift.protocol.c DATA_FIELD_DESC;
    private byte[] data;

    public boolean equals(Object that) {
        if (that == null || !(that instanceof BinaryWrapper)) {
            return false;
        }
        BinaryWrapper other = (BinaryWrapper) that;
        if (other == null) {
            return false;
        }
        boolean present_data = isSetData();
        boolean present_that_data = other.isSetData();
        // Two wrappers with null data are equal. When both hold arrays, they are equal only if the
        // comparison call returns 0. If one side holds an array and the other is null, they are
        // not equal.
        if ((!present_data && !present_that_data) || (present_data && present_that_data && org.apache.thrift.c.a(this.data, other.data) == 0)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode = (isSetData() ? 131071 : 524287) + 8191;
        // Arrays.hashCode hashes the contents, not the array's identity. With no data the result
        // is 524287 + 8191 = 532478.
        return isSetData() ? (hashCode * 8191) + java.util.Arrays.hashCode(this.data) : hashCode;
    }

    private boolean isSetData() {
        return this.data != null;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c __field = iprot.g();
            if (__field.b == (byte) 0) {
                iprot.f();
                return;
            } else if (__field.c != (short) 1) {
                org.apache.thrift.protocol.i.a(iprot, __field.b);
            } else if (__field.b == (byte) 11) {
                this.data = iprot.r();
            } else {
                org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
        }
    }

    public String toString() {
        StringBuffer __sb = new StringBuffer("TBinaryWrapper(");
        if (isSetData()) {
            __sb.append("data:");
            if (this.data == null) {
                __sb.append("null");
            } else {
                org.apache.thrift.c.a(this.data, __sb);
            }
        }
        __sb.append(")");
        return __sb.toString();
    }

    @Override
    public final void a() {
    }

    static {
        STRUCT_DESC = new org.apache.thrift.protocol.k("TBinaryWrapper");
        DATA_FIELD_DESC = new org.apache.thrift.protocol.c("data", (byte) 11, (short) 1);
    }
}
