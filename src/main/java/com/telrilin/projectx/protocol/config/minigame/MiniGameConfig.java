/*
 * Decodes a Thrift struct made of two maps: rewards, keyed by GateType with MiniGameRewardConfig
 * values, and siteRewards, keyed by int with SiteMiniGameRewardConfig values. a(TProtocol) reads
 * each entry's key and then lets a fresh value object read itself from the same protocol. Each
 * nested value is therefore fully read and validated before the next key is read. Presence is a
 * null check rather than a bit array, and a() requires only rewards. equals, hashCode and toString
 * all treat an absent map differently from an empty one.
 */
package com.telrilin.projectx.protocol.config.minigame;

import java.util.HashMap;

import com.telrilin.projectx.protocol.activity.GateType;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class MiniGameConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct("TMiniGameConfig");
    private static final TField REWARDS_FIELD_DESC = new TField("rewards",
            (byte) 13, (short) 1);
    private static final TField SITE_REWARDS_FIELD_DESC = new TField("siteRewards",
            (byte) 13, (short) 2);

    /**
     * Public, so callers can read or replace the map directly. A null value means the field is
     * absent.
     */
    public HashMap<GateType, MiniGameRewardConfig> rewards;
    /**
     * Optional. Stays null when the stream has no field 2 or sends it with a type other than 13.
     */
    private HashMap<Integer, SiteMiniGameRewardConfig> siteRewards;

    private boolean isSetRewards() {
        return this.rewards != null;
    }

    private boolean isSetSiteRewards() {
        return this.siteRewards != null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean r = false;
        if ((obj != null) && (obj instanceof MiniGameConfig)) {
            r = equalsStruct((MiniGameConfig) obj);
        }
        return r;
    }

    public final boolean equalsStruct(MiniGameConfig that) {
        if (that == null)
            return false;
        // Two absent maps count as a match. Exactly one present, or both present but unequal,
        // returns false. Map equality relies on each value's equals.
        boolean this_present_rewards = isSetRewards();
        boolean that_present_rewards = that.isSetRewards();
        if (((this_present_rewards) || (that_present_rewards))
                && (!(this_present_rewards) || !(that_present_rewards) || (!this.rewards
                        .equals(that.rewards))))
            return false;
        boolean this_present_siteRewards = isSetSiteRewards();
        boolean that_present_siteRewards = that.isSetSiteRewards();
        if (((this_present_siteRewards) || (that_present_siteRewards))
                && (!(this_present_siteRewards) || !(that_present_siteRewards) || (!this.siteRewards
                        .equals(that.siteRewards))))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        boolean present_rewards = isSetRewards();
        // A presence marker is mixed in before the map's own hash, so a missing map and an empty
        // map usually hash differently.
        hashCode = hashCode * 8191 + ((present_rewards) ? 131071 : 524287);
        if (isSetRewards())
            hashCode = hashCode * 8191 + this.rewards.hashCode();
        boolean present_siteRewards = isSetSiteRewards();
        hashCode = hashCode * 8191 + ((present_siteRewards) ? 131071 : 524287);
        if (isSetSiteRewards())
            hashCode = hashCode * 8191 + this.siteRewards.hashCode();
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            TMap map;
            switch (field.id) {
                case 1:
                    if (field.type == 13) {
                        // The map header gives the entry count, and the HashMap starts at twice
                        // that: 3 entries give an initial capacity of 6. A count of 0 yields an
                        // empty map that is not null, which still counts as set.
                        map = iprot.readMapBegin();
                        this.rewards = new HashMap(2 * map.size);
                        for (int index = 0; index < map.size; ++index) {
                            // Key and value are read in stream order. The value's own a(TProtocol)
                            // consumes its struct and throws if its rewardFunction is missing,
                            // which aborts this whole read. A repeated key replaces the earlier
                            // entry.
                            GateType key = GateType.findByValue(iprot.readI32());
                            MiniGameRewardConfig value = new MiniGameRewardConfig();
                            value.a(iprot);
                            this.rewards.put(key, value);
                        }

                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    if (field.type == 13) {
                        map = iprot.readMapBegin();
                        this.siteRewards = new HashMap(2 * map.size);
                        for (int index = 0; index < map.size; ++index) {
                            // Keys are boxed ints. Each value checks its own required count before
                            // it is stored, and a repeated key keeps the last value.
                            int key = iprot.readI32();
                            SiteMiniGameRewardConfig value = new SiteMiniGameRewardConfig();
                            value.a(iprot);
                            this.siteRewards.put(Integer.valueOf(key), value);
                        }

                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }

        iprot.readStructEnd();

        // Only rewards is mandatory here. A stream without field 1 throws after the struct has
        // been fully consumed.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TMiniGameConfig(");

        ret.append("rewards:");
        if (this.rewards == null) {
            ret.append("null");
        } else {
            ret.append(this.rewards);
        }

        // siteRewards is printed only when present, while rewards is always printed, as null if
        // absent.
        if (isSetSiteRewards()) {
            ret.append(", ");
            ret.append("siteRewards:");
            if (this.siteRewards == null) {
                ret.append("null");
            } else {
                ret.append(this.siteRewards);
            }

        }

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // A null rewards throws before anything else is checked. An absent siteRewards on its own
        // never causes a failure.
        if (!isSetRewards()) {
            throw new TProtocolException(
                    "Required field 'rewards' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.rewards, "rewards");

        if (this.rewards != null) {
            a(this.rewards, "rewards");
        }

        // siteRewards is passed on only when it is not null.
        if (this.siteRewards != null)
            a(this.siteRewards, "siteRewards");
    }
}
