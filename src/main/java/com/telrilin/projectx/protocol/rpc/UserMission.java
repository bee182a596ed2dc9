/*
 * Holds one mission record as three required fields (a mission id and a chapter id as strings, and
 * a ToggleState status) and fills them from iprot in a(iprot). The read loop assigns fields by
 * number and then calls the no-argument a(). That call throws TProtocolException naming the first
 * missing field, with toString() added to the message. equals and hashCode both treat a null field
 * as absent. UserProgress builds its missions list out of these records.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.toggle.ToggleState;

public class UserMission
        extends org.apache.thrift.i
        implements org.apache.thrift.b
{
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TUserMission");
    /**
     * The descriptors pair each field name with the same codes the read loop tests: missionId with
     * 11 and number 1, chapterId with 11 and number 2, status with 8 and number 3.
     */
    private static final org.apache.thrift.protocol.c MISSION_ID_FIELD_DESC = new org.apache.thrift.protocol.c("missionId", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c CHAPTER_ID_FIELD_DESC = new org.apache.thrift.protocol.c("chapterId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c STATUS_FIELD_DESC = new org.apache.thrift.protocol.c("status", (byte) 8, (short) 3);
    /**
     * a() requires all three public fields; null means unset, and the has* helpers test nothing
     * but null.
     */
    public String missionId;
    public String chapterId;
    public ToggleState status;

    private boolean hasMissionId() {
        return this.missionId != null;
    }

    private boolean hasChapterId() {
        return this.chapterId != null;
    }

    private boolean hasStatus() {
        return this.status != null;
    }

    @Override
    public boolean equals(Object that) {
        // Starts false and turns true only when all three nested checks pass. Each check accepts
        // both null, or both set and equal, so a set field never equals an unset one.
        boolean equals = false;
        if ((that != null) && ((that instanceof UserMission))) {
            UserMission typedThat = (UserMission) that;
            if (typedThat != null) {
                boolean this_present_missionId = hasMissionId();
                boolean that_present_missionId = typedThat.hasMissionId();

                if (((!this_present_missionId) && (!that_present_missionId)) || ((this_present_missionId) && (that_present_missionId) && (this.missionId.equals(typedThat.missionId))))
                {
                    boolean this_present_chapterId = hasChapterId();
                    boolean that_present_chapterId = typedThat.hasChapterId();
                    if (((!this_present_chapterId) && (!that_present_chapterId)) || ((this_present_chapterId) && (that_present_chapterId) && (this.chapterId.equals(typedThat.chapterId))))
                    {
                        boolean this_present_status = hasStatus();
                        boolean that_present_status = typedThat.hasStatus();
                        if (((!this_present_status) && (!that_present_status)) || ((this_present_status) && (that_present_status) && (this.status.equals(typedThat.status))))
                        {
                            equals = true;
                        }
                    }
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Each field adds a present or absent marker before its value, so an unset field and a set
        // one hash differently. With missionId unset, the first step gives 1*8191+524287 = 532478,
        // and later steps wrap around as int arithmetic does.
        hashCode = hashCode * 8191 + (hasMissionId() ? 131071 : 524287);
        if (hasMissionId()) {
            hashCode = hashCode * 8191 + this.missionId.hashCode();
        }
        hashCode = hashCode * 8191 + (hasChapterId() ? 131071 : 524287);
        if (hasChapterId()) {
            hashCode = hashCode * 8191 + this.chapterId.hashCode();
        }
        hashCode = hashCode * 8191 + (hasStatus() ? 131071 : 524287);
        if (hasStatus()) {
            // status adds its value field rather than its own hashCode.
            hashCode = hashCode * 8191 + this.status.value;
        }

        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException
    {
        iprot.e();
        // Loops until iprot.g() gives a descriptor whose b is 0. A repeated number overwrites the
        // earlier value. Numbers outside 1 to 3, or a b that does not match, go to
        // org.apache.thrift.protocol.i.a with that b, and the loop carries on.
        for (;;)
        {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c)
            {
                case 1:
                    if (field.b == 11) {
                        this.missionId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.chapterId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 8) {
                        // If fromValue gives null, status stays unset and the final a() call
                        // rejects the record.
                        this.status = ToggleState.fromValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }

        }
        iprot.f();

        // Validation runs only after the loop and iprot.f(), so a missing field is reported once
        // the whole record has gone through the loop.
        a();
    }

    @Override
    public String toString() {
        // Unset fields print as null, and this text is what a() puts into its exception messages.
        StringBuffer buffer = new StringBuffer("TUserMission(");
        buffer.append("missionId:");
        if (this.missionId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.missionId);
        }
        buffer.append(", ");
        buffer.append("chapterId:");
        if (this.chapterId == null) {
            buffer.append("null");
        } else {
            buffer.append(this.chapterId);
        }
        buffer.append(", ");
        buffer.append("status:");
        if (this.status == null) {
            buffer.append("null");
        } else {
            buffer.append(this.status);
        }
        buffer.append(")");
        return buffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks run in field order, so when several fields are unset the message names missionId.
        // Each set value is then passed, with its name, to the inherited two-argument a.
        if (!hasMissionId()) {
            throw new TProtocolException("Required field 'missionId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.missionId, "missionId");
        if (!hasChapterId()) {
            throw new TProtocolException("Required field 'chapterId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.chapterId, "chapterId");
        if (!hasStatus()) {
            throw new TProtocolException("Required field 'status' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.status, "status");
    }
}
