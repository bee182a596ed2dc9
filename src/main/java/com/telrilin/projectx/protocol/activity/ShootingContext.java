/*
 * Models a Thrift struct with required id and activityId strings, a map from Resource2 keys to
 * long amounts (cost) and a music string, and decodes it from a TProtocol. The fields and logic
 * match SearchAreaContext, with TShootingContext as the struct name. a(TProtocol) fills the public
 * fields in stream order, then a() rejects a result whose id or activityId is still null by
 * throwing TProtocolException. A field counts as set exactly when it is non-null, which equals,
 * hashCode and toString all rely on.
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

public class ShootingContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TShootingContext");
    /**
     * Descriptors pair each field name with a Thrift type code (11 string, 13 map) and the field
     * id used by the read switch.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
    private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte) 11, (short) 2);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 13, (short) 3);
    private static final TField MUSIC_FIELD_DESC = new TField("music", (byte) 11, (short) 4);
    public String id;
    public String activityId;
    /**
     * Map behaviour depends on Resource2's own equals and hashCode.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    public ShootingContext() {
    }

    /**
     * A null field and a never-assigned field are the same thing here; presence is just a non-null
     * test.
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
        if (obj == null || !(obj instanceof ShootingContext)) {
            return false;
        }
        ShootingContext shootingContext = (ShootingContext) obj;
        if (shootingContext == null) {
            return false;
        }
        // A field matches when both sides are null, or both are non-null and equal; set versus
        // unset is always a mismatch.
        boolean thisIdSet = isSetId();
        boolean thatIdSet = shootingContext.isSetId();
        if ((thisIdSet || thatIdSet) && !(thisIdSet && thatIdSet && this.id.equals(shootingContext.id))) {
            return false;
        }
        boolean thisActivityIdSet = isSetActivityId();
        boolean thatActivityIdSet = shootingContext.isSetActivityId();
        if ((thisActivityIdSet || thatActivityIdSet) && !(thisActivityIdSet && thatActivityIdSet && this.activityId.equals(shootingContext.activityId))) {
            return false;
        }
        boolean thisCostSet = isSetCost();
        boolean thatCostSet = shootingContext.isSetCost();
        if ((thisCostSet || thatCostSet) && !(thisCostSet && thatCostSet && this.cost.equals(shootingContext.cost))) {
            return false;
        }
        boolean thisMusicSet = isSetMusic();
        boolean thatMusicSet = shootingContext.isSetMusic();
        return (!thisMusicSet && !thatMusicSet) || (thisMusicSet && thatMusicSet && this.music.equals(shootingContext.music));
    }

    @Override
    public int hashCode() {
        // each field adds a set/unset marker, followed by its own hash when set
        int hash = (isSetId() ? 131071 : 524287) + 8191;
        // With id unset the start is 532478 and this step wraps 532478 * 8191 to 66560002 in int
        // arithmetic; a set id instead mixes in its string hash first, and every later field adds
        // 131071 when set or 524287 when unset.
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
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // A type 0 header is Thrift's STOP; only then is the struct ended and validated, after
            // every field has been consumed.
            if (field.type == 0) {
                protocol.readStructEnd();
                a();
                return;
            }
            // unknown field ids and unexpected field types are skipped
            switch (field.id) {
                case 1:
                    // A matching id with a non-string type is skipped, so the field keeps its
                    // earlier value.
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
                        // An announced count of 3 gives an initial capacity of 6; a negative count
                        // makes the HashMap constructor throw IllegalArgumentException, and a
                        // repeated cost field replaces the whole earlier map.
                        this.cost = new HashMap<>(map.size * 2);
                        for (int i = 0; i < map.size; i++) {
                            // Each entry calls a on a new Resource2 with the same protocol, then
                            // reads an i64 value; equal keys overwrite, so the map may end smaller
                            // than map.size.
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
        // id and activityId always print, as null if missing; cost and music print only when set,
        // so an empty object gives TShootingContext(id:null, activityId:null).
        StringBuffer stringBuffer = new StringBuffer("TShootingContext(");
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
        // The first missing required field in order id, activityId is reported, with the object's
        // toString() in the message.
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isSetActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        // A null cost passes this check, and music is not checked at all.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
