/*
 * Represents an operation on a customization item, with slot, gender, id and putOn all required,
 * and converts it to and from a protocol stream. a(g) assigns each field whose number and kind
 * match the descriptors, then calls a(), which throws TProtocolException naming the first missing
 * field. write validates the same way before emitting all four fields. The three object fields
 * count as present when non-null, and putOn's presence is tracked in issetFlags; equals and
 * hashCode compare presence first and values second.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.customization.Slot;

public class CustomizationItemOperation
        extends
        org.apache.thrift.i
        implements
        b {
    private static final k STRUCT_DESC = new k("TCustomizationItemOperation");
    public static final c SLOT_FIELD_DESC = new c("slot", (byte) 8, (short) 1);
    public static final c GENDER_FIELD_DESC = new c("gender", (byte) 8, (short) 2);
    public static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 3);
    public static final c PUT_ON_FIELD_DESC = new c("putOn", (byte) 2, (short) 4);
    /**
     * Slot 0 tracks putOn only; the object fields need no flag because null already means unset.
     */
    private boolean[] issetFlags = new boolean[1];
    public Slot slot;
    public Gender gender;
    public String id;
    public boolean putOn;

    public CustomizationItemOperation() {
    }

    /**
     * Arguments are stored as given, so a null slot, gender or id stays unset and makes a() throw
     * on the next write.
     */
    public CustomizationItemOperation(
            Slot slot,
            Gender gender,
            String id,
            boolean putOn) {
        this();
        this.slot = slot;
        this.gender = gender;
        this.id = id;
        this.putOn = putOn;
        this.issetFlags[0] = true;
    }

    private boolean isSetSlot() {
        return this.slot != null;
    }

    private boolean isSetGender() {
        return this.gender != null;
    }

    private boolean isSetId() {
        return this.id != null;
    }

    @Override
    public boolean equals(
            Object o) {
        return (o == null) ? false : (o instanceof CustomizationItemOperation) ? deepEquals((CustomizationItemOperation) o) : false;
    }

    public final boolean deepEquals(
            CustomizationItemOperation otherVar) {
        boolean equal = false;
        if (otherVar != null) {
            boolean this_present_slot = isSetSlot();
            boolean other_present_slot = otherVar.isSetSlot();
            // Each level returns false as soon as presence differs or values differ: two objects
            // with null ids and matching other fields are equal, but a null id never equals "x".
            if (!this_present_slot && !other_present_slot
                    || this_present_slot && other_present_slot && this.slot.equals(otherVar.slot)) {
                boolean this_present_gender = isSetGender();
                boolean other_present_gender = otherVar.isSetGender();
                if (!this_present_gender && !other_present_gender
                        || this_present_gender && other_present_gender && this.gender.equals(otherVar.gender)) {
                    boolean this_present_id = isSetId();
                    boolean other_present_id = otherVar.isSetId();
                    if ((!this_present_id && !other_present_id
                            || this_present_id && other_present_id && this.id.equals(otherVar.id))
                            && this.putOn == otherVar.putOn) {
                        equal = true;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The first step yields 1*8191+524287 = 532478 when slot is null, or 139262 before slot's
        // value is mixed in; later steps exceed int range and wrap, as Java int arithmetic does.
        result = 8191
                * result
                + (isSetSlot() ? 131071
                : 524287);
        if (isSetSlot()) {
            result = 8191 * result + this.slot.value;
        }
        result = 8191
                * result
                + (isSetGender() ? 131071
                : 524287);
        if (isSetGender()) {
            result = 8191 * result + this.gender.value;
        }
        result = 8191
                * result
                + (isSetId() ? 131071
                : 524287);
        if (isSetId()) {
            result = 8191 * result + this.id.hashCode();
        }
        // putOn reuses the two presence constants, 131071 for true and 524287 for false.
        result = 8191 * result + (this.putOn ? 131071 : 524287);

        return result;
    }

    @Override
    public final void a(
            g iprot)
            throws
            TException {
        iprot.e();
        for (; ; ) {
            c field = iprot.g();
            if ((field.b == 0)) {
                break;
            }
            // The switch is on the field number; a number outside 1 to 4 reaches the default
            // branch.
            switch (field.c) {
            case 1:
                if (field.b == 8) {
                    this.slot = Slot.findByValue(iprot.n());
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 2:
                if (field.b == 8) {
                    this.gender = Gender.findByValue(iprot.n());
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 3:
                if (field.b == 11) {
                    this.id = iprot.q();
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 4:
                // Only a kind-2 field 4 sets putOn and its flag; any other kind leaves putOn false
                // and unflagged, so a() throws.
                if (field.b == 2) {
                    this.putOn = iprot.k();
                    this.issetFlags[0] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            default:
                // skips the value of an unknown field
                i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Fields missing from the stream keep whatever the object held before, because nothing is
        // reset before the loop.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TCustomizationItemOperation(");
        sb.append("slot:");
        if (this.slot == null) {
            sb.append("null");
        } else {
            sb.append(this.slot);
        }
        sb.append(", ");
        sb.append("gender:");
        if (this.gender == null) {
            sb.append("null");
        } else {
            sb.append(this.gender);
        }
        sb.append(", ");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("putOn:");
        sb.append(this.putOn);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
            throws
            TProtocolException {
        // Checks run in field order, so the message names the first missing field among slot,
        // gender, id and putOn, and includes the current toString text.
        if (!isSetSlot()) {
            throw new TProtocolException("Required field 'slot' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.slot, "slot");
        if (!isSetGender()) {
            throw new TProtocolException("Required field 'gender' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.gender, "gender");
        if (!isSetId()) {
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.id, "id");
        if (!this.issetFlags[0]) {
            throw new TProtocolException("Required field 'putOn' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Boolean.valueOf(this.putOn), "putOn");
    }

    /**
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Because a() throws when any field is missing, a write that returns normally emits all
        // four, in the order slot, gender, id, putOn, with slot and gender written as their
        // values.
        a();
        oprot.a();
        if (this.slot != null) {
            oprot.a(SLOT_FIELD_DESC);
            oprot.a(this.slot.value);
        }
        if (this.gender != null) {
            oprot.a(GENDER_FIELD_DESC);
            oprot.a(this.gender.value);
        }
        if (this.id != null) {
            oprot.a(ID_FIELD_DESC);
            oprot.a(this.id);
        }
        oprot.a(PUT_ON_FIELD_DESC);
        oprot.a(this.putOn);
        oprot.c();
        oprot.b();
    }
}
