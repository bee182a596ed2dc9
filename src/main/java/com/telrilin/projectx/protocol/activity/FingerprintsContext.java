/*
 * Holds an id, an activityId, a cost map from Resource2 keys to long amounts, and a music string,
 * all populated from a Thrift protocol stream by a(TProtocol). The reader fills fields by numeric
 * id, builds the cost map entry by entry, skips unexpected data, and finally calls a(), which
 * throws when id or activityId is null. equals, hashCode and toString treat every null field as
 * absent.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class FingerprintsContext extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct("TFingerprintsContext");
    /**
     * Field ids 1 to 4 match the reader's case labels. cost carries the map type code, matching
     * the TType.MAP check in a(TProtocol), and the other fields carry the string code.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short)1);
    private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte) 11, (short)2);
    private static final TField COST_FIELD_DESC = new TField("cost", (byte) 13, (short)3);
    private static final TField MUSIC_FIELD_DESC = new TField("music", (byte) 11, (short)4);

    public String id;
    public String activityId;
    /**
     * Key identity rests on Resource2's own equals and hashCode, which HashMap uses to merge keys.
     */
    public HashMap<com.telrilin.projectx.protocol.common.cost.Resource2, Long> cost;
    public String music;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    /**
     * An empty but non-null map counts as set.
     */
    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FingerprintsContext)
            return this.equals((FingerprintsContext)that);
        return false;
    }

    /**
     * Uses the same presence rule for each field: both absent passes, one-sided presence fails,
     * and both present compares values. cost uses HashMap.equals, which matches entries regardless
     * of insertion order.
     */
    private boolean equals(FingerprintsContext that) {
        if (that == null)
            return false;

        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }

        boolean this_present_activityId = true && this.isSetActivityId();
        boolean that_present_activityId = true && that.isSetActivityId();
        if (this_present_activityId || that_present_activityId) {
            if (!(this_present_activityId && that_present_activityId))
                return false;
            if (!this.activityId.equals(that.activityId))
                return false;
        }

        boolean this_present_cost = true && this.isSetCost();
        boolean that_present_cost = true && that.isSetCost();
        if (this_present_cost || that_present_cost) {
            if (!(this_present_cost && that_present_cost))
                return false;
            if (!this.cost.equals(that.cost))
                return false;
        }

        boolean this_present_music = true && this.isSetMusic();
        boolean that_present_music = true && that.isSetMusic();
        if (this_present_music || that_present_music) {
            if (!(this_present_music && that_present_music))
                return false;
            if (!this.music.equals(that.music))
                return false;
        }

        return true;
    }

    /**
     * A present field adds 131071 followed by its own hash; an absent field adds only 524287. The
     * cost contribution is the HashMap hash, the sum of its entry hashes, so entry order never
     * changes it.
     */
    @Override public int hashCode() {
        int hashCode = 1;
        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + id.hashCode();
        hashCode = hashCode * 8191 + ((isSetActivityId()) ? 131071 : 524287);
        if (isSetActivityId())
            hashCode = hashCode * 8191 + activityId.hashCode();
        hashCode = hashCode * 8191 + ((isSetCost()) ? 131071 : 524287);
        if (isSetCost())
            hashCode = hashCode * 8191 + cost.hashCode();
        hashCode = hashCode * 8191 + ((isSetMusic()) ? 131071 : 524287);
        if (isSetMusic())
            hashCode = hashCode * 8191 + music.hashCode();
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.e();
        while (true)
        {
            TField field;
            field = iprot.g();
            if (field.b == TType.STOP) {
                break;
            }
            switch (field.c)
            {
                case 1: // id
                    if (field.b == TType.STRING) {
                        this.id = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2: // activityId
                    if (field.b == TType.STRING) {
                        this.activityId = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3: // cost
                    if (field.b == TType.MAP) {
                        {
                            // The loop runs _map0.c times, and the HashMap is presized to twice
                            // that count. A second cost field in the stream replaces this map
                            // wholesale rather than merging into it.
                            TMap _map0 = iprot.h();
                            this.cost = new HashMap<Resource2,Long>(2*_map0.c);
                            for (int _i1 = 0; _i1 < _map0.c; ++_i1)
                            {
                                Resource2 _key2;
                                long _val3;
                                // Each key is a fresh Resource2 handed iprot through its a method;
                                // the long value then comes from iprot.o(). A key equal to an
                                // earlier one replaces that entry, so the map can end up with
                                // fewer than _map0.c entries.
                                _key2 = new Resource2();
                                _key2.a(iprot);
                                _val3 = iprot.o();
                                this.cost.put(_key2, new Long(_val3));
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4: // music
                    if (field.b == TType.STRING) {
                        this.music = iprot.q();
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                // Unknown ids are consumed and dropped, so extra fields do not break the read.
                default:
                    TProtocolUtil.skip(iprot, field.b);
                    break;
            }
        }
        iprot.f();
        a();
    }

    /**
     * id and activityId always print, showing "null" when absent; cost and music print only when
     * non-null. cost renders through HashMap.toString, which shows each Resource2 key through its
     * own toString.
     */
    @Override public String toString() {
        StringBuffer sb = new StringBuffer("TFingerprintsContext(");
        boolean first = true;

        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }
        first = false;
        if (isSetCost()) {
            if (!first) sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
            first = false;
        }
        if (isSetMusic()) {
            if (!first) sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(id, "id");
        if (!isSetActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(activityId, "activityId");
        if (cost != null) {
            a(cost, "cost");
        }
    }
}
