/*
 * Client side of one remote call that sends two string ids and returns either a list of
 * HogLeaderboardPosition records or a TProjectXException. Client.send_getHogLeaderboard packs the
 * ids into a getHogLeaderboard_args struct, validates it and writes it after a call header that
 * carries a new sequence number. recv_getHogLeaderboard reads the reply, checks that number, and
 * decodes a getHogLeaderboard_result, whose set field decides whether the list is returned or the
 * exception thrown. Both nested structs read themselves field by field and skip unknown ids. Sends
 * and receives must alternate, because seqId holds only the latest call's number.
 */
package com.telrilin.projectx.protocol.leaderboard;

import com.telrilin.projectx.protocol.common.TProjectXException;

import java.util.ArrayList;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.h;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.f;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public final class HogLeaderboardService {

    /**
     * Each call takes two steps, send_ then recv_, and the two steps share seqId.
     */
    public static class Client
            implements h {
        public Client(g prot) {
            // The same protocol object both writes the calls and reads the replies.
            this(prot, prot);
        }

        private Client(g iprot, g oprot) {
            this.iprot = iprot;
            this.oprot = oprot;
        }

        protected g iprot;
        protected g oprot;
        /**
         * Starts at 0 and is pre-incremented on each send, so the first call carries 1.
         * recv_getHogLeaderboard compares the reply against the current value.
         */
        protected int seqId;

        public final void send_getHogLeaderboard(String pAppId, String pHogId)
                throws TException {
            // A second send before the matching receive moves seqId on, so the earlier reply then
            // fails the sequence check in recv_getHogLeaderboard.
            oprot.a(new f("getHogLeaderboard", (byte) 1, ++seqId));
            getHogLeaderboard_args args = new getHogLeaderboard_args();
            args.appId = pAppId;
            args.hogId = pHogId;
            // Write the argument struct
            args.a();
            // args.a() throws for a null appId or hogId, so execution reaches this point only with
            // both ids set, and both field writes below happen.
            oprot.a();
            if (args.appId != null) {
                // Each value follows its descriptor from getHogLeaderboard_args. Those
                // package-private descriptors carry ids 1 and 2, which are the ids that class's
                // a(g) reads back.
                oprot.a(getHogLeaderboard_args.APP_ID_FIELD_DESC);
                oprot.a(args.appId);
            }
            if (args.hogId != null) {
                oprot.a(getHogLeaderboard_args.HOG_ID_FIELD_DESC);
                oprot.a(args.hogId);
            }
            oprot.c();
            oprot.b();
            oprot.s().a();
        }

        public final ArrayList<HogLeaderboardPosition> recv_getHogLeaderboard()
                throws TProjectXException, TException {
            f msg = iprot.d();
            // A reply header whose b is 3 is followed by a TApplicationException instead of the
            // result struct, and that exception is read from the stream and rethrown.
            if (msg.b == 3) {
                TApplicationException x = TApplicationException.a(iprot);
                throw x;
            }

            // This check runs before the result struct is read, so a mismatched reply leaves its
            // body unread on the input protocol.
            if (msg.c != seqId) {
                throw new TApplicationException(4, "getHogLeaderboard failed: out of sequence response");
            }
            getHogLeaderboard_result result = new getHogLeaderboard_result();
            result.a(iprot);

            // success takes precedence over projectXException when both are set. When neither is
            // set, the reply is reported as an unknown result with code 5.
            if (result.hasSuccess()) {
                return result.success;
            }
            if (result.projectXException != null) {
                throw result.projectXException;
            }
            throw new TApplicationException(5, "getHogLeaderboard failed: unknown result");
        }
    }

    /**
     * Reply body holding either the list under field id 0 or the exception under field id 1. Both
     * fields are private, are filled only by a(g) and are read by Client.
     */
    public static class getHogLeaderboard_result
            extends i
            implements b {
        private static final k STRUCT_DESC = new k("getHogLeaderboard_result");
        private static final c SUCCESS_FIELD_DESC = new c("success", (byte) 15, (short) 0);
        private static final c PROJECT_X_EXCEPTION_FIELD_DESC = new c("projectXException", (byte) 12, (short) 1);
        private ArrayList<HogLeaderboardPosition> success;
        private TProjectXException projectXException;

        public final boolean hasSuccess() {
            return success != null;
        }

        private boolean hasProjectXException() {
            return projectXException != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (!(that instanceof getHogLeaderboard_result)) {
                return false;
            }
            getHogLeaderboard_result other = (getHogLeaderboard_result) that;
            if (other == null) {
                return false;
            }
            boolean thisHasSuccess = hasSuccess();
            boolean thatHasSuccess = other.hasSuccess();
            if ((thisHasSuccess) || (thatHasSuccess)) {
                if (!thisHasSuccess) {
                    return false;
                }
                if (!thatHasSuccess) {
                    return false;
                }
                if (!this.success.equals(other.success)) {
                    return false;
                }
            }
            boolean thisHasProjectXException = hasProjectXException();
            boolean thatHasProjectXException = other.hasProjectXException();
            if ((thisHasProjectXException) || (thatHasProjectXException)) {
                if (!thisHasProjectXException) {
                    return false;
                }
                if (!thatHasProjectXException) {
                    return false;
                }
                if (!this.projectXException.isEqualTo(other.projectXException)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 1;
            hash = hash * 8191 + (hasSuccess() ? 131071 : 524287);
            if (hasSuccess()) {
                hash = hash * 8191 + this.success.hashCode();
            }
            hash = hash * 8191 + (hasProjectXException() ? 131071 : 524287);
            if (hasProjectXException()) {
                hash = hash * 8191 + this.projectXException.hashCode();
            }
            return hash;
        }

        // Reads the struct fields from the protocol, skipping unknown or mistyped ones.
        @Override
        public final void a(g iprot)
                throws TException {
            iprot.e();
            c field;
            while (true) {
                field = iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 0:
                        if (field.b == 15) {
                            d _list = iprot.i();
                            // _list.b serves both as the initial capacity and as the number of
                            // elements read. A count of 0 therefore yields an empty but non-null
                            // list, which hasSuccess reports as a success.
                            this.success = new ArrayList<>(_list.b);
                            for (int _i = 0; _i < _list.b; _i++) {
                                HogLeaderboardPosition _elem = new HogLeaderboardPosition();
                                // Each element validates itself at the end of its own a(g), so one
                                // element missing a required field aborts the whole reply with a
                                // TProtocolException.
                                _elem.a(iprot);
                                this.success.add(_elem);
                            }
                        } else {
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                        }
                        break;
                    case 1:
                        if (field.b == 12) {
                            this.projectXException = new TProjectXException();
                            this.projectXException.a(iprot);
                        } else {
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                }
            }
            iprot.f();
            a();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getHogLeaderboard_result(");
            sb.append("success:");
            if (this.success == null) {
                sb.append("null");
            } else {
                sb.append(this.success);
            }
            sb.append(", ");
            sb.append("projectXException:");
            if (this.projectXException == null) {
                sb.append("null");
            } else {
                sb.append(this.projectXException);
            }
            sb.append(")");
            return sb.toString();
        }

        // Checks the set fields.
        @Override
        public final void a()
                throws TProtocolException {
            // Only a present success list is checked, and an absent one is allowed because the
            // reply may carry the exception instead. A reply with neither field set passes here
            // and is turned into the unknown-result error by recv_getHogLeaderboard.
            if (this.success != null) {
                a(this.success, "success");
            }
        }
    }

    /**
     * Request body with two string fields, ids 1 and 2. The fields and descriptors are
     * package-private so that Client can fill and write them directly.
     */
    public static class getHogLeaderboard_args extends i implements b {
        private static final k STRUCT_DESC = new k("getHogLeaderboard_args");
        static final c APP_ID_FIELD_DESC = new c("appId", (byte) 11, (short) 1);
        static final c HOG_ID_FIELD_DESC = new c("hogId", (byte) 11, (short) 2);
        String appId;
        String hogId;

        private boolean hasAppId() {
            return appId != null;
        }

        private boolean hasHogId() {
            return hogId != null;
        }

        @Override
        public boolean equals(Object that) {
            if (that == null) {
                return false;
            }
            if (!(that instanceof getHogLeaderboard_args)) {
                return false;
            }
            getHogLeaderboard_args other = (getHogLeaderboard_args) that;
            if (other == null) {
                return false;
            }
            boolean thisHasAppId = hasAppId();
            boolean thatHasAppId = other.hasAppId();
            // A null id matches only another null id.
            if ((thisHasAppId) || (thatHasAppId)) {
                if (!thisHasAppId) {
                    return false;
                }
                if (!thatHasAppId) {
                    return false;
                }
                if (!this.appId.equals(other.appId)) {
                    return false;
                }
            }
            boolean thisHasHogId = hasHogId();
            boolean thatHasHogId = other.hasHogId();
            if ((thisHasHogId) || (thatHasHogId)) {
                if (!thisHasHogId) {
                    return false;
                }
                if (!thatHasHogId) {
                    return false;
                }
                if (!this.hogId.equals(other.hogId)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hash = 1;
            // Same scheme as HogLeaderboardPosition.hashCode: one presence marker per field, then
            // the string hash when the field is present.
            hash = hash * 8191 + (hasAppId() ? 131071 : 524287);
            if (hasAppId()) {
                hash = hash * 8191 + this.appId.hashCode();
            }
            hash = hash * 8191 + (hasHogId() ? 131071 : 524287);
            if (hasHogId()) {
                hash = hash * 8191 + this.hogId.hashCode();
            }
            return hash;
        }

        // Reads the struct fields from the protocol, skipping unknown or mistyped ones.
        @Override
        public final void a(g iprot)
                throws TException {
            iprot.e();
            c field ;
            while (true) {
                field= iprot.g();
                if (field.b == 0) {
                    break;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 11) {
                            this.appId = iprot.q();
                        } else {
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 11) {
                            this.hogId = iprot.q();
                        } else {
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                }
            }
            iprot.f();
            // Reading also validates, so a request lacking either id is rejected once its struct
            // has been consumed.
            a();
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer("getHogLeaderboard_args(");
            sb.append("appId:");
            if (this.appId == null) {
                sb.append("null");
            } else {
                sb.append(this.appId);
            }
            sb.append(", ");
            sb.append("hogId:");
            if (this.hogId == null) {
                sb.append("null");
            } else {
                sb.append(this.hogId);
            }
            sb.append(")");
            return sb.toString();
        }

        // Checks that all required fields are set.
        @Override
        public final void a()
                throws TProtocolException {
            // send_getHogLeaderboard calls this before writing any field, so a null appId or hogId
            // fails here, and the message names the first missing id.
            if (!hasAppId()) {
                throw new TProtocolException("Required field 'appId' is unset! Struct:" + toString(), (byte) 0);
            }
            a(this.appId, "appId");
            if (!hasHogId()) {
                throw new TProtocolException("Required field 'hogId' is unset! Struct:" + toString(), (byte) 0);
            }
            a(this.hogId, "hogId");
        }
    }
}
