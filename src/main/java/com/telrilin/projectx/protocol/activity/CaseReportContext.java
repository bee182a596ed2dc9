/*
 * Holds a case report context filled from a Thrift TProtocol: two required strings, an optional
 * map from Resource2 to long amounts, and an optional music string. a(TProtocol) takes TField
 * headers in a loop until one whose b value is 0, switches on field.c against the numbers 1 to 4
 * used in the descriptors, stores the values whose b matches and skips the rest, then calls a() to
 * reject the object if a required string is missing. equals and hashCode both treat a null field
 * as absent, so they agree field by field.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class CaseReportContext extends org.apache.thrift.i implements org.apache.thrift.b {

    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TCaseReportContext");

    /**
     * Number 1 matches case 1 in a(TProtocol), and the descriptor name "id" is the label that
     * toString and a() print for contextId.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 11, (short) 1);

    private static final org.apache.thrift.protocol.TField ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("activityId", (byte) 11, (short) 2);

    private static final org.apache.thrift.protocol.TField COST_FIELD_DESC = new org.apache.thrift.protocol.TField("cost", (byte) 13, (short) 3);

    private static final org.apache.thrift.protocol.TField MUSIC_FIELD_DESC = new org.apache.thrift.protocol.TField("music", (byte) 11, (short) 4);

    /**
     * Required: a() throws TProtocolException if this is still null after reading.
     */
    public String contextId;

    public String activityId;

    /**
     * Optional, and null means absent; HashMap equality and hashing rely on Resource2's own equals
     * and hashCode for the keys.
     */
    public HashMap<Resource2, Long> cost;

    public String music;

    /**
     * Presence depends only on null, so an empty string or an empty map still counts as set.
     */
    private boolean hasContextId() {
        return this.contextId != null;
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
    public boolean equals(Object that) {
        // Objects are equal only if, for every field, both are null or both are set and equal; one
        // null and one set value gives false, so a context with music "x" differs from one with
        // music null even if everything else matches.
        if ((that != null) && (that instanceof CaseReportContext)) {
            CaseReportContext typedThat = (CaseReportContext) that;
            if (typedThat != null) {
                boolean this_present_contextId = hasContextId();
                boolean that_present_contextId = typedThat.hasContextId();
                if ((this_present_contextId) || (that_present_contextId)) {
                    if ((!this_present_contextId) || (!that_present_contextId) || (!this.contextId.equals(typedThat.contextId))) {
                        return false;
                    }

                }

                boolean this_present_activityId = hasActivityId();
                boolean that_present_activityId = typedThat.hasActivityId();
                if ((this_present_activityId) || (that_present_activityId)) {
                    if ((!this_present_activityId) || (!that_present_activityId) || (!this.activityId.equals(typedThat.activityId))) {
                        return false;
                    }

                }

                boolean this_present_cost = hasCost();
                boolean that_present_cost = typedThat.hasCost();
                if ((this_present_cost) || (that_present_cost)) {
                    if ((!this_present_cost) || (!that_present_cost) || (!this.cost.equals(typedThat.cost))) {
                        return false;
                    }

                }

                boolean this_present_music = hasMusic();
                boolean that_present_music = typedThat.hasMusic();
                if ((this_present_music) || (that_present_music)) {
                    if ((!this_present_music) || (!that_present_music) || (!this.music.equals(typedThat.music))) {
                        return false;
                    }

                }

                return true;
            }

        }

        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;

        boolean present_contextId = hasContextId();
        // Each field first adds a presence marker, 131071 when set and 524287 when null, then its
        // own hash if set; with contextId set the value becomes 1 * 8191 + 131071 = 139262 before
        // the string hash is folded in, and later steps wrap silently past int range.
        hashCode = hashCode * 8191 + (present_contextId ? 131071 : 524287);

        if (present_contextId) {
            hashCode = hashCode * 8191 + this.contextId.hashCode();
        }

        boolean present_activityId = hasActivityId();
        hashCode = hashCode * 8191 + (present_activityId ? 131071 : 524287);

        if (present_activityId) {
            hashCode = hashCode * 8191 + this.activityId.hashCode();
        }

        boolean present_cost = hasCost();
        hashCode = hashCode * 8191 + (present_cost ? 131071 : 524287);

        if (present_cost) {
            hashCode = hashCode * 8191 + this.cost.hashCode();
        }

        boolean present_music = hasMusic();
        hashCode = hashCode * 8191 + (present_music ? 131071 : 524287);

        if (present_music) {
            hashCode = hashCode * 8191 + this.music.hashCode();
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        org.apache.thrift.protocol.TField field;
        iprot.e();
        // The loop ends only on a header whose b value is 0; any other header is either stored
        // under its case or passed to TProtocolUtil.skip, so a value under a known number whose b
        // does not match is dropped rather than misread.
        while (true) {
            field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    if (field.b == 11) {
                        this.contextId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 13) {
                        org.apache.thrift.protocol.TMap costMap = iprot.h();
                        // Capacity is twice costMap.c; a negative c, or one whose double overflows
                        // int, makes the HashMap constructor throw IllegalArgumentException before
                        // any entry is read.
                        this.cost = new HashMap<Resource2, Long>(
                                2 * costMap.c);
                        // Each entry fills a new Resource2 through its a method and then takes the
                        // long, in that order; when two keys are equal, put keeps the later
                        // amount, so three entries whose first and third keys match leave two
                        // entries.
                        for (int index = 0; index < costMap.c; index++) {
                            Resource2 resource;
                            long amount;
                            resource = new Resource2();
                            resource.a(iprot);
                            amount = iprot.o();

                            this.cost.put(resource, new Long(amount));
                        }

                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 4:
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                // Numbers other than 1 to 4 are skipped, so extra fields do not stop the read.
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.b);
            }
        }

        iprot.f();

        // Validation runs after the loop and iprot.f(), so a missing required field throws
        // TProtocolException only after the struct's fields have been consumed, and the fields
        // already read stay assigned.
        a();
    }

    @Override
    public String toString() {
        // Required fields print even when null because a() puts this text in its error messages;
        // cost and music appear only when non-null.
        StringBuffer sb = new StringBuffer("TCaseReportContext(");

        sb.append("id:");
        if (this.contextId == null) {
            sb.append("null");
        } else {
            sb.append(this.contextId);
        }

        sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }

        // optional fields are only printed when set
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

    @Override
    public final void a() throws TProtocolException {
        // contextId is checked before activityId, so when both are missing only the "id" error is
        // raised.
        if (!hasContextId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.contextId, "id");

        if (!hasActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.activityId, "activityId");

        // cost goes to the inherited check only when present, and music is not checked at all.
        if (this.cost != null) {
            a(this.cost, "cost");
        }
    }
}
