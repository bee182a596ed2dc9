/*
 * Holds a list of FriendProfile entries read from a Thrift protocol. The read method a() walks the
 * incoming fields and builds the list from field 1, reading each element through FriendProfile's
 * own read, which validates that element. It then runs the no-argument a(), so a missing list
 * raises TProtocolException. equals and hashCode treat a null list as unset and compare lists in
 * order.
 */
package com.telrilin.projectx.protocol.common2;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.k;

public class FriendResponse extends org.apache.thrift.i implements org.apache.thrift.b {

    private final static k STRUCT_DESC = new k("TFriendResponse");
    private final static org.apache.thrift.protocol.c FRIENDS_FIELD_DESC = new org.apache.thrift.protocol.c("friends", (byte) 15, (short) 1);

    /**
     * Required by a(). Equality uses ArrayList.equals, so element order matters and each pair of
     * elements is compared through FriendProfile.equals.
     */
    private ArrayList<FriendProfile> friends;

    private boolean isSetFriends() {
        return friends != null;
    }

    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof FriendResponse)) return false;
        FriendResponse other = (FriendResponse) that;
        boolean this_isset_friends = isSetFriends();
        boolean that_isset_friends = other.isSetFriends();
        // Both null counts as equal. A null on one side only, or lists that differ in order or
        // content, makes the two unequal.
        if ((this_isset_friends || that_isset_friends) && (!this_isset_friends || !that_isset_friends || !this.friends.equals(other.friends))) return false;
        return true;
    }

    public int hashCode() {
        // With no list the result is 8191 + 524287 = 532478. Otherwise (8191 + 131071) is
        // multiplied by 8191 and the list's hash is added.
        int code = 8191 + (isSetFriends() ? 131071 : 524287);
        if (isSetFriends()) code = 8191 * code + this.friends.hashCode();
        return code;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == (byte) 0) break;
            switch(field.c) {
                case 1:
                    switch(field.b) {
                        case 15:
                            {
                                org.apache.thrift.protocol.d list = iprot.i();
                                // list.b sets both the capacity and the loop count. An element
                                // without socialIds throws from inside FriendProfile's read, which
                                // aborts the whole response.
                                this.friends = new ArrayList(list.b);
                                for (int _i0 = 0; _i0 < list.b; ++_i0) {
                                    FriendProfile _elem2;
                                    _elem2 = new FriendProfile();
                                    _elem2.a(iprot);
                                    this.friends.add(_elem2);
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
        // Validation runs only after the field loop, so fields may arrive in any order.
        a();
    }

    public String toString() {
        StringBuffer ret = new StringBuffer("TFriendResponse(");
        ret.append("friends:");
        if (this.friends == null) {
            ret.append("null");
        } else {
            ret.append(this.friends);
        }
        ret.append(")");
        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!isSetFriends()) throw new TProtocolException("Required field 'friends' is unset! Struct:" + toString(), (byte) 0);
        a(this.friends, "friends");
        if (this.friends != null) a(this.friends, "friends");
    }
}
