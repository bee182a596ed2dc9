/*
 * Holds a Thrift struct made of a list of partners, a server timestamp and an optional single
 * partner, read field by field from a TProtocol. The reader a(TProtocol) fills partners,
 * currentServerTime and fakeFriend, then calls a() to check that the required fields arrived, and
 * throws TProtocolException if they did not. equalsTo and hashCode treat a null object field as
 * unset, so two instances match only when each field's presence and value agree. Each nested
 * Partner is read by its own a(TProtocol).
 */
package com.telrilin.projectx.protocol.common2;

import java.util.ArrayList;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PartnerResponse extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TPartnerResponse");
    /**
     * The type codes follow Thrift's TType: 15 is a list, 10 an i64 and 12 a nested struct. The
     * short is the field id that the read switch matches on.
     */
    private static final TField PARTNERS_FIELD_DESC = new TField("partners", (byte) 15, (short) 1);
    private static final TField CURRENT_SERVER_TIME_FIELD_DESC = new TField("currentServerTime", (byte) 10, (short) 2);
    private static final TField FAKE_FRIEND_FIELD_DESC = new TField("fakeFriend", (byte) 12, (short) 3);
    /**
     * A primitive cannot be null, so whether this value was received is tracked in issetFlags
     * rather than by a null check.
     */
    public long currentServerTime;
    public ArrayList<Partner> partners;
    /**
     * Optional: validation accepts it as null, and toString prints it only when it is present.
     */
    private Partner fakeFriend;
    // issetFlags[0] is set once currentServerTime has been read
    private boolean[] issetFlags = new boolean[1];

    private boolean isSetPartners() {
        return this.partners != null;
    }

    private boolean isSetFakeFriend() {
        return this.fakeFriend != null;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if(other == null || !(other instanceof PartnerResponse)) {
            return result;
        }

        return this.equalsTo(((PartnerResponse)other));
    }

    public final boolean equalsTo(PartnerResponse other) {
        boolean notEqual;
        boolean isEqual = true;
        if(other == null) {
            return false;
        }

        notEqual = false;
        boolean thisSet = this.isSetPartners();
        boolean thatSet = other.isSetPartners();
        // A field that is unset on both sides counts as equal, while a field set on only one side
        // makes the objects unequal.
        if(thisSet || thatSet) {
            if(thisSet && thatSet) {
            }
            else {
                return notEqual;
            }

            if(!this.partners.equals(other.partners)) {
                return notEqual;
            }
        }

        // The time is compared without looking at issetFlags, so an unread time of 0 equals a time
        // of 0 that was read.
        if(this.currentServerTime != other.currentServerTime) {
            return notEqual;
        }

        thisSet = this.isSetFakeFriend();
        thatSet = other.isSetFakeFriend();
        if(thisSet || thatSet) {
            if(thisSet && thatSet) {
            }
            else {
                return notEqual;
            }

            if(!this.fakeFriend.isEqualTo(other.fakeFriend)) {
                return notEqual;
            }
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        int fakeFriendMarker = 131071;
        // Each field adds a presence marker, 524287 when unset and 131071 when set, before its
        // value. With partners unset, hash starts at 524287 + 8191 = 532478 and no list hash is
        // added; int overflow in the later multiplications simply wraps.
        int hash = !this.isSetPartners() ? 524287 : 131071;

        hash += 8191;
        if(this.isSetPartners()) {
            hash = hash * 8191 + this.partners.hashCode();
        }

        // The time is always hashed, matching equalsTo, which always compares it.
        hash = hash * 8191 + TBaseHelper.hashCode(this.currentServerTime);
        if(!this.isSetFakeFriend()) {
            fakeFriendMarker = 524287;
        }

        hash = hash * 8191 + fakeFriendMarker;
        if(this.isSetFakeFriend()) {
            hash = hash * 8191 + this.fakeFriend.hashCode();
        }

        return hash;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while(true) {
            TField field = protocol.readFieldBegin();
            // Type 0 is Thrift's stop marker, which ends the struct's field sequence.
            if(field.type == 0) {
                break;
            }

            switch(field.id) {
                case 1: {
                    if(field.type == 15) {
                        TList list = protocol.readListBegin();
                        // A repeated id 1 replaces the earlier list rather than appending to it.
                        this.partners = new ArrayList<Partner>(list.size);
                        int index = 0;
                        while(index < list.size) {
                            Partner partner = new Partner();
                            partner.a(protocol);
                            this.partners.add(partner);
                            ++index;
                        }
                    }
                    else {
                        // A field with the wrong type is skipped and stays unset, so the a() call
                        // at the end rejects it if it is required.
                        TProtocolUtil.skip(protocol, field.type);
                    }

                    break;
                }

                case 2: {
                    if(field.type != 10) {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    else {
                        this.currentServerTime = protocol.readI64();
                        this.issetFlags[0] = true;
                    }

                    break;
                }

                case 3: {
                    if(field.type != 12) {
                        TProtocolUtil.skip(protocol, field.type);
                    }
                    else {
                        this.fakeFriend = new Partner();
                        this.fakeFriend.a(protocol);
                    }

                    break;
                }

                default: {
                    // Unknown field ids are skipped, so input with extra fields still parses.
                    TProtocolUtil.skip(protocol, field.type);
                    break;
                }
            }
        }

        protocol.readStructEnd();
        // Validation runs only after readStructEnd, so the whole struct has been consumed from the
        // protocol even when this throws.
        this.a();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("TPartnerResponse(");
        buffer.append("partners:");
        if(this.partners == null) {
            buffer.append("null");
        }
        else {
            buffer.append(this.partners);
        }

        buffer.append(", ");
        buffer.append("currentServerTime:");
        buffer.append(this.currentServerTime);
        if(this.isSetFakeFriend()) {
            buffer.append(", ");
            buffer.append("fakeFriend:");
            if(this.fakeFriend == null) {
                buffer.append("null");
            }
            else {
                buffer.append(this.fakeFriend);
            }
        }

        buffer.append(")");
        return buffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The checks run in the order partners, then currentServerTime, so when both are missing
        // the message names partners.
        if(!this.isSetPartners()) {
            throw new TProtocolException("Required field \'partners\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        this.a(this.partners, "partners");
        if(!this.issetFlags[0]) {
            throw new TProtocolException("Required field \'currentServerTime\' is unset! Struct:" + this.toString(), (byte) 0);
        }

        this.a(Long.valueOf(this.currentServerTime), "currentServerTime");
        if(this.partners != null) {
            this.a(this.partners, "partners");
        }

        if(this.fakeFriend != null) {
            this.a(this.fakeFriend, "fakeFriend");
        }
    }
}
