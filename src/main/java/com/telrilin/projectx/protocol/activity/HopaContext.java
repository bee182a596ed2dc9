/*
 * Holds a THopaContext Thrift struct: two required strings (id and activityId), two optional
 * string lists, an optional map from Resource2 to a long value, and an optional music string. A
 * field counts as set exactly when it is non-null, and equals, hashCode and toString all follow
 * that rule. a(TProtocol) fills the fields from a protocol stream and then calls a(), which throws
 * TProtocolException while id or activityId is still null, so a decode that returns normally
 * leaves both set. The descriptors at the top record each field's Thrift name, type code and field
 * id.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class HopaContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("THopaContext");
    /**
     * Type code 11 is the Thrift string type, 15 the list type and 13 the map type; the read loop
     * matches on these same codes and ids.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.TField COLLECTING_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.TField("collectingItems", (byte) 15, (short) 3);
    private static final org.apache.thrift.protocol.TField USING_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.TField("usingItems", (byte) 15, (short) 4);
    private static final org.apache.thrift.protocol.TField COST_FIELD_DESC = new org.apache.thrift.protocol.TField("cost", (byte) 13, (short) 5);
    private static final org.apache.thrift.protocol.TField MUSIC_FIELD_DESC = new org.apache.thrift.protocol.TField("music", (byte) 11, (short) 6);

    public HopaContext() {
    }

    public String id;
    public String activityId;
    /**
     * The item lists are private, and a(TProtocol) is where this class fills them; they keep wire
     * order and any duplicates.
     */
    private ArrayList<String> collectingItems;
    private ArrayList<String> usingItems;
    /**
     * Keys that compare equal under Resource2's equals collapse to one entry, and that entry holds
     * the last value read.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    private boolean isSetCollectingItems() {
        return this.collectingItems != null;
    }

    private boolean isSetUsingItems() {
        return this.usingItems != null;
    }

    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    /**
     * A field unset on both sides counts as equal, while a field set on only one side, or set to
     * different values, makes the whole result false. For example, two contexts with the same id
     * and activityId and every other field null are equal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof HopaContext)) {
            return false;
        }
        HopaContext thatHopaContext = (HopaContext) that;
        if (thatHopaContext == null) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = thatHopaContext.isSetId();
        // The first clause skips the comparison when both ids are null, and the second requires
        // both to be present before calling equals, so id.equals never runs on null.
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(thatHopaContext.id))) {
            return false;
        }
        boolean this_present_activityId = isSetActivityId();
        boolean that_present_activityId = thatHopaContext.isSetActivityId();
        if ((this_present_activityId || that_present_activityId) && !(this_present_activityId && that_present_activityId && this.activityId.equals(thatHopaContext.activityId))) {
            return false;
        }
        boolean this_present_collectingItems = isSetCollectingItems();
        boolean that_present_collectingItems = thatHopaContext.isSetCollectingItems();
        if ((this_present_collectingItems || that_present_collectingItems) && !(this_present_collectingItems && that_present_collectingItems && this.collectingItems.equals(thatHopaContext.collectingItems))) {
            return false;
        }
        boolean this_present_usingItems = isSetUsingItems();
        boolean that_present_usingItems = thatHopaContext.isSetUsingItems();
        if ((this_present_usingItems || that_present_usingItems) && !(this_present_usingItems && that_present_usingItems && this.usingItems.equals(thatHopaContext.usingItems))) {
            return false;
        }
        boolean this_present_cost = isSetCost();
        boolean that_present_cost = thatHopaContext.isSetCost();
        // HashMap equality compares entries regardless of insertion order, while the list
        // comparisons above depend on element order.
        if ((this_present_cost || that_present_cost) && !(this_present_cost && that_present_cost && this.cost.equals(thatHopaContext.cost))) {
            return false;
        }
        boolean this_present_music = isSetMusic();
        boolean that_present_music = thatHopaContext.isSetMusic();
        if ((this_present_music || that_present_music) && !(this_present_music && that_present_music && this.music.equals(thatHopaContext.music))) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field, so two contexts that equals accepts take the same branches
     * and produce the same hash.
     */
    @Override
    public int hashCode() {
        // Each field contributes a presence marker, then its value when set
        int hashCode = 1;
        // A set field adds 131071 before its value and an unset one adds 524287, so a null field
        // still changes the hash. With id unset the first step gives 1*8191 + 524287 = 532478.
        // With id set it gives 139262, then multiplies by 8191 again and adds id.hashCode().
        // Products overflow int and wrap silently.
        hashCode = hashCode * 8191 + (isSetId() ? 131071 : 524287);
        if (isSetId()) {
            hashCode = hashCode * 8191 + id.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetActivityId() ? 131071 : 524287);
        if (isSetActivityId()) {
            hashCode = hashCode * 8191 + activityId.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetCollectingItems() ? 131071 : 524287);
        if (isSetCollectingItems()) {
            hashCode = hashCode * 8191 + collectingItems.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetUsingItems() ? 131071 : 524287);
        if (isSetUsingItems()) {
            hashCode = hashCode * 8191 + usingItems.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetCost() ? 131071 : 524287);
        if (isSetCost()) {
            hashCode = hashCode * 8191 + cost.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetMusic() ? 131071 : 524287);
        if (isSetMusic()) {
            hashCode = hashCode * 8191 + music.hashCode();
        }
        return hashCode;
    }

    // Reads the struct from the protocol, then checks the required fields
    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        // Loops until it reads the stop field, whose type code is 0. Fields may arrive in any
        // order, and a repeated id overwrites the earlier value.
        iprot.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A known id with an unexpected type is skipped rather than rejected, so the
                    // field stays null; for id this leads to the required-field exception at the
                    // end.
                    if (field.type == 11) {
                        this.id = iprot.readString();
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                case 2:
                    if (field.type == 11) {
                        this.activityId = iprot.readString();
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                case 3:
                    if (field.type == 15) {
                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                        // Capacity comes from the declared list size; a negative size makes the
                        // ArrayList constructor throw IllegalArgumentException before any element
                        // is read.
                        this.collectingItems = new ArrayList<String>(list.size);
                        for (int _i = 0; _i < list.size; ++_i) {
                            String _val = iprot.readString();
                            this.collectingItems.add(_val);
                        }
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                case 4:
                    if (field.type == 15) {
                        org.apache.thrift.protocol.TList list = iprot.readListBegin();
                        this.usingItems = new ArrayList<String>(list.size);
                        for (int _i = 0; _i < list.size; ++_i) {
                            String _val = iprot.readString();
                            this.usingItems.add(_val);
                        }
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                case 5:
                    if (field.type == 13) {
                        org.apache.thrift.protocol.TMap map = iprot.readMapBegin();
                        // Capacity is twice the declared entry count, so 3 entries request 6 slots
                        // and fit without a resize.
                        this.cost = new HashMap<Resource2, Long>(2 * map.size);
                        for (int _i = 0; _i < map.size; ++_i) {
                            Resource2 _key = new Resource2();
                            // Each entry is consumed key first, with the key built by handing the
                            // protocol to Resource2.a, and then as a 64-bit value.
                            _key.a(iprot);
                            long _val = iprot.readI64();
                            this.cost.put(_key, new Long(_val));
                        }
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                case 6:
                    if (field.type == 11) {
                        this.music = iprot.readString();
                        break;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                        break;
                    }
                default:
                    // Unknown field ids are skipped according to their type, so a stream that
                    // carries extra field ids still decodes.
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    break;
            }
        }
        iprot.readStructEnd();
        // Validation runs only after the whole struct is consumed, so the exception message for a
        // missing required field already shows the other fields that were filled in.
        a();
    }

    @Override
    public String toString() {
        // id and activityId are always printed, even when null; the four optional fields appear
        // only when set.
        StringBuffer builder = new StringBuffer("THopaContext(");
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
        if (isSetCollectingItems()) {
            builder.append(", ");
            builder.append("collectingItems:");
            if (this.collectingItems == null) {
                builder.append("null");
            } else {
                builder.append(this.collectingItems);
            }
        }
        if (isSetUsingItems()) {
            builder.append(", ");
            builder.append("usingItems:");
            if (this.usingItems == null) {
                builder.append("null");
            } else {
                builder.append(this.usingItems);
            }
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
        // Checks id before activityId, so when both are missing only id is named in the exception,
        // and the message embeds toString() of the current state. Optional fields are passed to
        // the inherited a only when non-null.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        if (this.collectingItems != null) {
            a(this.collectingItems, "collectingItems");
        }
        if (this.usingItems != null) {
            a(this.usingItems, "usingItems");
        }
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
