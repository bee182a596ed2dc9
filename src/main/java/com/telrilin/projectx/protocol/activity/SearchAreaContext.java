/*
 * Models a Thrift struct with two required strings (id, activityId), a map from Resource2 keys to
 * long amounts (cost) and a string (music), and decodes it from a TProtocol. a(TProtocol) fills
 * the public fields in whatever order the stream lists them, then calls a(), which throws
 * TProtocolException if id or activityId is still null, so a decode that returns normally leaves
 * both set. A field counts as set exactly when it is non-null, and equals, hashCode and toString
 * all build on that rule; cost and music may stay null.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class SearchAreaContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TSearchAreaContext");
    /**
     * Each descriptor pairs a field name with its Thrift type code (11 for string, 13 for map) and
     * field id; these ids and codes are the ones the read switch checks.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
    private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte) 11, (short) 2);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 13, (short) 3);
    private static final TField MUSIC_FIELD_DESC = new TField("music", (byte) 11, (short) 4);
    public String id;
    public String activityId;
    /**
     * Lookups and equality of this map depend on Resource2's own equals and hashCode.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    public SearchAreaContext() {
    }

    /**
     * Presence is tracked only by null-ness, so a field assigned null is treated exactly like one
     * never assigned.
     */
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

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof SearchAreaContext)) {
            return false;
        }
        SearchAreaContext searchAreaContext = (SearchAreaContext) obj;
        if (searchAreaContext == null) {
            return false;
        }
        // Each field matches when both sides are null, or both are non-null and equal by value; a
        // set field never matches an unset one.
        boolean thisIdSet = isSetId();
        boolean thatIdSet = searchAreaContext.isSetId();
        if ((thisIdSet || thatIdSet) && !(thisIdSet && thatIdSet && this.id.equals(searchAreaContext.id))) {
            return false;
        }
        boolean thisActivityIdSet = isSetActivityId();
        boolean thatActivityIdSet = searchAreaContext.isSetActivityId();
        if ((thisActivityIdSet || thatActivityIdSet) && !(thisActivityIdSet && thatActivityIdSet && this.activityId.equals(searchAreaContext.activityId))) {
            return false;
        }
        boolean thisCostSet = isSetCost();
        boolean thatCostSet = searchAreaContext.isSetCost();
        if ((thisCostSet || thatCostSet) && !(thisCostSet && thatCostSet && this.cost.equals(searchAreaContext.cost))) {
            return false;
        }
        boolean thisMusicSet = isSetMusic();
        boolean thatMusicSet = searchAreaContext.isSetMusic();
        return (!thisMusicSet && !thatMusicSet) || (thisMusicSet && thatMusicSet && this.music.equals(searchAreaContext.music));
    }

    @Override
    public int hashCode() {
        // each field adds a set/unset marker, followed by its own hash when set
        int hash = (isSetId() ? 131071 : 524287) + 8191;
        // Set and unset fields add different markers, 131071 versus 524287. With id unset the
        // start value is 524287 + 8191 = 532478, and this step gives 532478 * 8191, which wraps in
        // int arithmetic to 66560002; with id set, the string's hash is mixed in before the
        // multiply.
        hash = (isSetId() ? (hash * 8191) + this.id.hashCode() : hash) * 8191;
        hash += isSetActivityId() ? 131071 : 524287;
        hash = (isSetActivityId() ? (hash * 8191) + this.activityId.hashCode() : hash) * 8191;
        hash += isSetCost() ? 131071 : 524287;
        hash = (isSetCost() ? (hash * 8191) + this.cost.hashCode() : hash) * 8191;
        hash += isSetMusic() ? 131071 : 524287;
        return isSetMusic() ? (hash * 8191) + this.music.hashCode() : hash;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        // Field headers are read until one of type 0 (Thrift's STOP) arrives; fields may come in
        // any order, and a repeated id overwrites the earlier value.
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            if (field.type == 0) {
                protocol.readStructEnd();
                // Validation runs only after the struct end is read, so a missing required field
                // throws once the whole struct has been consumed.
                a();
                return;
            }
            // unknown field ids and unexpected field types are skipped
            switch (field.id) {
                case 1:
                    // A field with the right id but a non-string type is skipped, leaving the
                    // field as it was.
                    if (field.type != 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        this.id = protocol.readString();
                        break;
                    }
                case 2:
                    if (field.type != 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        this.activityId = protocol.readString();
                        break;
                    }
                case 3:
                    if (field.type != 13) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        TMap map = protocol.readMapBegin();
                        // Capacity is twice the announced entry count, e.g. 5 entries give 10; a
                        // negative count from the stream makes the HashMap constructor throw
                        // IllegalArgumentException.
                        this.cost = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            // Each entry creates a new Resource2, calls its a with the same
                            // protocol, then reads an i64 as the value; a key equal to an earlier
                            // one replaces that entry, so the map can hold fewer than map.size
                            // entries.
                            Resource2 resource2 = new Resource2();
                            resource2.a(protocol);
                            this.cost.put(resource2, new Long(protocol.readI64()));
                        }
                        break;
                    }
                case 4:
                    if (field.type != 11) {
                        TProtocolUtil.skip(protocol, field.type);
                        break;
                    } else {
                        this.music = protocol.readString();
                        break;
                    }
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    break;
            }
        }
    }

    @Override
    public String toString() {
        // id and activityId always appear, printed as null when missing, while cost and music
        // appear only when set; an empty object prints TSearchAreaContext(id:null,
        // activityId:null).
        StringBuffer stringBuffer = new StringBuffer("TSearchAreaContext(");
        stringBuffer.append("id:");
        if (this.id == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.id);
        }
        stringBuffer.append(", ");
        stringBuffer.append("activityId:");
        if (this.activityId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.activityId);
        }
        if (isSetCost()) {
            stringBuffer.append(", ");
            stringBuffer.append("cost:");
            if (this.cost == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.cost);
            }
        }
        if (isSetMusic()) {
            stringBuffer.append(", ");
            stringBuffer.append("music:");
            if (this.music == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.music);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks run in field order and stop at the first failure, so with both id and activityId
        // null only id is reported; the message embeds toString() of the current state.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        // A null cost passes; only a present map goes through the extra call, and music is never
        // checked.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
