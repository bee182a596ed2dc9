/*
 * Holds a map from ResultCode to string and moves it to and from a Thrift protocol. The read
 * method a() loops over incoming fields, fills the map from field 1, then calls the no-argument
 * a() to reject a missing map. writeFields runs that same check before anything reaches the output
 * protocol. equals, hashCode and toString all treat a null map as the unset state, so two
 * instances with null maps are equal.
 */
package com.telrilin.projectx.protocol.common2;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.rpc.ResultCode;

public class FriendProfile extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TFriendProfile");
    /**
     * Field id 1 with Thrift type code 13, the map type that the read loop below also expects;
     * writeFields passes this descriptor to the output.
     */
    private final static org.apache.thrift.protocol.c SOCIAL_IDS_FIELD_DESC = new org.apache.thrift.protocol.c("socialIds", (byte) 13, (short) 1);

    /**
     * Required: a() throws TProtocolException when this is null. Keys are written as their int
     * code and rebuilt through ResultCode.findByCode on read.
     */
    public HashMap<ResultCode, String> socialIds;

    public FriendProfile() {
    }

    public FriendProfile(HashMap<ResultCode, String> socialIds) {
        this();
        this.socialIds = socialIds;
    }

    private boolean isSetSocialIds() {
        return socialIds != null;
    }

    public boolean equals(Object that) {
        return that != null && that instanceof FriendProfile ? isEqualTo((FriendProfile) that) : false;
    }

    public final boolean isEqualTo(FriendProfile that) {
        if (that == null) return false;
        boolean this_isset_socialIds = isSetSocialIds();
        boolean that_isset_socialIds = that.isSetSocialIds();
        // Unequal when exactly one side has a map, or when both have one and HashMap.equals says
        // they differ; both null counts as equal.
        if ((this_isset_socialIds || that_isset_socialIds) && (!this_isset_socialIds || !that_isset_socialIds || !this.socialIds.equals(that.socialIds))) return false;
        return true;
    }

    public int hashCode() {
        // With no map the result is 8191 + 524287 = 532478. With a map it is (8191 + 131071) *
        // 8191 + the map's hash, and int overflow wraps silently.
        int code = 8191 + (isSetSocialIds() ? 131071 : 524287);
        if (isSetSocialIds()) code = 8191 * code + this.socialIds.hashCode();
        return code;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            // A descriptor whose b is 0 ends the field list. Any other id, or id 1 with an
            // unexpected type, goes to org.apache.thrift.protocol.i.a with its type byte instead
            // of being stored.
            if (field.b == (byte) 0) break;
            switch(field.c) {
                case 1:
                    switch(field.b) {
                        case 13:
                            {
                                org.apache.thrift.protocol.e map = iprot.h();
                                // Capacity is twice the entry count that drives the loop. A
                                // repeated key overwrites the earlier value, so the last one read
                                // wins.
                                this.socialIds = new HashMap(map.c * 2);
                                for (int _i1 = 0; _i1 < map.c; ++_i1) {
                                    ResultCode _key1;
                                    String _val0;
                                    _key1 = ResultCode.findByCode(iprot.n());
                                    _val0 = iprot.q();
                                    this.socialIds.put(_key1, _val0);
                                }
                                break;
                            }
                        default:
                            org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Runs only after the whole struct is consumed, so a message without field 1 fails here
        // with TProtocolException rather than leaving a null map behind.
        a();
    }

    public final void writeFields(org.apache.thrift.protocol.g oprot) throws TException {
        a();
        oprot.a();
        if (this.socialIds != null) {
            oprot.a(SOCIAL_IDS_FIELD_DESC);
            // Map header with key type 8, value type 11 and the current entry count. Keys follow
            // as their int code in HashMap iteration order, which is not fixed.
            oprot.a(new org.apache.thrift.protocol.e((byte) 8, (byte) 11, this.socialIds.size()));
            for (ResultCode _iter1 : this.socialIds.keySet()) {
                oprot.a(_iter1.code);
                oprot.a(this.socialIds.get(_iter1));
            }
        }
        oprot.c();
        oprot.b();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TFriendProfile(");
        ret.append("socialIds:");
        if (this.socialIds == null) {
            ret.append("null");
        } else {
            ret.append(this.socialIds);
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checked first, so both reading and writing stop with a message that includes the
        // toString() output.
        if (!isSetSocialIds()) throw new TProtocolException("Required field 'socialIds' is unset! Struct:" + toString(), (byte) 0);
        a(this.socialIds, "socialIds");
        if (this.socialIds != null) a(this.socialIds, "socialIds");
    }
}
