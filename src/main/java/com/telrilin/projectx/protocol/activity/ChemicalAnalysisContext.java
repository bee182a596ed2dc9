/*
 * Holds one record of seven fields, fills it from a Thrift protocol reader and then checks that
 * its required fields are present. a(iprot) walks field headers, routes each by its numeric id to
 * the matching field when the type byte agrees with the descriptor constants, and ends by calling
 * a(). A read therefore either leaves id, activityId, usingItems and complexity set or throws
 * TProtocolException. Reference fields count as set when non-null, while the int complexity relies
 * on a private flag that only the read sets. equals, hashCode and toString all apply the same
 * non-null rule to the reference fields.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ChemicalAnalysisContext extends org.apache.thrift.i implements org.apache.thrift.b {
    /**
     * Carries the same struct name as the literal that opens toString output.
     */
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TChemicalAnalysisContext");
    /**
     * The ids 1 to 7 in these descriptors are the case labels in a(iprot), and each type byte is
     * the value that case requires before it reads: 11 for the three strings, 15 for both lists,
     * 13 for the cost map and 8 for the int.
     */
    private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
    private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c("activityId", (byte) 11, (short) 2);
    private static final org.apache.thrift.protocol.c USING_ITEMS_FIELD_DESC = new org.apache.thrift.protocol.c("usingItems", (byte) 15, (short) 3);
    private static final org.apache.thrift.protocol.c COMPLEXITY_FIELD_DESC = new org.apache.thrift.protocol.c("complexity", (byte) 8, (short) 4);
    private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte) 13, (short) 5);
    private static final org.apache.thrift.protocol.c MUSIC_FIELD_DESC = new org.apache.thrift.protocol.c("music", (byte) 11, (short) 6);
    private static final org.apache.thrift.protocol.c MOLECULES_FIELD_DESC = new org.apache.thrift.protocol.c("molecules", (byte) 15, (short) 7);
    /**
     * Required: a() throws when it is null.
     */
    public String id;
    /**
     * activity id
     */
    public String activityId;
    /**
     * Required, and private with no setter in this class, so only a(iprot) assigns it.
     */
    private ArrayList<String> usingItems;
    /**
     * Required, but a value here is not enough: a() looks at the flag in issetBitfield instead, so
     * assigning this field directly does not satisfy the check.
     */
    public int complexity;
    /**
     * Optional; each key is a fresh Resource2 read through its own a(iprot), and each value is the
     * long read right after that key.
     */
    public HashMap<com.telrilin.projectx.protocol.common.cost.Resource2, Long> cost;
    public String music;
    /**
     * Optional; elements are boxed shorts, kept in input order.
     */
    public ArrayList<Short> molecules;
    // isset id assignments
    private static final int __COMPLEXITY_ISSET_ID = 0;
    /**
     * Starts all false; only case 4 of a(iprot) sets the slot.
     */
    private boolean[] issetBitfield = new boolean[1];

    /**
     * Returns true if field usingItems is set (has been assigned a value) and false otherwise
     */
    private boolean isUsingItems() {
        return this.usingItems != null;
    }

    /**
     * Returns true if field cost is set (has been assigned a value) and false otherwise
     */
    private boolean isCost() {
        return this.cost != null;
    }

    /**
     * Returns true if field music is set (has been assigned a value) and false otherwise
     */
    private boolean isMusic() {
        return this.music != null;
    }

    /**
     * Returns true if field molecules is set (has been assigned a value) and false otherwise
     */
    private boolean isMolecules() {
        return this.molecules != null;
    }

    /**
     * Walks the fields in id order and returns false at the first mismatch. A field matches when
     * it is null on both sides, or non-null and equal on both. For example, id "a" against a null
     * id is unequal, while two null ids pass on to the next field.
     */
    @Override
    public boolean equals(Object _that) {
        boolean result = false;
        if (_that != null) {
            if (_that instanceof ChemicalAnalysisContext) {
                ChemicalAnalysisContext that = (ChemicalAnalysisContext) _that;
                {
                    if (that != null) {
                        if (true) {
                            boolean this_present_id = isId();
                            boolean that_present_id = that.isId();
                            if (this_present_id || that_present_id) {
                                boolean bothPresent = this_present_id && that_present_id;
                                if (!(bothPresent && this.id.equals(that.id))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_activityId = isActivityId();
                            boolean that_present_activityId = that.isActivityId();
                            if (this_present_activityId || that_present_activityId) {
                                boolean bothPresent = this_present_activityId && that_present_activityId;
                                if (!(bothPresent && this.activityId.equals(that.activityId))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_usingItems = isUsingItems();
                            boolean that_present_usingItems = that.isUsingItems();
                            if (this_present_usingItems || that_present_usingItems) {
                                boolean bothPresent = this_present_usingItems && that_present_usingItems;
                                if (!(bothPresent && this.usingItems.equals(that.usingItems))) {
                                    result = false;
                                    return result;
                                }
                            }
                            // complexity counts as present on both sides, so the ints are compared
                            // directly, whatever their isset flags hold; two records that differ
                            // only in that flag are equal.
                            boolean this_present_complexity = true;
                            boolean that_present_complexity = true;
                            if (this_present_complexity || that_present_complexity) {
                                boolean bothPresent = this_present_complexity && that_present_complexity;
                                if (!(bothPresent && this.complexity == that.complexity)) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_cost = isCost();
                            boolean that_present_cost = that.isCost();
                            if (this_present_cost || that_present_cost) {
                                boolean bothPresent = this_present_cost && that_present_cost;
                                // Relies on HashMap.equals, so entry order is irrelevant and
                                // Resource2's own equals decides which keys match.
                                if (!(bothPresent && this.cost.equals(that.cost))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_music = isMusic();
                            boolean that_present_music = that.isMusic();
                            if (this_present_music || that_present_music) {
                                boolean bothPresent = this_present_music && that_present_music;
                                if (!(bothPresent && this.music.equals(that.music))) {
                                    result = false;
                                    return result;
                                }
                            }
                            boolean this_present_molecules = isMolecules();
                            boolean that_present_molecules = that.isMolecules();
                            if (this_present_molecules || that_present_molecules) {
                                boolean bothPresent = this_present_molecules && that_present_molecules;
                                // List comparison is order-sensitive: molecules [1, 2] and [2, 1]
                                // make the records unequal.
                                if (!(bothPresent && this.molecules.equals(that.molecules))) {
                                    result = false;
                                    return result;
                                }
                            }
                        }
                    }
                }
                {
                    // Reached only after all seven fields have matched.
                    result = true;
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Folds a presence marker and then, if the field is set, its hash into a running value
     * multiplied by 8191 each step, letting int overflow wrap. With id "x" the first steps give
     * 1*8191+131071 = 139262, then 139262*8191+120 = 1140695162. A null id adds 524287 instead and
     * skips the second step.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 8191 + ((isId()) ? 131071 : 524287);
        if (isId()) hash = hash * 8191 + id.hashCode();
        hash = hash * 8191 + ((isActivityId()) ? 131071 : 524287);
        if (isActivityId()) hash = hash * 8191 + activityId.hashCode();
        hash = hash * 8191 + ((isUsingItems()) ? 131071 : 524287);
        if (isUsingItems()) hash = hash * 8191 + usingItems.hashCode();
        // No marker for complexity, matching equals, which treats it as always present, so equal
        // records still hash alike.
        hash = hash * 8191 + complexity;
        hash = hash * 8191 + ((isCost()) ? 131071 : 524287);
        if (isCost()) hash = hash * 8191 + cost.hashCode();
        hash = hash * 8191 + ((isMusic()) ? 131071 : 524287);
        if (isMusic()) hash = hash * 8191 + music.hashCode();
        hash = hash * 8191 + ((isMolecules()) ? 131071 : 524287);
        if (isMolecules()) hash = hash * 8191 + molecules.hashCode();
        return hash;
    }

    /**
     * Fills this object in place between iprot.e() and iprot.f(). A field id seen twice keeps the
     * later value. Fields missing from the input keep whatever this object held before, and a()
     * then checks them like freshly read ones.
     */
    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        org.apache.thrift.protocol.c field;
        iprot.e();
        while (true) {
            field = iprot.g();
            // A header whose b is 0 is the only normal way out of the loop; c is the field id the
            // switch dispatches on.
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    /* id */
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // On a type byte that differs from the descriptor's, the field stays
                        // untouched and the header's type goes to i.a, as unknown ids do in the
                        // default branch.
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 2:
                    /* activityId */
                    if (field.b == 11) {
                        this.activityId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 3:
                    /* usingItems */
                    if (field.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            // Sized from list.b and filled with exactly list.b strings; a count of
                            // 0 gives an empty, non-null list, which still counts as set for a().
                            this.usingItems = new ArrayList<String>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                String item;
                                item = iprot.q();
                                this.usingItems.add(item);
                            }
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 4:
                    /* complexity */
                    if (field.b == 8) {
                        // The only place the complexity flag is set. Without this step a() rejects
                        // the record even when complexity holds a value.
                        this.complexity = iprot.n();
                        this.issetBitfield[__COMPLEXITY_ISSET_ID] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 5:
                    /* cost */
                    if (field.b == 13) {
                        {
                            org.apache.thrift.protocol.e map = iprot.h();
                            // Initial capacity is twice the entry count, so 3 entries give 6. The
                            // new map replaces any earlier cost map rather than merging into it.
                            this.cost = new HashMap<com.telrilin.projectx.protocol.common.cost.Resource2, Long>(2 * map.c);
                            for (int i = 0; i < map.c; ++i) {
                                com.telrilin.projectx.protocol.common.cost.Resource2 key;
                                key = new com.telrilin.projectx.protocol.common.cost.Resource2();
                                // Each entry is read as key first, then long. If two keys are
                                // equal, the later put replaces the earlier value.
                                key.a(iprot);
                                long value;
                                value = iprot.o();
                                this.cost.put(key, new Long(value));
                            }
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 6:
                    /* music */
                    if (field.b == 11) {
                        this.music = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                case 7:
                    /* molecules */
                    if (field.b == 15) {
                        {
                            org.apache.thrift.protocol.d list = iprot.i();
                            // A repeated molecules field replaces the whole list; each short is
                            // boxed on add.
                            this.molecules = new ArrayList<Short>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                short molecule;
                                molecule = iprot.m();
                                this.molecules.add(new Short(molecule));
                            }
                        }
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                // Ids outside 1 to 7 are not stored.
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
        // The required-field check runs only after the struct's end is read, so a missing field
        // surfaces after the whole struct has been consumed.
        iprot.f();
        // check required fields
        a();
    }

    @Override
    public String toString() {
        // Always prints id, activityId, usingItems and complexity, showing null for a missing
        // reference. cost, music and molecules appear only when non-null. A minimal record prints
        // as TChemicalAnalysisContext(id:a, activityId:b, usingItems:[], complexity:5).
        StringBuffer sb = new StringBuffer("TChemicalAnalysisContext");
        sb.append("(");
        boolean first = true;
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        // Once the first field is written, every later one gets a ", " separator.
        first = false;
        if (!first) sb.append(", ");
        sb.append("activityId:");
        if (this.activityId == null) {
            sb.append("null");
        } else {
            sb.append(this.activityId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("usingItems:");
        if (this.usingItems == null) {
            sb.append("null");
        } else {
            sb.append(this.usingItems);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("complexity:");
        sb.append(this.complexity);
        first = false;
        // Unset optional fields are left out entirely rather than printed as null.
        if (isCost()) {
            if (!first) sb.append(", ");
            sb.append("cost:");
            if (this.cost == null) {
                sb.append("null");
            } else {
                sb.append(this.cost);
            }
            first = false;
        }
        if (isMusic()) {
            if (!first) sb.append(", ");
            sb.append("music:");
            if (this.music == null) {
                sb.append("null");
            } else {
                sb.append(this.music);
            }
            first = false;
        }
        if (isMolecules()) {
            if (!first) sb.append(", ");
            sb.append("molecules:");
            if (this.molecules == null) {
                sb.append("null");
            } else {
                sb.append(this.molecules);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Throws TProtocolException for the first missing required field, checked in the order id,
     * activityId, usingItems, complexity. The message embeds the toString text of the whole
     * record, which prints null for the missing ones. Each required value, then each non-null
     * collection, is passed with its name to the inherited two-argument a.
     */
    @Override
    public final void a() throws TProtocolException {
        // check for required fields
        if (!isId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!isActivityId()) {
            throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.activityId, "activityId");
        if (!isUsingItems()) {
            throw new TProtocolException("Required field 'usingItems' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.usingItems, "usingItems");
        // Checks the isset flag, not the value, so a complexity of 0 read from input passes while
        // a record never read fails.
        if (!this.issetBitfield[__COMPLEXITY_ISSET_ID + 0]) {
            throw new TProtocolException("Required field 'complexity' is unset! Struct:" + toString(), (byte) 0);
        }
        // Boxed so the int goes through the same two-argument a as the other fields.
        a(Integer.valueOf(this.complexity), "complexity");
        if (this.usingItems != null) a(this.usingItems, "usingItems");
        // Only the optional collections are passed on, and only when non-null; music is not.
        if (this.cost != null) a(this.cost, "cost");
        if (this.molecules != null) a(this.molecules, "molecules");
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    private boolean isId() {
        return this.id != null;
    }

    /**
     * Returns true if field activityId is set (has been assigned a value) and false otherwise
     */
    private boolean isActivityId() {
        return this.activityId != null;
    }

}
