/*
 * Holds a TInterrogationContext Thrift struct: required id and activityId strings, an optional
 * cost map from Resource2 to a 64-bit value, and an optional music string. Non-null means set, and
 * equals, hashCode and toString share that rule. a(TProtocol) reads fields by id until the stop
 * field, skipping unknown ids and mismatched types, then calls a(), which throws
 * TProtocolException when id or activityId is null.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class InterrogationContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TInterrogationContext");
    /**
     * Type code 11 is the Thrift string type and 13 the map type; ids 1 to 4 match the cases in
     * the read loop.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField COST_FIELD_DESC = new org.apache.thrift.protocol.TField("cost", (byte) 13, (short) 3);
    private static final org.apache.thrift.protocol.TField MUSIC_FIELD_DESC = new org.apache.thrift.protocol.TField("music", (byte) 11, (short) 4);

    public InterrogationContext() {
    }

    public String id;
    public String activityId;
    /**
     * Keys that compare equal under Resource2's equals hold only the last value read from the
     * stream.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    /**
     * Null on both sides matches, while null on one side or different values returns false. For
     * example, two contexts with equal ids and activityIds are unequal when cost is null in one
     * and an empty map in the other.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof InterrogationContext)) {
            return false;
        }
        InterrogationContext thatTInterrogationContext = (InterrogationContext) that;
        if (thatTInterrogationContext == null) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = thatTInterrogationContext.isSetId();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(thatTInterrogationContext.id))) {
            return false;
        }
        boolean this_present_activityId = isSetActivityId();
        boolean that_present_activityId = thatTInterrogationContext.isSetActivityId();
        if ((this_present_activityId || that_present_activityId) && !(this_present_activityId && that_present_activityId && this.activityId.equals(thatTInterrogationContext.activityId))) {
            return false;
        }
        boolean this_present_cost = isSetCost();
        boolean that_present_cost = thatTInterrogationContext.isSetCost();
        // HashMap equality ignores insertion order and compares the Long value stored under each
        // key.
        if ((this_present_cost || that_present_cost) && !(this_present_cost && that_present_cost && this.cost.equals(thatTInterrogationContext.cost))) {
            return false;
        }
        boolean this_present_music = isSetMusic();
        boolean that_present_music = thatTInterrogationContext.isSetMusic();
        if ((this_present_music || that_present_music) && !(this_present_music && that_present_music && this.music.equals(thatTInterrogationContext.music))) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: after multiplying by 8191, each field adds 131071 and then its value's hash
     * when set, or 524287 when null. With all four fields null the result is four steps of h*8191
     * + 524287 starting from 1. The first step gives 532478, and later steps wrap on int overflow.
     */
    @Override
    public int hashCode() {
        // Each field contributes a presence marker, then its value when set
        int hashCode = 1;
        hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        hashCode = hashCode * 8191 + (isSetActivityId() ? 131071 : 524287);
        if (isSetActivityId())
            hashCode = hashCode * 8191 + activityId.hashCode();
        hashCode = hashCode * 8191 + (isSetCost() ? 131071 : 524287);
        if (isSetCost())
            hashCode = hashCode * 8191 + cost.hashCode();
        hashCode = hashCode * 8191 + (isSetMusic() ? 131071 : 524287);
        if (isSetMusic())
            hashCode = hashCode * 8191 + music.hashCode();
        return hashCode;
    }

    // Reads the struct from the protocol, then checks the required fields
    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Reads headers until the stop field with type code 0. Fields may arrive in any order, and
        // a repeated id overwrites the earlier value.
        iprot.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A wrong type code for a known id skips the field instead of failing and
                    // leaves it null; for id or activityId the final a() then throws.
                    if (field.type == 11) {
                        this.id = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        this.activityId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 13) {
                        org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                        // Capacity is twice the declared entry count, so 4 entries request 8 slots
                        // and need no resize. A negative count makes the HashMap constructor throw
                        // IllegalArgumentException.
                        this.cost = new HashMap<Resource2, Long>(2 * map.size);
                        for (int _i = 0; _i < map.size; ++_i) {
                            Resource2 _key;
                            long _val;
                            _key = new Resource2();
                            // Each entry is consumed key first, by handing the protocol to
                            // Resource2.a, and then as a 64-bit value.
                            _key.a(iprot);
                            _val = iprot.readI64();
                            this.cost.put(_key, new Long(_val));
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.music = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    break;
            }
        }
        iprot.readStructEnd();
        // Called only after readStructEnd, so the stream is fully consumed even when a required
        // field turns out to be missing.
        a();
    }

    @Override
    public String toString() {
        // id and activityId are always printed, even when null; cost and music are printed only
        // when set.
        StringBuffer builder = new StringBuffer("TInterrogationContext(");
        builder.append("id:");
        if (this.id == null) {
            builder.append("null");
        } else {
            builder.append(this.id);
        }
        builder.append(", ");
        builder.append("activityId:");
        if (this.activityId == null) {
            builder.append("null");
        } else {
            builder.append(this.activityId);
        }
        if (isSetCost()) {
            builder.append(", ");
            builder.append("cost:");
            if (this.cost == null) {
                builder.append("null");
            } else {
                builder.append(this.cost);
            }
        }
        if (isSetMusic()) {
            builder.append(", ");
            builder.append("music:");
            if (this.music == null) {
                builder.append("null");
            } else {
                builder.append(this.music);
            }
        }
        builder.append(")");
        return builder.toString();
    }

    // Checks that the required fields are set
    @Override
    public final void a() throws TProtocolException {
        // Checks id before activityId, so with both missing only id is named, and the message
        // includes toString() of the partly filled struct. cost is passed to the inherited a only
        // when non-null, and music is not passed to it.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
