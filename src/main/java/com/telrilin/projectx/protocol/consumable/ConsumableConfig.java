/*
 * Holds the list of consumable item definitions decoded from a Thrift struct named
 * TConsumableConfig, whose only field, id 1, is a list of ConsumableItem structs. Reading goes
 * through a(TProtocol), which has each ConsumableItem read itself from the same protocol and then
 * calls a() to require that the list was present. Equality and hashing treat an unset list as a
 * state of its own, distinct from any set list, even an empty one.
 */
package com.telrilin.projectx.protocol.consumable;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ConsumableConfig extends i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TConsumableConfig");
    private static final TField ITEMS_FIELD_DESC = new TField("items", (byte) 15, (short) 1);
    public ArrayList<ConsumableItem> items;

    private boolean isSetItems() {
        return this.items != null;
    }

    @Override
    public boolean equals(Object that) {
        return that != null && (that instanceof ConsumableConfig) ? equals((ConsumableConfig) that) : false;
    }

    public final boolean equals(ConsumableConfig that) {
        if (that == null) {
            return false;
        }
        boolean this_present_items = isSetItems();
        boolean that_present_items = that.isSetItems();
        // Two configs with no list are equal, and one with a list never equals one without. When
        // both are set, ArrayList.equals compares the items in order.
        return (this_present_items || that_present_items) && (!this_present_items || !that_present_items || !this.items.equals(that.items)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Unset gives 524287 + 8191 = 532478, returned as is. Set gives (131071 + 8191) * 8191 =
        // 1140695042 plus the list hash, so an empty list (hash 1) gives 1140695043.
        int hashCode = (isSetItems() ? 131071 : 524287) + 8191;
        return isSetItems() ? (hashCode * 8191) + this.items.hashCode() : hashCode;
    }

    @Override
    public final void a(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 15) {
                        TList list = protocol.readListBegin();
                        // Field 1 must carry list type 15, and the list is sized from the wire
                        // count. A repeated field 1 replaces the earlier list rather than
                        // appending to it.
                        this.items = new ArrayList<>(list.size);
                        for (int index = 0; index < list.size; index++) {
                            ConsumableItem item = new ConsumableItem();
                            // ConsumableItem.a reads the item and then checks its required fields,
                            // so one bad item throws out of the whole config read.
                            item.a(protocol);
                            this.items.add(item);
                        }
                        continue;
                    }
                    // A field 1 of another type, like any other id, is skipped, which leaves items
                    // null and makes the a() call below throw.
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
                default:
                    TProtocolUtil.skip(protocol, field.type);
                    continue;
            }
        }
        protocol.readStructEnd();
        a();
    }

    @Override
    public String toString() {
        StringBuffer stb = new StringBuffer("TConsumableConfig(");
        stb.append("items:");
        if (this.items == null) {
            stb.append("null");
        } else {
            stb.append(this.items);
        }
        stb.append(")");
        return stb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (isSetItems()) {
            a(this.items, "items");
            if (this.items != null) {
                a(this.items, "items");
                return;
            }
            return;
        }
        throw new TProtocolException("Required field 'items' is unset! Struct:" + toString(), (byte) 0);
    }
}
