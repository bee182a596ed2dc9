/*
 * Holds one event: a required type plus optional string, number, boolean and serialized-string
 * values, filled from a Thrift protocol input. The read method matches each incoming field by its
 * numeric id, turns the type number into an EventType through EventType.findByValue, and marks the
 * number and boolean fields in isSetFlags. It then runs validation, which throws when the type is
 * missing. Object fields count as present when non-null and primitive fields when their flag is
 * set, so a zero or false that was never read stays distinct from one that was. equals and
 * hashCode use only present fields, and toString leaves out absent optional ones.
 */
package com.telrilin.projectx.protocol.events;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

/**
 * Structure for storing event information
 */
public class Event extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("TEvent");
    /**
     * Each descriptor pairs a field name with a type byte and a field id; the read loop accepts
     * ids 1 to 5 only when the incoming byte equals the one given here.
     */
    private static final c TYPE_FIELD_DESC = new c("type", (byte) 8, (short) 1);
    private static final c STRING_VALUE_FIELD_DESC = new c("stringValue", (byte) 11, (short) 2);
    private static final c NUMBER_VALUE_FIELD_DESC = new c("numberValue", (byte) 10, (short) 3);
    private static final c BOOLEAN_VALUE_FIELD_DESC = new c("booleanValue", (byte) 2, (short) 4);
    private static final c SERIALIZED_VALUE_FIELD_DESC = new c("serializedValue", (byte) 11, (short) 5);
    /**
     * Required field: validation throws while it is null, and it stays null when the input carries
     * a number that EventType.findByValue does not know.
     */
    private EventType type;
    private String stringValue;
    private long numberValue;
    private boolean booleanValue;
    private String serializedValue;
    /**
     * Presence flags for the two primitive fields: index 0 for numberValue and index 1 for
     * booleanValue. Only the read method sets them, so a freshly constructed Event reports both as
     * absent.
     */
    private boolean[] isSetFlags = new boolean[2];

    /**
     * Presence of an object field is just non-null, so a null assigned later reads as absent
     * everywhere below.
     */
    private boolean isSetType() {
        return type != null;
    }

    private boolean isSetStringValue() {
        return stringValue != null;
    }

    private boolean isSetSerializedValue() {
        return serializedValue != null;
    }

    /**
     * Only another Event can be equal; the field-by-field comparison happens in isEqualTo.
     */
    @Override
    public boolean equals(Object that) {
        boolean result = false;

        if (that != null && (that instanceof Event)) {
            result = isEqualTo((Event) that);
        }

        return result;
    }

    /**
     * Walks the fields in declaration order and stops at the first mismatch. Two fields match when
     * both are absent, or when both are present with equal values. A present field never matches
     * an absent one, so a numberValue of 0 with flag 0 set differs from an unset numberValue that
     * also holds 0.
     */
    public final boolean isEqualTo(Event that) {
        boolean result = false;

        if (that != null) {

            boolean allFieldsSet = false;
            boolean isFieldTypeSet = isSetType();
            boolean isFieldTypeEqual = that.isSetType();
            if ((!isFieldTypeSet) && (!isFieldTypeEqual)) {
                allFieldsSet = true;
            } else if (isFieldTypeSet && isFieldTypeEqual) {
                allFieldsSet = type.equals(that.type);
            }

            if (allFieldsSet) {

                allFieldsSet = false;
                boolean isFieldStringValueSet = isSetStringValue();
                boolean isFieldStringValueEqual = that.isSetStringValue();
                if ((!isFieldStringValueSet) && (!isFieldStringValueEqual)) {
                    allFieldsSet = true;
                } else if (isFieldStringValueSet && isFieldStringValueEqual) {
                    allFieldsSet = stringValue.equals(that.stringValue);
                }

                if (allFieldsSet) {

                    allFieldsSet = false;
                    // The primitive fields have no null to test, so their presence comes from the
                    // flags rather than from the value.
                    boolean isFieldNumberValueSet = isSetFlags[0];
                    boolean isFieldNumberValueEqual = that.isSetFlags[0];
                    if ((!isFieldNumberValueSet) && (!isFieldNumberValueEqual)) {
                        allFieldsSet = true;
                    } else if (isFieldNumberValueSet && isFieldNumberValueEqual) {
                        allFieldsSet = numberValue == that.numberValue;
                    }

                    if (allFieldsSet) {

                        allFieldsSet = false;
                        boolean isFieldBooleanValueSet = isSetFlags[1];
                        boolean isFieldBooleanValueEqual = that.isSetFlags[1];
                        if ((!isFieldBooleanValueSet) && (!isFieldBooleanValueEqual)) {
                            allFieldsSet = true;
                        } else if (isFieldBooleanValueSet && isFieldBooleanValueEqual) {
                            allFieldsSet = booleanValue == that.booleanValue;
                        }

                        if (allFieldsSet) {

                            allFieldsSet = false;
                            boolean isFieldSerializedValueSet = isSetSerializedValue();
                            boolean isFieldSerializedValueEqual = that.isSetSerializedValue();
                            if ((!isFieldSerializedValueSet) && (!isFieldSerializedValueEqual)) {
                                allFieldsSet = true;
                            } else if (isFieldSerializedValueSet && isFieldSerializedValueEqual) {
                                allFieldsSet = serializedValue.equals(that.serializedValue);
                            }

                            if (allFieldsSet) {
                                result = true;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Consistent with isEqualTo: each field adds one presence marker, and a present field also
     * adds its value, so equal objects give equal codes. Arithmetic wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int ret = 1;
        // Example with only type VALUE_3 present: 8191 * 1 + 131071 = 139262, then 139262 * 8191 +
        // 3 = 1140695045. Each later absent field multiplies by 8191 and adds 524287, wrapping
        // past the int range.
        ret = 8191 * ret + (isSetType() ? 131071 : 524287);
        if (isSetType()) {
            ret = ret * 8191 + this.type.value;
        }
        ret = 8191 * ret + (isSetStringValue() ? 131071 : 524287);
        if (isSetStringValue()) {
            ret = ret * 8191 + this.stringValue.hashCode();
        }
        ret = 8191 * ret + (isSetFlags[0] ? 131071 : 524287);
        if (isSetFlags[0]) {
            ret = ret * 8191 + org.apache.thrift.c.a(this.numberValue);
        }
        ret = 8191 * ret + (isSetFlags[1] ? 131071 : 524287);
        if (isSetFlags[1]) {
            ret = ret * 8191 + (this.booleanValue ? 131071 : 524287);
        }
        ret = 8191 * ret + (isSetSerializedValue() ? 131071 : 524287);
        if (isSetSerializedValue()) {
            ret = ret * 8191 + this.serializedValue.hashCode();
        }

        return ret;
    }

    /**
     * Reads the object from the input protocol and validates it
     */
    @Override
    public final void a(g iprot) throws TException {
        // Reads fields until one arrives with type byte 0, storing each one whose id and type byte
        // match a known field. Any other field is passed with its byte to the protocol helper and
        // not stored. Fields missing from the input keep whatever this object already held, and
        // validation runs only once the loop is done.
        iprot.e();
        while (true) {
            c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1: {
                    if (field.b == 8) {
                        // findByValue returns null outside 0 to 40, so an unknown type number
                        // leaves type null and makes the validation after the loop throw.
                        this.type = EventType.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                case 2: {
                    if (field.b == 11) {
                        this.stringValue = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                case 3: {
                    if (field.b == 10) {
                        this.numberValue = iprot.o();
                        // The flag is set only after a successful read, so a field sent with the
                        // wrong byte leaves the number marked absent.
                        this.isSetFlags[0] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                case 4: {
                    if (field.b == 2) {
                        this.booleanValue = iprot.k();
                        this.isSetFlags[1] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                case 5: {
                    if (field.b == 11) {
                        this.serializedValue = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;

                }
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
                    break;
            }
        }
        iprot.f();

        // Validation runs last so that a message missing field 1 fails only after every field has
        // been read.
        a();
    }

    /**
     * type is always printed, even when null; each optional field appears, with a leading comma,
     * only when present.
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TEvent(");

        ret.append("type:");
        if (this.type == null) {
            ret.append("null");
        } else {
            ret.append(this.type);
        }

        if (isSetStringValue()) {
            ret.append(", ");

            ret.append("stringValue:");
            if (this.stringValue == null) {
                ret.append("null");
            } else {
                ret.append(this.stringValue);
            }
        }

        if (isSetFlags[0]) {
            ret.append(", ");

            ret.append("numberValue:");
            ret.append(this.numberValue);
        }

        if (isSetFlags[1]) {
            ret.append(", ");

            ret.append("booleanValue:");
            ret.append(this.booleanValue);
        }

        if (isSetSerializedValue()) {
            ret.append(", ");

            ret.append("serializedValue:");
            if (this.serializedValue == null) {
                ret.append("null");
            } else {
                ret.append(this.serializedValue);
            }
        }

        ret.append(")");
        return ret.toString();
    }

    /**
     * Validation only requires type to be present; none of the optional fields is checked here.
     */
    @Override
    public final void a() throws TProtocolException {
        if (!isSetType()) {
            throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }

        a(this.type, "type");
    }
}
