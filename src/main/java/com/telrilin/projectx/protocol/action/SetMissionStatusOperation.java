/*
 * Holds a mission id string and a ToggleState status; both fields are private and, in the code
 * shown, are assigned only while reading from a Thrift stream through a(g). The read loop stops at
 * the field whose type byte is 0 and then calls the validator a(). That validator throws
 * TProtocolException if either field is still null, checking missionId first. Presence means
 * non-null throughout, and equals, hashCode and toString each cover both fields in id order.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.toggle.ToggleState;

public class SetMissionStatusOperation extends i implements b {
    private static final k structDesc;
    /**
     * The descriptors give missionId id 1 with type code 11 and status id 2 with type code 8, and
     * the read switch checks the same pairs.
     */
    private static final c missionIdField;
    private static final c statusField;
    private String missionId;
    private ToggleState status;

    static {
        structDesc = new k("TSetMissionStatusOperation");
        missionIdField = new c("missionId", (byte)11, (short)1);
        statusField = new c("status", (byte)8, (short)2);
    }

    public SetMissionStatusOperation() {
    }

    private boolean hasMissionId() {
        return this.missionId != null;
    }

    private boolean hasStatus() {
        return this.status != null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        // Two instances are equal when each field is null in both or equal in both; a null on only
        // one side makes them unequal.
        if (obj != null && obj instanceof SetMissionStatusOperation) {
            SetMissionStatusOperation setMissionStatusOperation = (SetMissionStatusOperation)obj;
            if (setMissionStatusOperation != null) {
                boolean thisHasMissionId = this.hasMissionId();
                boolean otherHasMissionId = setMissionStatusOperation.hasMissionId();
                if (!thisHasMissionId && !otherHasMissionId
                        || thisHasMissionId && otherHasMissionId
                        && this.missionId.equals(setMissionStatusOperation.missionId)) {
                    boolean thisHasStatus = this.hasStatus();
                    boolean otherHasStatus = setMissionStatusOperation.hasStatus();
                    if (!thisHasStatus && !otherHasStatus
                            || thisHasStatus && otherHasStatus && this.status.equals(setMissionStatusOperation.status)) {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each optional field adds a presence marker before its value.
        int hash = this.hasMissionId() ? 131071 : 524287;
        // Example: with missionId null the seed is 524287 + 8191 = 532478, and the status marker
        // is mixed in next after multiplying by 8191.
        hash += 8191;
        if (this.hasMissionId()) {
            hash = hash * 8191 + this.missionId.hashCode();
        }
        hash = hash * 8191 + (this.hasStatus() ? 131071 : 524287);
        if (this.hasStatus()) {
            // status contributes its value field, not the enum's own hashCode.
            hash = hash * 8191 + this.status.value;
        }
        return hash;
    }

    @Override
    public final void a(g protocol) throws TException {
        protocol.e();
        do {
            c field;
            // Type byte 0 closes the struct, and validation then rejects a stream that lacked
            // either field.
            if ((field = protocol.g()).b == 0) {
                protocol.f();
                this.a();
                return;
            }
            switch (field.c) {
                default: {
                    // Ids other than 1 and 2 go to the library helper with their wire type and
                    // leave both fields as they were.
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 1: {
                    if (field.b == 11) {
                        this.missionId = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 2: {
                    if (field.b == 8) {
                        // ToggleState.fromValue converts the stream value; if it yields null,
                        // status still counts as absent and validation fails at the end of the
                        // struct.
                        this.status = ToggleState.fromValue(protocol.n());
                    } else {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                }
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TSetMissionStatusOperation(");
        stringBuffer.append("missionId:");
        if (this.missionId == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.missionId);
        }
        stringBuffer.append(", ");
        stringBuffer.append("status:");
        if (this.status == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.status);
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // The message includes toString output, in which unset fields print as null.
        if (!this.hasMissionId()) {
            throw new TProtocolException("Required field 'missionId' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.missionId, "missionId");
        if (!this.hasStatus()) {
            throw new TProtocolException("Required field 'status' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.status, "status");
    }
}
