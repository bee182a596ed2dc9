/*
 * Holds a list of gift item configs and an optional integer-to-integer reward map, both read from
 * a TProtocol. a(TProtocol) fills them from fields with ids 1 and 2, skips any other field, and
 * ends by calling a(), which throws if the list is missing but lets the map be absent. equals and
 * hashCode treat null as unset for both fields, and toString leaves the map out when it is null.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import com.telrilin.projectx.protocol.user.GiftItemConfig;

public class GiftConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TGiftConfig");
    private static final TField GIFT_ITEMS_FIELD = new TField("giftItems", (byte) 15, (short) 1);
    private static final TField FACEBOOK_CONNECT_REWARD_FIELD = new TField("facebookConnectReward",
            (byte) 13, (short) 2);

    /**
     * giftItems must be non-null after reading; the reward map may stay null.
     */
    public ArrayList<GiftItemConfig> giftItems; // required
    public HashMap<Integer, Integer> facebookConnectReward;

    private boolean isSetGiftItems() {
        return giftItems != null;
    }

    private boolean isSetFacebookConnectReward() {
        return facebookConnectReward != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GiftConfig)
            return deepEquals((GiftConfig) that);
        return false;
    }

    /**
     * Both fields follow one rule: equal if both null, or both non-null and equal by equals; the
     * list is compared first and a mismatch there returns at once.
     */
    public final boolean deepEquals(GiftConfig o) {
        if (o == null) {
            return false;
        }

        boolean isSetThisGiftItems = isSetGiftItems();
        boolean isSetThatGiftItems = o.isSetGiftItems();
        boolean equal = (!isSetThisGiftItems && !isSetThatGiftItems) || (isSetThisGiftItems && isSetThatGiftItems && giftItems.equals(o.giftItems));
        if (!equal) {
            return false;
        }

        boolean isSetThisFriendConfig = isSetFacebookConnectReward();
        boolean isSetThatFriendConfig = o.isSetFacebookConnectReward();
        equal = (!isSetThisFriendConfig && !isSetThatFriendConfig)
                || (isSetThisFriendConfig && isSetThatFriendConfig && facebookConnectReward.equals(o.facebookConnectReward));
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Each field adds a presence marker and then, only when set, its hash; with both null the
        // result is (1 * 8191 + 524287) * 8191 + 524287 in wrapping int arithmetic.
        hash = hash * 8191 + (isSetGiftItems() ? 131071 : 524287);
        if (isSetGiftItems()) {
            hash = hash * 8191 + giftItems.hashCode();
        }
        hash = hash * 8191 + (isSetFacebookConnectReward() ? 131071 : 524287);
        if (isSetFacebookConnectReward()) {
            hash = hash * 8191 + facebookConnectReward.hashCode();
        }
        return hash;
    }

    /**
     * Read the object from the given Thrift Protocol
     * 
     */
    @Override
    public final void a(TProtocol iprot) throws TException {
        // Loops until a field with b equal to 0; a known id with a different field.b, and any
        // unknown id, is skipped with TProtocolUtil.skip so later fields still read in step.
        iprot.e();
        while (true) {
            TField field = iprot.g();
            if (field.b == 0) {
                break;
            }

            switch (field.c) {
                case 1: // GIFT_ITEMS
                {
                    if (field.b == 15) {
                        {
                            TList list = iprot.i();
                            // list.b sets the capacity and how many GiftItemConfig entries are
                            // read; each is given iprot through its a method.
                            this.giftItems = new ArrayList<GiftItemConfig>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                GiftItemConfig item;
                                item = new GiftItemConfig();
                                item.a(iprot);
                                this.giftItems.add(item);
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                }
                case 2: // FACEBOOK_CONNECT_REWARD
                    if (field.b == 13) {
                        {
                            TMap map = iprot.h();
                            // Twice the entry count as capacity keeps the map below HashMap's
                            // default 0.75 load factor; for example 3 entries ask for 6, rounded
                            // up to 8, and no resize follows.
                            this.facebookConnectReward = new HashMap<Integer, Integer>(2 * map.c);
                            for (int i = 0; i < map.c; ++i) {
                                int key;
                                int value;
                                // Each entry reads a key and then a value with iprot.n(); a
                                // duplicate key overwrites the earlier value, so the map can end
                                // with fewer than map.c entries.
                                key = iprot.n();
                                value = iprot.n();
                                this.facebookConnectReward.put(new Integer(key), new Integer(value));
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
        StringBuffer sb = new StringBuffer("TGiftConfig(");

        sb.append("giftItems:");
        if (giftItems == null) {
            sb.append("null");
        } else {
            sb.append(giftItems);
        }
        // The map section is printed only when the map is set, so output for a config without it
        // ends right after giftItems.
        if (isSetFacebookConnectReward()) {
            sb.append(", ");
            sb.append("facebookConnectReward:");
            if (facebookConnectReward == null) {
                sb.append("null");
            } else {
                sb.append(facebookConnectReward);
            }
        }

        return sb.append(")").toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Only giftItems is required; the map is passed to a just when present, so a config read
        // without field 2 still validates.
        if (!isSetGiftItems()) {
            throw new TProtocolException("Required field 'giftItems' is unset! Struct:" + toString(), (byte) 0);
        }
        a(giftItems, "giftItems");

        if (giftItems != null) {
            a(giftItems, "giftItems");
        }
        if (facebookConnectReward != null) {
            a(facebookConnectReward, "facebookConnectReward");
        }
    }
}
