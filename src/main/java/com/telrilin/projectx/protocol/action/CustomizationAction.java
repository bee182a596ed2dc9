/*
 * Represents a customization message with a required int, configVersion, and an optional
 * Difficulty, osType, and moves it between an object and a protocol stream. a(g) reads fields by
 * matching each field's number and kind against the descriptor values, then calls a() to require
 * configVersion. write calls a() before emitting anything. Presence of the int lives in
 * issetFlags, osType counts as present when non-null, and equals, hashCode and toString follow
 * those same rules.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.rpc.Difficulty;

public class CustomizationAction
        extends
        org.apache.thrift.i
        implements
        b {
    private static final k STRUCT_DESC = new k("TCustomizationAction");
    public static final c CONFIG_VERSION_FIELD_DESC = new c("configVersion", (byte) 8, (short) 20);
    public static final c CONFIG_OS_TYPE_FIELD_DESC = new c("configOsType", (byte) 8, (short) 21);
    /**
     * Slot 0 marks configVersion as assigned, since an int can't be null; assigning the public
     * field directly leaves it false, so a() still throws.
     */
    private boolean[] issetFlags = new boolean[1];
    public int configVersion;
    public Difficulty osType;

    public CustomizationAction() {
    }

    public CustomizationAction(
            int configVersion) {
        this();
        this.configVersion = configVersion;
        issetFlags[0] = true;
    }

    public final boolean isSetOsType() {
        return this.osType != null;
    }

    @Override
    public boolean equals(
            Object o) {
        return (o == null) ? false : (o instanceof CustomizationAction) ? deepEquals((CustomizationAction) o) : false;
    }

    public final boolean deepEquals(
            CustomizationAction otherVar) {
        boolean equal = false;
        // configVersion is compared by value without consulting its flag, and osType must be null
        // on both sides or equal.
        if (otherVar != null && this.configVersion == otherVar.configVersion) {
            boolean this_present_osType = isSetOsType();
            boolean other_present_osType = otherVar.isSetOsType();
            if (!this_present_osType && !other_present_osType
                    || this_present_osType && other_present_osType && this.osType.equals(otherVar.osType)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each step multiplies by 8191 and adds the next part: configVersion 5 with a null osType
        // gives 8191*1+5 = 8196, then 8191*8196+524287 = 67657723.
        result = 8191 * result + this.configVersion;
        result = 8191
                * result
                + (isSetOsType() ? 131071
                : 524287);
        if (isSetOsType()) {
            result = 8191 * result + this.osType.code;
        }
        return result;
    }

    @Override
    public final void a(
            g iprot)
            throws
            TException {
        iprot.e();
        for (; ; ) {
            c field = iprot.g();
            if ((field.b == 0)) {
                break;
            }
            switch (field.c) {
            case 20:
                // Field 20 with a kind other than 8 is skipped, leaving configVersion and its flag
                // as they were.
                if (field.b == 8) {
                    this.configVersion = iprot.n();
                    this.issetFlags[0] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 21:
                if (field.b == 8) {
                    this.osType = Difficulty.findByCode(iprot.n());
                } else {
                    i.a(iprot, field.b);
                }
                break;
            default:
                // skips the value of an unknown field
                i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Validation runs after the whole struct is consumed, and nothing is cleared first, so
        // fields absent from the stream keep earlier values.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TCustomizationAction(");
        sb.append("configVersion:");
        sb.append(this.configVersion);
        if (isSetOsType()) {
            sb.append(", ");
            sb.append("configOsType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
            throws
            TProtocolException {
        if (!this.issetFlags[0]) {
            throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // a() runs before any output, so a missing configVersion throws before anything is
        // written; osType is then written as its code only when non-null.
        a();
        oprot.a();
        oprot.a(CONFIG_VERSION_FIELD_DESC);
        oprot.a(this.configVersion);
        if (this.osType != null) {
            oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
            oprot.a(this.osType.code);
        }
        oprot.c();
        oprot.b();
    }
}
