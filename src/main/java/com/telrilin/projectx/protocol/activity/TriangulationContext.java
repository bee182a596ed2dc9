/*
 * Holds two required strings, an optional map from Resource2 keys to long amounts and an optional
 * string, all filled from a g stream. a(g) reads field headers until one whose b is 0, assigning
 * each field whose c id and b code match its case. It then calls a(), which throws
 * TProtocolException unless id and activityId are non-null. equals, hashCode and toString all
 * treat a null field as unset.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class TriangulationContext extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TTriangulationContext");
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 1);
    private static final c ACTIVITY_ID_FIELD_DESC = new c("activityId", (byte) 11, (short) 2);
    private static final c COST_FIELD_DESC = new c("cost", (byte) 13, (short) 3);
    private static final c MUSIC_FIELD_DESC = new c("music", (byte) 11, (short) 4);
    /**
     * The four fields are public, so callers may assign them directly. Null is the only unset
     * marker, and the isSet methods below only test for null.
     */
    public String id;
    public String activityId;
    public HashMap<Resource2, Long> cost;
    public String music;

    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetActivityId() {
        return this.activityId != null;
    }

    /**
     * An empty cost map still counts as set; only null is unset.
     */
    private boolean isSetCost() {
        return this.cost != null;
    }

    private boolean isSetMusic() {
        return this.music != null;
    }

    /**
     * Compares field by field in declaration order. A field null on one side and set on the other
     * makes the objects unequal, and both null counts as equal. Set values are compared with
     * equals, so the cost maps must hold the same mappings.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof TriangulationContext)) {
            return false;
        }
        TriangulationContext p = (TriangulationContext) that;
        if (p == null) {
            return false;
        }
        boolean this_present_id = isSetId();
        boolean that_present_id = p.isSetId();
        if (this_present_id || that_present_id) {
            if (!this_present_id || !that_present_id) {
                return false;
            }
            if (!this.id.equals(p.id)) {
                return false;
            }
        }
        boolean this_present_activityId = isSetActivityId();
        boolean that_present_activityId = p.isSetActivityId();
        if (this_present_activityId || that_present_activityId) {
            if (!this_present_activityId || !that_present_activityId) {
                return false;
            }
            if (!this.activityId.equals(p.activityId)) {
                return false;
            }
        }
        boolean this_present_cost = isSetCost();
        boolean that_present_cost = p.isSetCost();
        if (this_present_cost || that_present_cost) {
            if (!this_present_cost || !that_present_cost) {
                return false;
            }
            if (!this.cost.equals(p.cost)) {
                return false;
            }
        }
        boolean this_present_music = isSetMusic();
        boolean that_present_music = p.isSetMusic();
        if (this_present_music || that_present_music) {
            if (!this_present_music || !that_present_music) {
                return false;
            }
            if (!this.music.equals(p.music)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field adds a marker, 131071 when set or 524287 when null, then its own hash when
        // set. The repeated multiplication by 8191 wraps in int arithmetic, so the result may be
        // negative.
        int hashCode = (isSetId() ? 131071 : 524287) + 8191;
        if (isSetId()) {
            hashCode = hashCode * 8191 + this.id.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetActivityId() ? 131071 : 524287);
        if (isSetActivityId()) {
            hashCode = hashCode * 8191 + this.activityId.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetCost() ? 131071 : 524287);
        if (isSetCost()) {
            hashCode = hashCode * 8191 + this.cost.hashCode();
        }
        hashCode = hashCode * 8191 + (isSetMusic() ? 131071 : 524287);
        if (isSetMusic()) {
            hashCode = hashCode * 8191 + this.music.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(g iprot) throws TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            if (field.b != (byte) 0) {
                switch (field.c) {
                    case (byte) 1:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            // A repeated field id overwrites the earlier value. A header with a
                            // matching id but a different b code is passed to i.a(iprot, field.b)
                            // instead of being assigned.
                            this.id = iprot.q();
                            break;
                        }
                    case (byte) 2:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.activityId = iprot.q();
                            break;
                        }
                    case (byte) 3:
                        if (field.b != (byte) 13) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            // Each of the _map2.c entries is read as a fresh Resource2 key, on
                            // which a(iprot) is called, followed by a long from iprot.o() as its
                            // value.
                            e _map2 = iprot.h();
                            // The capacity is twice the entry count, and a negative count makes
                            // the HashMap constructor throw IllegalArgumentException. Keys that
                            // Resource2.equals treats as equal collapse into one entry holding the
                            // later value.
                            this.cost = new HashMap<>(_map2.c * 2);
                            for (int _i = 0; _i < _map2.c; _i++) {
                                Resource2 _key = new Resource2();
                                _key.a(iprot);
                                this.cost.put(_key, Long.valueOf(iprot.o()));
                            }
                            break;
                        }
                    case (byte) 4:
                        if (field.b != (byte) 11) {
                            i.a(iprot, field.b);
                            break;
                        } else {
                            this.music = iprot.q();
                            break;
                        }
                    default:
                        i.a(iprot, field.b);
                        break;
                }
            } else {
                iprot.f();
                // Required-field checks run only after the whole struct has been consumed. A
                // missing id or activityId therefore throws with the other fields already
                // assigned.
                a();
                return;
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TTriangulationContext(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // id and activityId are always printed, as null when unset, while cost and music appear
        // only when non-null.
        sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }
        if (isSetCost()) {
            sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }
        if (isSetMusic()) {
            sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks id before activityId, so when both are missing the message names id. cost goes
     * through the two-argument a only when non-null, and music is not checked at all.
     */
    @Override
    public final void a() throws TProtocolException {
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
