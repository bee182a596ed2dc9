/*
 * Holds a Thrift struct that pairs a ResultCode auth type with a string id, and both fields are
 * required. a(TProtocol) reads the fields by id, mapping the i32 code through
 * ResultCode.findByCode, and then a() checks that both are present; write runs the same check
 * before it emits anything. equalsTo and hashCode treat a null field as unset, and hashCode uses
 * the enum's numeric code rather than the enum's own hash.
 */
package com.telrilin.projectx.protocol.common2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.rpc.ResultCode;

public class SocialId extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Type 8 is Thrift's i32, which carries authType's numeric code, and type 11 is a string.
     */
    public static final TField AUTH_TYPE_FIELD_DESC = new TField("authType", (byte) 8, (short) 1);
    public static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 2);
    private static final TStruct STRUCT_DESC = new TStruct("TSocialId");
    public ResultCode authType;
    public String id;

    public SocialId() {
        super();
    }

    /**
     * Neither argument is checked here, so a null one only fails later in a() or write.
     */
    public SocialId(ResultCode authType, String id) {
        this();
        this.authType = authType;
        this.id = id;
    }

    private boolean isSetAuthType() {
        boolean set = this.authType != null ? true : false;
        return set;
    }

    private boolean isSetId() {
        boolean set = this.id != null ? true : false;
        return set;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other == null || !(other instanceof SocialId)) {
            return result;
        }

        return this.equalsTo(((SocialId)other));
    }

    public final boolean equalsTo(SocialId other) {
        if(other == null) {
            return false;
        }

        boolean notEqual = false;
        boolean thisSet = this.isSetAuthType();
        boolean thatSet = other.isSetAuthType();
        if(thisSet || thatSet) {
            // Presence must match first; two unset fields count as equal.
            if(!thisSet || !thatSet) {
                return notEqual;
            }

            if(!this.authType.equals(other.authType)) {
                return notEqual;
            }
        }

        thisSet = this.isSetId();
        thatSet = other.isSetId();
        if(thisSet || thatSet) {
            if(!thisSet || !thatSet) {
                return notEqual;
            }

            if(!this.id.equals(other.id)) {
                return notEqual;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int idMarker = 131071;
        // With both fields unset the result is (524287 + 8191) * 8191 + 524287 = 532478 * 8191 +
        // 524287, which wraps on int overflow.
        int hash = !this.isSetAuthType() ? 524287 : 131071;
        hash += 8191;
        if(this.isSetAuthType()) {
            // The numeric code stays the same from run to run, unlike an enum's default identity
            // hash.
            hash = hash * 8191 + this.authType.code;
        }

        if(!this.isSetId()) {
            idMarker = 524287;
        }

        hash = hash * 8191 + idMarker;
        if(this.isSetId()) {
            hash = hash * 8191 + this.id.hashCode();
        }

        return hash;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while(true) {
            TField field = protocol.readFieldBegin();
            if(field.type == 0) {
                break;
            }

            switch(field.id) {
                case 1: {
                    if(field.type != 8) {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    else {
                        // If findByCode yields null for the code read, authType stays unset and
                        // the a() call at the end throws.
                        this.authType = ResultCode.findByCode(protocol.readI32());
                    }

                    break;
                }

                case 2: {
                    if(field.type != 11) {
                        // A field with the wrong type is discarded and leaves id unset, which
                        // validation then reports.
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    else {
                        this.id = protocol.readString();
                    }

                    break;
                }

                default: {
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                }
            }
        }

        protocol.readStructEnd();
        // Validation runs only after the whole struct has been consumed.
        this.a();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TSocialId(");
        buffer.append("authType:");
        if(this.authType == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.authType);
        }

        buffer.append(", ");
        buffer.append("id:");
        if(this.id == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.id);
        }

        buffer.append(")");
        return buffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The checks run in the order authType, then id, so when both are missing the message
        // names authType.
        if(!this.isSetAuthType()) {
            throw new TProtocolException("Required field \'authType\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        this.a(this.authType, "authType");
        if(!this.isSetId()) {
            throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        this.a(this.id, "id");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Validation comes first, so an incomplete struct throws before anything reaches oprot.
        a();
        oprot.a();
        if (this.authType != null) {
            oprot.a(AUTH_TYPE_FIELD_DESC);
            // The enum is written as its numeric code, the same value the reader maps back through
            // findByCode.
            oprot.a(this.authType.code);
        }
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        oprot.c();
        oprot.b();
    }
}
