/*
 * Decodes one site reward entry: a required i32 count, an optional map from string to i64 named
 * consumables, and an optional list of strings named customizations. During a(TProtocol), count's
 * presence is recorded in issetBitfield. The two collections count as present when they are not
 * null. a() then insists only on count. MiniGameConfig stores these objects as the values of its
 * siteRewards map, reading each one in place from the shared protocol.
 */
package com.telrilin.projectx.protocol.config.minigame;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class SiteMiniGameRewardConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct(
            "TSiteMiniGameRewardConfig");
    private static final TField COUNT_FIELD_DESC = new TField("count",
            (byte) 8, (short) 1);

    private static final TField CONSUMABLES_FIELD_DESC = new TField("consumables",
            (byte) 13, (short) 2);
    private static final TField CUSTOMIZATIONS_FIELD_DESC = new TField(
            "customizations", (byte) 15, (short) 3);
    /**
     * Defaults to 0. Only the bit in issetBitfield tells a read 0 apart from a missing field.
     */
    private int count;
    private HashMap<String, Long> consumables;
    private ArrayList<String> customizations;
    /**
     * A single entry, for count. The collections need no bit because null already means absent.
     */
    private boolean[] issetBitfield = new boolean[1];

    private boolean isSetConsumables() {
        return this.consumables != null;
    }

    private boolean isSetCustomizations() {
        return this.customizations != null;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof SiteMiniGameRewardConfig))
            return false;
        SiteMiniGameRewardConfig that = (SiteMiniGameRewardConfig) obj;
        if (that == null)
            return false;
        // count is compared directly and its set bit is ignored. An unread instance therefore
        // equals one read with count 0 and no collections.
        if (this.count != that.count)
            return false;
        boolean this_present_consumables = isSetConsumables();
        boolean that_present_consumables = that.isSetConsumables();
        if (((this_present_consumables) || (that_present_consumables))
                && (!(this_present_consumables)
                        || !(that_present_consumables) || (!this.consumables
                            .equals(that.consumables))))
            return false;
        boolean this_present_customizations = isSetCustomizations();
        boolean that_present_customizations = that.isSetCustomizations();
        if (((this_present_customizations) || (that_present_customizations))
                && (!(this_present_customizations)
                        || !(that_present_customizations) || (!this.customizations
                            .equals(that.customizations))))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // count is added as it is. With count 4 the running value becomes 1*8191+4 = 8195 before
        // the collection markers are mixed in.
        hashCode = hashCode * 8191 + this.count;
        boolean present_consumables = isSetConsumables();
        hashCode = hashCode * 8191 + ((present_consumables) ? 131071 : 524287);
        if (isSetConsumables())
            hashCode = hashCode * 8191 + this.consumables.hashCode();
        boolean present_customizations = isSetCustomizations();
        hashCode = hashCode * 8191 + ((present_customizations) ? 131071 : 524287);
        if (isSetCustomizations())
            hashCode = hashCode * 8191 + this.customizations.hashCode();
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
            TList list;
            switch (field.id) {
                case 1:
                    // Only an i32 (type 8) is accepted for count. Anything else is skipped, and
                    // the missing bit makes a() throw.
                    if (field.type == 8) {
                        this.count = iprot.readI32();
                        this.issetBitfield[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    if (field.type == 13) {
                        map = iprot.readMapBegin();
                        // The map starts at twice the header count. String keys and i64 values are
                        // read alternately, each value is boxed into a Long, and a repeated key
                        // keeps the last value.
                        this.consumables = new HashMap(2 * map.size);
                        for (int index = 0; index < map.size; ++index) {
                            String key = iprot.readString();
                            long value = iprot.readI64();
                            this.consumables.put(key, Long.valueOf(value));
                        }

                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 3:
                    if (field.type == 15) {
                        list = iprot.readListBegin();
                        // The list is sized exactly to the header count. Elements keep stream
                        // order, and duplicates are kept, unlike repeated map keys.
                        this.customizations = new ArrayList(list.size);
                        for (int index = 0; index < list.size; ++index) {
                            String element = iprot.readString();
                            this.customizations.add(element);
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

        // Runs after readStructEnd. A failure here propagates out of the enclosing MiniGameConfig
        // read as well.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TSiteMiniGameRewardConfig(");

        ret.append("count:");

        ret.append(this.count);

        // Optional collections are printed only when present. An absent collection is left out of
        // the text, while an empty one is printed.
        if (isSetConsumables()) {
            ret.append(", ");
            ret.append("consumables:");
            if (this.consumables == null) {
                ret.append("null");
            } else {
                ret.append(this.consumables);
            }

        }

        if (isSetCustomizations()) {
            ret.append(", ");
            ret.append("customizations:");
            if (this.customizations == null) {
                ret.append("null");
            } else {
                ret.append(this.customizations);
            }

        }

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // A missing count is the only failure. Empty or absent collections pass.
        if (!this.issetBitfield[0]) {
            throw new TProtocolException(
                    "Required field 'count' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.count), "count");

        // Each collection is passed on only when it is not null.
        if (this.consumables != null) {
            a(this.consumables, "consumables");
        }

        if (this.customizations != null)
            a(this.customizations, "customizations");
    }
}
