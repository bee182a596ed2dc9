/*
 * Carries two integer-coded settings for consuming an item and moves them to and from an
 * org.apache.thrift.protocol.g: configVersion, which must be present, and an optional configOsType
 * of type Difficulty. issetBitfield records whether configVersion has been assigned, because zero
 * is a legal int and cannot signal absence. The reading method a(protocol) sets that flag when
 * field 20 arrives and then calls the no-argument a(). write calls a() before emitting anything,
 * so an unassigned configVersion blocks both directions.
 */
package com.telrilin.projectx.protocol.action;

import com.telrilin.projectx.protocol.rpc.Difficulty;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ConsumeItemAction extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k structDesc = new org.apache.thrift.protocol.k("TConsumeItemAction");
    public static final org.apache.thrift.protocol.c configVersionField = new org.apache.thrift.protocol.c("configVersion", (byte) 8, (short) 20);
    public static final org.apache.thrift.protocol.c configOsTypeField = new org.apache.thrift.protocol.c("configOsType", (byte) 8, (short) 21);
    public Difficulty configOsType;
    /**
     * Set only by the int constructor or by reading field 20. A ConsumeItemAction built with the
     * no-argument constructor fails in write until one of those has happened.
     */
    private boolean[] issetBitfield = new boolean[1];
    public int configVersion;

    public ConsumeItemAction() {
    }

    public ConsumeItemAction(int configVersion) {
        this();
        this.configVersion = configVersion;
        issetBitfield[0] = true;
    }

    public final boolean isSetConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj == null || !(obj instanceof ConsumeItemAction)) ? false : deepEquals((ConsumeItemAction) obj);
    }

    public final boolean deepEquals(ConsumeItemAction consumeItemAction) {
        // configVersion values must be equal regardless of their set flags. configOsType must be
        // absent on both sides, or present on both and equal.
        return consumeItemAction != null && this.configVersion == consumeItemAction.configVersion && (((isSetConfigOsType() || consumeItemAction.isSetConfigOsType()) && (!isSetConfigOsType() || !consumeItemAction.isSetConfigOsType() || !this.configOsType.equals(consumeItemAction.configOsType))) ? false : true);
    }

    @Override
    public int hashCode() {
        // Example: configVersion 2 without configOsType gives (8191 + 2) * 8191 + 524287 =
        // 67,633,150. A set configOsType adds another multiply by 8191 plus its code.
        int hash = ((8191 + this.configVersion) * 8191) + (isSetConfigOsType() ? 131071 : 524287);
        return isSetConfigOsType() ? (hash * 8191) + this.configOsType.code : hash;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g protocol) throws TException {
        protocol.e();
        while (true) {
            org.apache.thrift.protocol.c field = protocol.g();
            // The loop stops at the first entry whose b is zero, and ids are compared through c
            // with 20 and 21, the shorts in the two descriptors.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 20:
                    // A mismatched b for id 20 goes to org.apache.thrift.protocol.i.a, so neither
                    // configVersion nor its flag is touched.
                    if (field.b != 8) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        this.configVersion = protocol.n();
                        this.issetBitfield[0] = true;
                        break;
                    }
                case 21:
                    if (field.b != 8) {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                        break;
                    } else {
                        // The value from findByCode is stored as it comes. If it is null,
                        // configOsType counts as absent, and a() accepts that.
                        this.configOsType = Difficulty.findByCode(protocol.n());
                        break;
                    }
                default:
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
            }
        }
        protocol.f();
        a();
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TConsumeItemAction(");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        if (isSetConfigOsType()) {
            stringBuffer.append(", ");
            stringBuffer.append("configOsType:");
            if (this.configOsType == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.configOsType);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Only configVersion is checked. configOsType may be missing in either direction.
        if (!this.issetBitfield[0]) {
            throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        oprot.a(configVersionField);
        // configVersion is written every time because a() has already ensured its flag is set.
        // configOsType is written only when it is non-null, as its code.
        oprot.a(this.configVersion);
        if (this.configOsType != null) {
            oprot.a(configOsTypeField);
            oprot.a(this.configOsType.code);
        }
        oprot.c();
        oprot.b();
    }
}
