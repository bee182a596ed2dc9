/*
 * Holds a reward notice made of three required strings, id, title and text, plus an optional map
 * of consumable names to long amounts and an optional list of CustomizationItem2 entries. a(g)
 * reads fields from a Thrift stream, building the map and the list element by element, and hands
 * each list element the same protocol. It then calls the validator a() at the end of the struct.
 * Presence is non-null throughout, so an empty map or list received from the stream counts as
 * present, unlike a missing one. equals, hashCode and toString all follow the field order id,
 * title, text, consumables, customizations.
 */
package com.telrilin.projectx.protocol.notification;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.customization.CustomizationItem2;

public class RewardNotification extends i implements b {
    private static final k structDesc;
    private static final c idField;
    private static final c titleField;
    private static final c textField;
    /**
     * The three strings use ids 1 to 3 with type code 11, consumables uses id 10 with code 13 and
     * customizations uses id 11 with code 15; the reader matches the same pairs.
     */
    private static final c consumablesField;
    private static final c customizationsField;
    public String id;
    public String title;
    public String text;
    /**
     * This field is public and mutable, and the reader replaces the whole map each time field 10
     * arrives rather than merging into an existing one.
     */
    public HashMap<String, Long> consumables;
    /**
     * Element order follows the stream, and the reader likewise replaces the list wholesale.
     */
    public ArrayList<CustomizationItem2> customizations;

    static {
        structDesc = new k("TRewardNotification");
        idField = new c("id", (byte)11, (short)1);
        titleField = new c("title", (byte)11, (short)2);
        textField = new c("text", (byte)11, (short)3);
        consumablesField = new c("consumables", (byte)13, (short)10);
        customizationsField = new c("customizations", (byte)15, (short)11);
    }

    public RewardNotification() {
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasTitle() {
        return this.title != null;
    }

    private boolean hasText() {
        return this.text != null;
    }

    private boolean hasConsumables() {
        return this.consumables != null;
    }

    private boolean hasCustomizations() {
        return this.customizations != null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj != null && obj instanceof RewardNotification) {
            RewardNotification rewardNotification = (RewardNotification)obj;
            if (rewardNotification != null) {
                boolean thisHasId = this.hasId();
                boolean otherHasId = rewardNotification.hasId();
                if (!thisHasId && !otherHasId || thisHasId && otherHasId && this.id.equals(rewardNotification.id)) {
                    boolean thisHasTitle = this.hasTitle();
                    boolean otherHasTitle = rewardNotification.hasTitle();
                    if (!thisHasTitle && !otherHasTitle
                            || thisHasTitle && otherHasTitle && this.title.equals(rewardNotification.title)) {
                        boolean thisHasText = this.hasText();
                        boolean otherHasText = rewardNotification.hasText();
                        if (!thisHasText && !otherHasText
                                || thisHasText && otherHasText && this.text.equals(rewardNotification.text)) {
                            boolean thisHasConsumables = this.hasConsumables();
                            boolean otherHasConsumables = rewardNotification.hasConsumables();
                            // An empty map and a null map differ here: the first counts as present
                            // and is compared with HashMap.equals, the second counts as absent, so
                            // the two instances are unequal.
                            if (!thisHasConsumables && !otherHasConsumables
                                    || thisHasConsumables && otherHasConsumables
                                    && this.consumables.equals(rewardNotification.consumables)) {
                                boolean thisHasCustomizations = this.hasCustomizations();
                                boolean otherHasCustomizations = rewardNotification.hasCustomizations();
                                // List equality uses ArrayList.equals, so the same items in a
                                // different order are unequal.
                                if (!thisHasCustomizations && !otherHasCustomizations
                                        || thisHasCustomizations && otherHasCustomizations
                                        && this.customizations.equals(rewardNotification.customizations)) {
                                    equal = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each optional field adds a presence marker before its value.
        int hash = this.hasId() ? 131071 : 524287;
        // Example: with all five fields null, the hash starts from 524287 + 8191 = 532478 and then
        // adds 524287 after each multiply by 8191, wrapping in int arithmetic.
        hash += 8191;
        if (this.hasId()) {
            hash = hash * 8191 + this.id.hashCode();
        }
        hash = hash * 8191 + (this.hasTitle() ? 131071 : 524287);
        if (this.hasTitle()) {
            hash = hash * 8191 + this.title.hashCode();
        }
        hash = hash * 8191 + (this.hasText() ? 131071 : 524287);
        if (this.hasText()) {
            hash = hash * 8191 + this.text.hashCode();
        }
        hash = hash * 8191 + (this.hasConsumables() ? 131071 : 524287);
        if (this.hasConsumables()) {
            // The map and list add collection hashes that depend on their contents, so mutating
            // them after the object is used as a hash key changes its hash.
            hash = hash * 8191 + this.consumables.hashCode();
        }
        hash = hash * 8191 + (this.hasCustomizations() ? 131071 : 524287);
        if (this.hasCustomizations()) {
            hash = hash * 8191 + this.customizations.hashCode();
        }
        return hash;
    }

    @Override
    public final void a(g protocol) throws TException {
        protocol.e();
        do {
            c field;
            // Type byte 0 closes the struct and triggers validation, which demands only the three
            // strings; the collections may be absent.
            if ((field = protocol.g()).b == 0) {
                protocol.f();
                this.a();
                return;
            }
            switch (field.c) {
                default: {
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 1: {
                    if (field.b == 11) {
                        this.id = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 2: {
                    if (field.b == 11) {
                        this.title = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 3: {
                    if (field.b == 11) {
                        this.text = protocol.q();
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 10: {
                    // Type code 13 is the code consumablesField declares; any other type for id 10
                    // goes to the helper, and consumables keeps its previous value.
                    if (field.b == 13) {
                        e map = protocol.h();
                        // The initial capacity is twice the announced entry count, and a count of
                        // 0 still produces an empty, non-null map.
                        this.consumables = new HashMap<>(map.c * 2);
                        for (int index = 0; index < map.c; ++index) {
                            // Each entry is read as a string key followed by a long value; a
                            // repeated key overwrites the earlier amount, so the map can end up
                            // smaller than the announced count.
                            String string = protocol.q();
                            long l = protocol.o();
                            this.consumables.put(string, new Long(l));
                        }
                        break;
                    }
                    org.apache.thrift.protocol.i.a(protocol, field.b);
                    break;
                }
                case 11: {
                    if (field.b == 15) {
                        d list = protocol.i();
                        // The list is sized from the element count the stream announces.
                        this.customizations = new ArrayList<>(list.b);
                        for (int index = 0; index < list.b; ++index) {
                            // Each element is a fresh CustomizationItem2 given the same protocol
                            // before being appended, so the nested read has to consume exactly one
                            // element for this loop to stay aligned with the stream.
                            CustomizationItem2 customizationItem2 = new CustomizationItem2();
                            customizationItem2.a(protocol);
                            this.customizations.add(customizationItem2);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(protocol, field.b);
                    }
                }
            }
        } while (true);
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer("TRewardNotification(");
        stringBuffer.append("id:");
        if (this.id == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.id);
        }
        stringBuffer.append(", ");
        stringBuffer.append("title:");
        if (this.title == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.title);
        }
        stringBuffer.append(", ");
        stringBuffer.append("text:");
        if (this.text == null) {
            stringBuffer.append("null");
        } else {
            stringBuffer.append(this.text);
        }
        // The optional collections appear in the text only when present, and an empty map prints
        // as {} through HashMap.toString.
        if (this.hasConsumables()) {
            stringBuffer.append(", ");
            stringBuffer.append("consumables:");
            if (this.consumables == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.consumables);
            }
        }
        if (this.hasCustomizations()) {
            stringBuffer.append(", ");
            stringBuffer.append("customizations:");
            if (this.customizations == null) {
                stringBuffer.append("null");
            } else {
                stringBuffer.append(this.customizations);
            }
        }
        stringBuffer.append(")");
        return stringBuffer.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (!this.hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.id, "id");
        if (!this.hasTitle()) {
            throw new TProtocolException("Required field 'title' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.title, "title");
        if (!this.hasText()) {
            throw new TProtocolException("Required field 'text' is unset! Struct:" + this.toString(), (byte)0);
        }
        a(this.text, "text");
        // The collections are checked only when non-null and never cause a missing-field
        // exception; the required strings are checked first, in id order.
        if (this.consumables != null) {
            a(this.consumables, "consumables");
        }
        if (this.customizations != null) {
            a(this.customizations, "customizations");
        }
    }
}
