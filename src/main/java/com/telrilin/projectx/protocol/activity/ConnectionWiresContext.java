/*
 * Holds one record of four fields, a pair of required strings, an optional cost map and an
 * optional music string, and fills it from a Thrift protocol reader. a(iprot) routes each header
 * by numeric id to the matching field when its type byte agrees with the descriptors, and calls
 * a() at the end, which requires id and activityId. Every field counts as set when non-null, a
 * rule that equals, hashCode and toString share. The two-argument constructor sets only the
 * required pair.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class ConnectionWiresContext extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Same name as the literal that opens toString output.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TConnectionWiresContext");
    /**
     * Ids 1 to 4 are the case labels in a(iprot); each type byte is what that case requires: 11
     * for the strings and 13 for the cost map.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte) 13, (short) 3);
    private static final org.apache.thrift.protocol.c MUSIC_FIELD_DESC = new org.apache.thrift.protocol.c("music", (byte) 11, (short) 4);
    public String id;
    public String activityId;
    /**
     * Optional; each key is a fresh Resource2 read by its own a(iprot), paired with the long read
     * right after it.
     */
    public HashMap<Resource2, Long> cost;
    public String music;

    /**
     * Leaves every field null, so a() fails until id and activityId are assigned or read.
     */
    public ConnectionWiresContext() {
    }

    /**
     * Calls this() and sets only the required pair; null arguments still fail a().
     */
    public ConnectionWiresContext(String id, String activityId) {
        this();
        this.id = id;
        this.activityId = activityId;
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    private boolean isId() {
        return this.id != null;
    }

    /**
     * Returns true if field activityId is set (has been assigned a value) and false otherwise
     */
    private boolean isActivityId() {
        return this.activityId != null;
    }

    /**
     * Returns true if field cost is set (has been assigned a value) and false otherwise
     */
    private boolean isCost() {
        return this.cost != null;
    }

    /**
     * Returns true if field music is set (has been assigned a value) and false otherwise
     */
    private boolean isMusic() {
        return this.music != null;
    }

    /**
     * Returns false at the first field where one side is null and the other is not, or where both
     * are set but unequal. Two null cost maps match, while a null map against an empty one does
     * not.
     */
    @Override
    public boolean equals(Object _that) {
        boolean result = false;
        if (_that != null) {
            if (_that instanceof ConnectionWiresContext) {
                ConnectionWiresContext that = (ConnectionWiresContext) _that;
                {
                    if (that != null) {
                        if (true) {
                            boolean this_present_id = isId();
                            boolean that_present_id = that.isId();
                            if (this_present_id || that_present_id) {
                                boolean bothPresent = this_present_id && that_present_id;
                                if (!(bothPresent && this.id.equals(that.id))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_activityId = isActivityId();
                            boolean that_present_activityId = that.isActivityId();
                            if (this_present_activityId || that_present_activityId) {
                                boolean bothPresent = this_present_activityId && that_present_activityId;
                                if (!(bothPresent && this.activityId.equals(that.activityId))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_cost = isCost();
                            boolean that_present_cost = that.isCost();
                            if (this_present_cost || that_present_cost) {
                                boolean bothPresent = this_present_cost && that_present_cost;
                                // Uses HashMap.equals, so entry order does not matter and matching
                                // keys depends on Resource2's equals.
                                if (!(bothPresent && this.cost.equals(that.cost))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_music = isMusic();
                            boolean that_present_music = that.isMusic();
                            if (this_present_music || that_present_music) {
                                boolean bothPresent = this_present_music && that_present_music;
                                if (!(bothPresent && this.music.equals(that.music))) {
                                    result = false;
                                    return result;
                                }
                            }
                        }
                    }
                }
                {
                    // Reached only after all four fields have matched.
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Each field contributes a marker (131071 set, 524287 null) and, when set, its own hash, with
     * the total multiplied by 8191 per step and overflow wrapping. With id "x" the first steps
     * give 139262 and then 139262*8191+120 = 1140695162.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + ((isId()) ? 131071 : 524287);
        if (isId()) hash = hash * 8191 + id.hashCode();
        hash = hash * 8191 + ((isActivityId()) ? 131071 : 524287);
        if (isActivityId()) hash = hash * 8191 + activityId.hashCode();
        hash = hash * 8191 + ((isCost()) ? 131071 : 524287);
        if (isCost()) hash = hash * 8191 + cost.hashCode();
        hash = hash * 8191 + ((isMusic()) ? 131071 : 524287);
        if (isMusic()) hash = hash * 8191 + music.hashCode();
        return hash;
    }

    /**
     * Fills this object in place between iprot.e() and iprot.f(). A repeated id keeps the later
     * value, and fields missing from the input keep their prior values for a() to check.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        org.apache.thrift.protocol.c field;
        iprot.e();
        while (true) {
            field = iprot.g();
            // A header whose b is 0 ends the loop; c selects the case.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    /* id */
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // On a wrong type byte, the field is left alone and the header's type goes
                        // to i.a, as with unknown ids.
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    /* activityId */
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    /* cost */
                    if (field.b == 13) {
                        {
                            org.apache.thrift.protocol.e map = iprot.h();
                            // Capacity is twice the entry count, for example 4 for 2 entries. Each
                            // read builds a new map, so a repeated cost field replaces the earlier
                            // one rather than merging.
                            this.cost = new HashMap<Resource2, Long>(2 * map.c);
                            for (int i = 0; i < map.c; ++i) {
                                Resource2 key;
                                key = new Resource2();
                                // Each entry is read key first, then long. If two keys are equal,
                                // the later put overwrites the earlier value.
                                key.a(iprot);
                                long value;
                                value = iprot.o();
                                this.cost.put(key, new Long(value));
                            }
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 4:
                    /* music */
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                // Ids outside 1 to 4 are not stored.
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
        // a() runs only after the struct's end is read, so a missing required field throws after
        // the input has been consumed.
        iprot.f();
        // check required fields
        a();
    }

    @Override
    public String toString() {
        // Always prints id and activityId, using null when missing, and then cost and music only
        // when non-null. For example, TConnectionWiresContext(id:a, activityId:b, music:m) when
        // cost is null.
        StringBuffer sb = new StringBuffer("TConnectionWiresContext");
        sb.append("(");
        boolean first = true;
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // Every field printed after the first is preceded by ", ".
        first = false;
        if (!first) sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }
        first = false;
        // An unset cost is omitted rather than printed as null; music is handled the same way.
        if (isCost()) {
            if (!first) sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
            first = false;
        }
        if (isMusic()) {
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

    /**
     * Throws TProtocolException for the first of id or activityId that is null, embedding the
     * record's toString text. Otherwise each is passed with its name to the inherited two-argument
     * a, and cost follows only when non-null; music is not passed.
     */
    @Override
    public final void a() throws TProtocolException {
        // check for required fields
        if (!isId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        if (this.cost != null) a(this.cost, "cost");
    }

}
