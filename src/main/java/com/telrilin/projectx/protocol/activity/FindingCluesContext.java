/*
 * Describes a clue-finding context: required id and activityId, plus optional difficulty, resource
 * cost map and music. Reference fields count as set when non-null. difficulty is a primitive int,
 * so a one-slot boolean vector records whether it was read, and equals, hashCode and toString
 * consult that flag rather than the value. a(iprot) fills fields by numbers 1 to 5 from the
 * protocol reader and ends with a(), which throws when id or activityId is null.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class FindingCluesContext extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * The read switch tests these same number and type byte pairs, for example difficulty with
     * number 3 and byte 8.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TFindingCluesContext");
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c DIFFICULTY_FIELD_DESC = new org.apache.thrift.protocol.c("difficulty", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte) 13, (short) 4);
    private static final org.apache.thrift.protocol.c MUSIC_FIELD_DESC = new org.apache.thrift.protocol.c("music", (byte) 11, (short) 5);
    /**
     * <pre>
     * Cost
     * </pre>
     */
    public HashMap<Resource2, Long> cost;
    public String music;
    /**
     * A primitive int, so its default 0 cannot signal absence. The flag
     * __isset_vector[__DIFFICULTY_ISSET_ID] must be true for difficulty to count, and in this
     * class only the read method sets it.
     */
    private int difficulty;
    // isset id assignments
    private static final int __DIFFICULTY_ISSET_ID = 0;
    /**
     * One slot per primitive field; slot 0 belongs to difficulty.
     */
    private boolean[] __isset_vector = new boolean[1];
    public String id;
    public String activityId;

    public FindingCluesContext() {
    }

    /**
     * Sets only the required pair. difficulty stays 0 with its flag false, and cost and music stay
     * null.
     */
    public FindingCluesContext(
            String id,
            String activityId) {
        this();
        this.id = id;

        this.activityId = activityId;

    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasActivityId() {
        return this.activityId != null;
    }

    private boolean hasCost() {
        return this.cost != null;
    }

    private boolean hasMusic() {
        return this.music != null;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof FindingCluesContext)) {
            return false;
        }
        FindingCluesContext other = (FindingCluesContext) otherObject;
        // difficulty compares by its flag first, so an unset 0 and a read 0 are unequal. When both
        // flags are true, the ints are compared with ==.
        return other != null && (!(hasId() || other.hasId()) || (hasId() && other.hasId() && id.equals(other.id))) && (!(hasActivityId() || other.hasActivityId()) || (hasActivityId() && other.hasActivityId() && activityId.equals(other.activityId))) && (!(__isset_vector[__DIFFICULTY_ISSET_ID] || other.__isset_vector[__DIFFICULTY_ISSET_ID]) || (__isset_vector[__DIFFICULTY_ISSET_ID] && other.__isset_vector[__DIFFICULTY_ISSET_ID] && difficulty == other.difficulty)) && (!(hasCost() || other.hasCost()) || (hasCost() && other.hasCost() && cost.equals(other.cost))) && (!(hasMusic() || other.hasMusic()) || (hasMusic() && other.hasMusic() && music.equals(other.music)));
    }

    @Override
    public int hashCode() {
        // Same marker scheme as the other fields, except difficulty adds its raw int instead of a
        // hashCode. Example: a set difficulty of 3 adds marker 131071, then the hash becomes
        // hash*8191 + 3.
        int setHash = 131071;
        int hash = (hasId() ? setHash : 524287) + 8191;
        hash = (hasId() ? hash * 8191 + id.hashCode() : hash) * 8191;
        hash = (hasActivityId() ? setHash : 524287) + hash;
        hash = (hasActivityId() ? hash * 8191 + activityId.hashCode() : hash) * 8191;
        hash = (__isset_vector[__DIFFICULTY_ISSET_ID] ? setHash : 524287) + hash;
        hash = (__isset_vector[__DIFFICULTY_ISSET_ID] ? hash * 8191 + difficulty : hash) * 8191;
        hash = (hasCost() ? setHash : 524287) + hash;
        // The cost step also adds music's marker; the final line then adds only music's value
        // term.
        hash = (hasCost() ? hash * 8191 + cost.hashCode() : hash) * 8191 + (hasMusic() ? setHash : 524287);
        return hasMusic() ? hash * 8191 + music.hashCode() : hash;
    }

    /**
     * Reads this struct from the protocol and validates it.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot)
            throws TException {
        iprot.e();

        while (true) {
            // Stops when a field's type byte b is 0. field.c picks the case, and mismatched or
            // unknown fields go to i.a with their type byte.
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case (short) 1:
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 2:
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 3:
                    if (field.b == 8) {
                        // Value and flag are set together. A repeated difficulty field overwrites
                        // the value, and the flag stays true.
                        this.difficulty = iprot.n();
                        this.__isset_vector[__DIFFICULTY_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 4:
                    if (field.b == 13) {
                        org.apache.thrift.protocol.e mapHeader = iprot.h();
                        // The new map, sized to twice the count c, replaces any earlier cost. Each
                        // Resource2 key is filled by its own a(iprot), and among keys that are
                        // equal, the later value wins.
                        this.cost = new HashMap<Resource2, Long>(mapHeader.c * 2);
                        for (int index = 0; index < mapHeader.c; index++) {
                            Resource2 key = new Resource2();
                            key.a(iprot);
                            long value = iprot.o();
                            this.cost.put(key, new Long(value));
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 5:
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }

        iprot.f();

        // Called only after the loop and iprot.f(), so the input is fully consumed before
        // validation can throw.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFindingCluesContext(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }

        // Printed only when the flag is true and with no null check, e.g. ", difficulty:0" for an
        // explicitly read zero.
        if (__isset_vector[__DIFFICULTY_ISSET_ID]) {
            sb.append(", ");
            sb.append("difficulty:");
            sb.append(this.difficulty);
        }

        if (hasCost()) {
            sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }

        if (hasMusic()) {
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
     * Checks that the required fields are set.
     */
    @Override
    public final void a()
            throws TProtocolException {
        // id is checked before activityId; the thrown message embeds toString() of the partly
        // filled object.
        if (!hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.id, "id");

        if (!hasActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.activityId, "activityId");

        // cost is passed to a(value, name) only when non-null. difficulty and music are not
        // inspected at all.
        if (this.cost != null) {
            a(this.cost, "cost");
        }

    }

}
