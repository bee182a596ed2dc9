/*
 * Holds a record of a result code, a string id and a long value, and rebuilds it from a Thrift
 * protocol. a(g) walks the incoming fields and keeps each one whose type byte matches its
 * descriptor. It skips every other field, then calls a(), so a record lacking any of the three
 * fields is rejected with a TProtocolException whose message embeds toString(). equals and
 * hashCode treat a null authType or socialId as a state of its own, not as an error.
 */
package com.telrilin.projectx.protocol.leaderboard;

import com.telrilin.projectx.protocol.rpc.ResultCode;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class HogLeaderboardPosition
    extends i
    implements b
{
    private static final k STRUCT_DESC = new k("THogLeaderboardPosition");
    /**
     * The byte and short passed to each descriptor are the type and id that a(g) checks on input:
     * authType is id 1 with type 8, socialId is id 2 with type 11, and value is id 3 with type 10.
     */
    private static final c AUTH_TYPE_FIELD_DESC = new c("authType", (byte) 8, (short) 1);
    private static final c SOCIAL_ID_FIELD_DESC = new c("socialId", (byte) 11, (short) 2);
    private static final c VALUE_FIELD_DESC = new c("value", (byte) 10, (short) 3);
    public ResultCode authType;
    public String socialId;
    public long value;
    /**
     * Tracks whether value has been read, since a long cannot be null. Only a(g) sets it, so an
     * object whose value is assigned in code still fails a() unless it was read from a protocol.
     */
    private boolean[] issetFlags = new boolean[1];

    private boolean hasAuthType() {
        return this.authType != null;
    }

    private boolean hasSocialId() {
        return this.socialId != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (!(that instanceof HogLeaderboardPosition)) {
            return false;
        }
        HogLeaderboardPosition other = (HogLeaderboardPosition) that;
        if (other == null) {
            return false;
        }
        boolean thisHasAuthType = hasAuthType();
        boolean thatHasAuthType = other.hasAuthType();
        // A field that is absent on both sides counts as matching, while a field absent on exactly
        // one side makes the objects unequal.
        if ((thisHasAuthType) || (thatHasAuthType)) {
            if (!thisHasAuthType) {
                return false;
            }
            if (!thatHasAuthType) {
                return false;
            }
            if (!this.authType.equals(other.authType)) {
                return false;
            }
        }
        boolean thisHasSocialId = hasSocialId();
        boolean thatHasSocialId = other.hasSocialId();
        if ((thisHasSocialId) || (thatHasSocialId)) {
            if (!thisHasSocialId) {
                return false;
            }
            if (!thatHasSocialId) {
                return false;
            }
            if (!this.socialId.equals(other.socialId)) {
                return false;
            }
        }
        // value is compared directly, without issetFlags, so an unread value of 0 equals a read
        // value of 0.
        if (this.value != other.value) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Each nullable field first adds a marker: 131071 when present, 524287 when absent. So a
        // null socialId hashes differently from an empty one, whose String hash is 0. The int
        // arithmetic wraps on overflow.
        hash = hash * 8191 + (hasAuthType() ? 131071 : 524287);
        if (hasAuthType()) {
            hash = hash * 8191 + this.authType.code;
        }
        hash = hash * 8191 + (hasSocialId() ? 131071 : 524287);
        if (hasSocialId()) {
            hash = hash * 8191 + this.socialId.hashCode();
        }
        hash = hash * 8191 + org.apache.thrift.c.a(this.value);
        return hash;
    }

    // Reads the struct fields from the protocol, skipping unknown or mistyped ones.
    @Override
    public final void a(g iprot)
        throws TException
    {
        iprot.e();
        for (;;) {
            c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            // field.c is matched against 1, 2 and 3, the short ids given to the descriptors above.
            // A descriptor whose b is 0 has already ended the loop.
            switch (field.c) {
                case 1:
                    if (field.b == 8) {
                        // If findByCode yields null for a code it does not know, the a() call at
                        // the end rejects the record as missing authType.
                        this.authType = ResultCode.findByCode(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    if (field.b == 11) {
                        this.socialId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    if (field.b == 10) {
                        this.value = iprot.o();
                        // Without this flag a() would reject the record even though value was
                        // read.
                        this.issetFlags[0] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Validation runs only after the whole struct has been consumed, so a missing field is
        // reported once the input has been read to its end.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("THogLeaderboardPosition(");
        sb.append("authType:");
        if (this.authType == null) {
            sb.append("null");
        }
        else {
            sb.append(this.authType);
        }
        sb.append(", ");
        sb.append("socialId:");
        if (this.socialId == null) {
            sb.append("null");
        }
        else {
            sb.append(this.socialId);
        }
        sb.append(", ");
        sb.append("value:");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    // Checks that all required fields are set.
    @Override
    public final void a()
        throws TProtocolException
    {
        // Checks run in field order, so when several fields are missing the exception names the
        // first one: authType, then socialId, then value.
        if (!hasAuthType()) {
            throw new TProtocolException("Required field 'authType' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.authType, "authType");
        if (!hasSocialId()) {
            throw new TProtocolException("Required field 'socialId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.socialId, "socialId");
        if (!this.issetFlags[0]) {
            throw new TProtocolException("Required field 'value' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.value, "value");
    }
}
