/*
 * Holds a required int configVersion and an optional Difficulty in configOsType, and moves them to
 * and from a Thrift protocol stream. a(g) reads fields until the stream marks the end of the
 * struct, then runs the validator a(). That validator rejects the object unless configVersion was
 * set, and write calls it first, so reading and writing share the same check. The isSet array is
 * the only record that configVersion was supplied, because an int has no null state. configOsType
 * counts as present whenever it is non-null, and equals and hashCode look at both fields.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.rpc.Difficulty;

public class AcceptGiftAction extends i implements b {
    private static final k structDesc;
    /**
     * Each descriptor pairs a field name with a wire type code and a field id (20 and 21), and the
     * read loop matches incoming ids and type codes against these same values.
     */
    public static final c configVersionField;
    public static final c configOsTypeField;
    public int configVersion;
    public Difficulty configOsType;
    /**
     * isSet[0] records that configVersion was assigned, either by the int constructor or by a
     * read; nothing clears it, and equals and hashCode ignore it.
     */
    private boolean[] isSet;

    static {
        structDesc = new k("TAcceptGiftAction");
        configVersionField = new c("configVersion", (byte)8, (short)20);
        configOsTypeField = new c("configOsType", (byte)8, (short)21);
    }

    public AcceptGiftAction() {
        this.isSet = new boolean[1];
    }

    /**
     * This is the only constructor that marks configVersion as set; an instance built with the
     * no-arg constructor fails a() until a read supplies field 20.
     */
    public AcceptGiftAction(int n) {
        this();
        this.configVersion = n;
        this.isSet[0] = true;
    }

    public final boolean hasConfigOsType() {
        return this.configOsType != null;
    }

    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof AcceptGiftAction ? this.isEqualTo((AcceptGiftAction)object) : false;
    }

    public final boolean isEqualTo(AcceptGiftAction acceptGiftAction) {
        boolean equal = false;
        if (acceptGiftAction != null && this.configVersion == acceptGiftAction.configVersion) {
            boolean thisHasConfigOsType = this.hasConfigOsType();
            boolean otherHasConfigOsType = acceptGiftAction.hasConfigOsType();
            if (!thisHasConfigOsType && !otherHasConfigOsType
                    || thisHasConfigOsType && otherHasConfigOsType
                    && this.configOsType.equals(acceptGiftAction.configOsType)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int n;
        // The presence marker is 131071 when configOsType is set and 524287 otherwise. Example:
        // configVersion 1 with no configOsType gives (1 + 8191) * 8191 + 524287 = 67624959; int
        // arithmetic wraps silently for large versions.
        int n2 = (this.configVersion + 8191) * 8191 + (this.hasConfigOsType() ? 131071 : 524287);
        if (this.hasConfigOsType()) {
            n = n2 * 8191 + this.configOsType.code;
            return n;
        }
        n = n2;
        return n;
    }

    @Override
    public final void a(g protocol) throws TException {
        protocol.e();
        do {
            c field;
            // A field header whose type byte is 0 ends the struct, and a() then validates, so a
            // stream that never sent field 20 throws TProtocolException here rather than returning
            // a half-filled object.
            if ((field = protocol.g()).b == 0) {
                protocol.f();
                this.a();
                return;
            }
            switch (field.c) {
                default: {
                    // Field ids other than 20 and 21 are passed to the library helper together
                    // with their wire type and never touch this object's state.
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 20: {
                    // Only type code 8, the code configVersionField declares, is accepted; a field
                    // 20 of any other type goes to the helper and leaves isSet[0] untouched.
                    if (field.b == 8) {
                        this.configVersion = protocol.n();
                        this.isSet[0] = true;
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 21: {
                    if (field.b == 8) {
                        // No flag is raised here, because configOsType counts as present when it
                        // is non-null, so whatever findByCode returns decides its presence.
                        this.configOsType = Difficulty.findByCode(protocol.n());
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                }
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TAcceptGiftAction(");
        stringBuffer.append("configVersion:");
        stringBuffer.append(this.configVersion);
        if (this.hasConfigOsType()) {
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
        // configOsType is not checked, which keeps it optional.
        if (this.isSet[0]) {
            a(this.configVersion, "configVersion");
            return;
        }
        throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + this.toString(), (byte)0);
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Validation runs before anything is sent, so an unset configVersion throws before the
        // stream receives any part of this struct.
        a();
        oprot.a();
        oprot.a(configVersionField);
        oprot.a(this.configVersion);
        // configOsType is sent only when non-null, and its numeric code goes on the wire rather
        // than the enum, mirroring the findByCode conversion on the read side.
        if (this.configOsType != null) {
            oprot.a(configOsTypeField);
            oprot.a(this.configOsType.code);
        }
        oprot.c();
        oprot.b();
    }
}
