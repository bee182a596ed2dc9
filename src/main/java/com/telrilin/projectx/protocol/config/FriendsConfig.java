/*
 * Holds a cool-down number and a list of Npc partners read from a TProtocol, with a() run at the
 * end of reading to demand both. Because coolDown is a primitive long, the read loop tracks its
 * presence in setFlags[0], while dummyPartners uses null as its unset state. equals and hashCode
 * compare coolDown by value alone and the list with a null-aware rule.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import com.telrilin.projectx.protocol.common2.Npc;

public class FriendsConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TFriendsConfig");
    private static final TField COOL_DOWN_FIELD = new TField("coolDown", (byte) 10, (short) 1);
    private static final TField DUMMY_PARTNERS_FIELD = new TField("dummyPartners",
            (byte) 15, (short) 2);

    public ArrayList<Npc> dummyPartners; // required
    private long coolDown; // required
    /**
     * setFlags[0] records that coolDown was read, since a long of 0 cannot by itself show that the
     * field was absent.
     */
    private boolean[] setFlags = new boolean[1];

    private boolean isSetDummyPartners() {
        return dummyPartners != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof FriendsConfig)
            return deepEquals((FriendsConfig) that);
        return false;
    }

    /**
     * coolDown is compared by value without looking at setFlags, so an unread cool-down equals one
     * read as 0; the lists must be both null, or both set and equal.
     */
    public final boolean deepEquals(FriendsConfig o) {
        if (o == null) {
            return false;
        }
        if (coolDown != o.coolDown) {
            return false;
        }

        boolean isSetThisDummyPartners = isSetDummyPartners();
        boolean isSetThatDummyPatrtners = o.isSetDummyPartners();
        boolean equal = (!isSetThisDummyPartners && !isSetThatDummyPatrtners)
                || (isSetThisDummyPartners && isSetThatDummyPatrtners && dummyPartners.equals(o.dummyPartners));
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // TBaseHelper.hashCode folds the long into an int; the list then adds its presence marker
        // and, only when set, its own hash.
        hash = hash * 8191 + TBaseHelper.hashCode(coolDown);
        hash = hash * 8191 + (isSetDummyPartners() ? 131071 : 524287);
        if (isSetDummyPartners()) {
            hash = hash * 8191 + dummyPartners.hashCode();
        }
        return hash;
    }

    /**
     * Read the object from the given Thrift Protocol
     * 
     */
    @Override
    public final void a(TProtocol iprot) throws TException {
        // Reads until a field with b equal to 0; ids 1 and 2 are accepted only with the codes in
        // the constants above, and everything else is skipped with TProtocolUtil.skip.
        iprot.e();
        while (true) {
            TField field = iprot.g();
            if (field.b == 0) {
                break;
            }

            switch (field.c) {
                case 1: // COOL_DOWN
                {
                    if (field.b == 10) {
                        this.coolDown = iprot.o();

                        // Only a matching code sets the flag, so a cool-down sent with any other
                        // code stays unset and a() rejects the struct.
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                }
                case 2: // DUMMY_PARTNERS
                    if (field.b == 15) {
                        {
                            TList list = iprot.i();
                            // list.b gives the capacity and the count of Npc entries; each is
                            // given iprot through its a method, and a repeated id 2 replaces the
                            // earlier list.
                            this.dummyPartners = new ArrayList<Npc>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                Npc partner;
                                partner = new Npc();
                                partner.a(iprot);
                                this.dummyPartners.add(partner);
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.b);
            }
        }
        iprot.f();
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFriendsConfig(");

        sb.append("coolDown:");
        sb.append(coolDown);
        sb.append(", ");
        sb.append("dummyPartners:");
        if (dummyPartners == null) {
            sb.append("null");
        } else {
            sb.append(dummyPartners);
        }

        return sb.append(")").toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // coolDown is checked through its flag and the list through null; the first missing field
        // throws TProtocolException with toString appended.
        if (!setFlags[0]) {
            throw new TProtocolException("Required field 'coolDown' is unset! Struct:" + toString(), (byte) 0);
        }
        a(coolDown, "coolDown");

        if (!isSetDummyPartners()) {
            throw new TProtocolException("Required field 'dummyPartners' is unset! Struct:" + toString(), (byte) 0);
        }
        a(dummyPartners, "dummyPartners");

        if (dummyPartners != null) {
            a(dummyPartners, "dummyPartners");
        }
    }
}
