/*
 * Holds one dialog's settings as a struct filled from a protocol reader: two required identifiers,
 * an optional resource-to-amount cost map, an optional music string and an optional list of item
 * ids. The reader method a(iprot) loops over incoming fields and stores each one whose number and
 * type byte match a descriptor below. Anything else goes to i.a. It ends by calling a(), which
 * rejects the object when id or activityId is null. equals, hashCode and toString all treat null
 * as unset, so an unset field matches only another unset field.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class DialogContext extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Each descriptor pairs a field name with a type byte and a field number, and the read switch
     * tests the same pairs. For example, cost is number 3 with byte 13, and case 3 checks for byte
     * 13.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TDialogContext");
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte) 13, (short) 3);
    private static final org.apache.thrift.protocol.c MUSIC_FIELD_DESC = new org.apache.thrift.protocol.c("music", (byte) 11, (short) 4);
    private static final org.apache.thrift.protocol.c COLLECTING_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c("collectingItems", (byte) 15, (short) 5);
    /**
     * id and activityId are required: a() throws TProtocolException if either is still null,
     * checking id first.
     */
    public String id;
    public String activityId;
    /**
     * <pre>
     * Cost
     * </pre>
     */
    public HashMap<Resource2, Long> cost;
    /**
     * Optional; null means unset, and toString then leaves it out.
     */
    public String music;
    /**
     * <pre>
     * List of items id
     * </pre>
     */
    public ArrayList<String> collectingItems;

    /**
     * Leaves every field null, so a() fails on a fresh instance until id and activityId are
     * assigned.
     */
    public DialogContext() {
    }

    /**
     * Each hasX helper decides whether a field is set purely by a null check. equals, hashCode,
     * toString and a() all rely on these helpers.
     */
    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasActivityId() {
        return this.activityId != null;
    }

    private boolean hasCost() {
        return this.cost != null;
    }

    private boolean hasMusic() {
        return this.music != null;
    }

    private boolean hasCollectingItems() {
        return this.collectingItems != null;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null || !(otherObject instanceof DialogContext)) {
            return false;
        }
        DialogContext other = (DialogContext) otherObject;
        // For each field, the objects match when both sides are unset, or when both are set and
        // equal by equals; one set and one unset makes the whole result false. Example: equal ids
        // with activityId null on both sides passes the first two terms.
        return other != null && (!(hasId() || other.hasId()) || (hasId() && other.hasId() && id.equals(other.id))) && (!(hasActivityId() || other.hasActivityId()) || (hasActivityId() && other.hasActivityId() && activityId.equals(other.activityId))) && (!(hasCost() || other.hasCost()) || (hasCost() && other.hasCost() && cost.equals(other.cost))) && (!(hasMusic() || other.hasMusic()) || (hasMusic() && other.hasMusic() && music.equals(other.music))) && (!(hasCollectingItems() || other.hasCollectingItems()) || (hasCollectingItems() && other.hasCollectingItems() && collectingItems.equals(other.collectingItems)));
    }

    @Override
    public int hashCode() {
        // Each field first adds a marker, 131071 when set or 524287 when null. If the field is
        // set, the hash becomes hash*8191 plus the value's hashCode. The running total is then
        // multiplied by 8191 before the next field. With id unset, the first step gives 524287 +
        // 8191 = 532478. Int products overflow and wrap silently.
        int setHash = 131071;
        int hash = (hasId() ? setHash : 524287) + 8191;
        hash = (hasId() ? hash * 8191 + id.hashCode() : hash) * 8191;
        hash = (hasActivityId() ? setHash : 524287) + hash;
        hash = (hasActivityId() ? hash * 8191 + activityId.hashCode() : hash) * 8191;
        hash = (hasCost() ? setHash : 524287) + hash;
        hash = (hasCost() ? hash * 8191 + cost.hashCode() : hash) * 8191;
        hash = (hasMusic() ? setHash : 524287) + hash;
        // The music step also adds collectingItems' marker, so the final line only adds that
        // field's value term.
        hash = (hasMusic() ? hash * 8191 + music.hashCode() : hash) * 8191 + (hasCollectingItems() ? setHash : 524287);
        return hasCollectingItems() ? hash * 8191 + collectingItems.hashCode() : hash;
    }

    /**
     * Reads this struct from the protocol and validates it.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot)
            throws TException {
        iprot.e();

        // Loops until a field arrives whose type byte b is 0. Its number c is matched against the
        // descriptor numbers 1 to 5.
        while (true) {
            org.apache.thrift.protocol.c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            // A known number with a different type byte is passed to i.a with that byte and not
            // stored; so is any unknown number. A field repeated in the input overwrites the
            // earlier value. Fields absent from the input keep whatever this object already held.
            switch (field.c) {
                case (short) 1:
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 2:
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 3:
                    if (field.b == 13) {
                        org.apache.thrift.protocol.e mapHeader = iprot.h();
                        // Capacity is twice the header count c. A new map replaces any earlier
                        // cost, so even c = 0 leaves an empty but set map.
                        this.cost = new HashMap<Resource2, Long>(mapHeader.c * 2);
                        for (int index = 0; index < mapHeader.c; index++) {
                            // Each key is a fresh Resource2 filled by its own a(iprot), and its
                            // value comes from iprot.o(). Keys equal under Resource2's equals
                            // collapse, and the later value wins.
                            Resource2 key = new Resource2();
                            key.a(iprot);
                            long value = iprot.o();
                            this.cost.put(key, new Long(value));
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 4:
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case (short) 5:
                    if (field.b == 15) {
                        org.apache.thrift.protocol.d listHeader = iprot.i();
                        // Presized to the header count b. Elements are appended in input order,
                        // and list equality depends on that order.
                        this.collectingItems = new ArrayList<String>(listHeader.b);
                        for (int index = 0; index < listHeader.b; index++) {
                            String element = iprot.q();
                            this.collectingItems.add(element);
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }

        iprot.f();

        // Runs only after the loop and iprot.f(), so every field has been consumed before a() can
        // throw.
        a();
    }

    @Override
    public String toString() {
        // id and activityId are always printed, even as null; optional fields appear only when
        // set, e.g. TDialogContext(id:d1, activityId:a1, music:m).
        StringBuffer sb = new StringBuffer("TDialogContext(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }

        sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }

        if (hasCost()) {
            sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
        }

        if (hasMusic()) {
            sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
        }

        if (hasCollectingItems()) {
            sb.append(", ");
            sb.append("collectingItems:");
            if (this.collectingItems == null) {
                sb.append("null");
            } else {
                sb.append(this.collectingItems);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks that the required fields are set.
     */
    @Override
    public final void a()
            throws TProtocolException {
        // id is checked before activityId, so when both are null the message names id. The message
        // embeds toString() of the current state.
        if (!hasId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.id, "id");

        if (!hasActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.activityId, "activityId");

        // cost and collectingItems are passed to a(value, name) only when non-null. music has no
        // check here.
        if (this.cost != null) {
            a(this.cost, "cost");
        }

        if (this.collectingItems != null) {
            a(this.collectingItems, "collectingItems");
        }

    }

}
