/*
 * Holds one happy-hour bonus configuration read from an Apache Thrift struct and then checks it.
 * The read method a(g) loops over incoming fields and matches each against its field number. It
 * stores a field whose type code matches and passes any other to org.apache.thrift.protocol.i.a.
 * It then calls a(), which throws TProtocolException when id, type, casesType, activationTime or
 * duration is missing. Reference fields count as set when they are non-null, while the four
 * primitive fields keep their set state in __isset_vector. equals, hashCode, toString and the
 * check all read these set states; nameLocKey, descriptionLocKey, costValue, multiplierValue and
 * consumableId are optional.
 */
package com.telrilin.projectx.protocol.booster;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class HappyHourBonusConfig extends i implements org.apache.thrift.b {
    private static final k STRUCT_DESC = new k("THappyHourBonusConfig");
    /**
     * The byte and short arguments repeat the type code and the field number that the read switch
     * tests for each member; for example, costValue uses 10 and 8.
     */
    private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short) 1);
    private static final c TYPE_FIELD_DESC = new c("type", (byte) 8, (short) 2);
    private static final c CASES_TYPE_FIELD_DESC = new c("casesType", (byte) 8, (short) 3);
    private static final c ACTIVATION_TIME_FIELD_DESC = new c("activationTime", (byte) 10, (short) 4);
    private static final c DURATION_FIELD_DESC = new c("duration", (byte) 10, (short) 5);
    private static final c NAME_LOC_KEY_FIELD_DESC = new c("nameLocKey", (byte) 11, (short) 6);
    private static final c DESCRIPTION_LOC_KEY_FIELD_DESC = new c("descriptionLocKey", (byte) 11, (short) 7);
    private static final c COST_VALUE_FIELD_DESC = new c("costValue", (byte) 10, (short) 8);
    private static final c MULTIPLIER_VALUE_FIELD_DESC = new c("multiplierValue", (byte) 8, (short) 9);
    private static final c CONSUMABLE_ID_FIELD_DESC = new c("consumableId", (byte) 11, (short) 10);
    public String id;
    /**
     * This is null when the field is absent, and also when the integer read has no BonusType
     * constant, because findByValue returns null outside 0 to 4.
     */
    public BonusType type;
    /**
     * This is null when the field is absent or when the integer read is outside 0 to 2, the range
     * CasesType.findByValue accepts.
     */
    public CasesType casesType;
    /**
     * Its set flag is __isset_vector[0]. It is private, so only this class's own methods read it.
     */
    private long activationTime;
    /**
     * This field is required, and its set flag is __isset_vector[1].
     */
    public long duration;
    public String nameLocKey;
    public String descriptionLocKey;
    /**
     * This field counts as present only when __isset_vector[2] is true. If it is assigned
     * directly, without the read loop, equals, hashCode and toString still treat it as unset.
     */
    public long costValue;
    /**
     * Presence is tracked by __isset_vector[3], with the same direct-assignment caveat as
     * costValue.
     */
    public int multiplierValue;
    public String consumableId;
    // set flags: 0 activationTime, 1 duration, 2 costValue, 3 multiplierValue
    private boolean[] __isset_vector = new boolean[4];

    /**
     * For reference fields, non-null means set, so these fields need no flag.
     */
    private boolean isSetId() {
        return this.id != null;
    }

    private boolean isSetType() {
        return this.type != null;
    }

    private boolean isSetCasesType() {
        return this.casesType != null;
    }

    private boolean isSetNameLocKey() {
        return this.nameLocKey != null;
    }

    private boolean isSetDescriptionLocKey() {
        return this.descriptionLocKey != null;
    }

    private boolean isSetConsumableId() {
        return this.consumableId != null;
    }

    /**
     * Compares the objects field by field and returns false at the first mismatch. An optional
     * field matches only when both sides leave it unset, or both set it to equal values.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof HappyHourBonusConfig))
            return false;
        HappyHourBonusConfig that = (HappyHourBonusConfig) obj;

        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        // Presence must agree before values are compared, which also keeps the equals call below
        // from being made on a null id.
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (!this.id.equals(that.id))
                return false;
        }

        boolean this_present_type = true && this.isSetType();
        boolean that_present_type = true && that.isSetType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            // BonusType declares no equals of its own, so this tests identity. That works because
            // its private constructor limits instances to the shared constants.
            if (!this.type.equals(that.type))
                return false;
        }

        boolean this_present_casesType = true && this.isSetCasesType();
        boolean that_present_casesType = true && that.isSetCasesType();
        if (this_present_casesType || that_present_casesType) {
            if (!(this_present_casesType && that_present_casesType))
                return false;
            if (!this.casesType.equals(that.casesType))
                return false;
        }

        // activationTime and duration are compared by value alone and ignore their set flags. a()
        // requires both after every read, so a successfully read object always has them set.
        if (this.activationTime != that.activationTime)
            return false;

        if (this.duration != that.duration)
            return false;

        boolean this_present_nameLocKey = true && this.isSetNameLocKey();
        boolean that_present_nameLocKey = true && that.isSetNameLocKey();
        if (this_present_nameLocKey || that_present_nameLocKey) {
            if (!(this_present_nameLocKey && that_present_nameLocKey))
                return false;
            if (!this.nameLocKey.equals(that.nameLocKey))
                return false;
        }

        boolean this_present_descriptionLocKey = true && this.isSetDescriptionLocKey();
        boolean that_present_descriptionLocKey = true && that.isSetDescriptionLocKey();
        if (this_present_descriptionLocKey || that_present_descriptionLocKey) {
            if (!(this_present_descriptionLocKey && that_present_descriptionLocKey))
                return false;
            if (!this.descriptionLocKey.equals(that.descriptionLocKey))
                return false;
        }

        // Here the flag decides presence. One side with costValue set to 0 and the other never set
        // are unequal, even though both fields hold 0.
        boolean this_present_costValue = true && this.__isset_vector[2];
        boolean that_present_costValue = true && that.__isset_vector[2];
        if (this_present_costValue || that_present_costValue) {
            if (!(this_present_costValue && that_present_costValue))
                return false;
            if (this.costValue != that.costValue)
                return false;
        }

        boolean this_present_multiplierValue = true && this.__isset_vector[3];
        boolean that_present_multiplierValue = true && that.__isset_vector[3];
        if (this_present_multiplierValue || that_present_multiplierValue) {
            if (!(this_present_multiplierValue && that_present_multiplierValue))
                return false;
            if (this.multiplierValue != that.multiplierValue)
                return false;
        }

        boolean this_present_consumableId = true && this.isSetConsumableId();
        boolean that_present_consumableId = true && that.isSetConsumableId();
        if (this_present_consumableId || that_present_consumableId) {
            if (!(this_present_consumableId && that_present_consumableId))
                return false;
            if (!this.consumableId.equals(that.consumableId))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running int by multiplying by 8191 and adding. Each nullable or
        // flagged field first adds a presence marker, 131071 if set or 524287 if not, so
        // set-versus-unset affects the hash as it does in equals. With id unset, the first step
        // gives 1 * 8191 + 524287 = 532478. Overflow wraps under Java int arithmetic.
        int hashCode = 1;

        hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
        if (isSetId())
            hashCode = hashCode * 8191 + id.hashCode();

        hashCode = hashCode * 8191 + ((isSetType()) ? 131071 : 524287);
        if (isSetType())
            hashCode = hashCode * 8191 + type.value;

        hashCode = hashCode * 8191 + ((isSetCasesType()) ? 131071 : 524287);
        if (isSetCasesType())
            hashCode = hashCode * 8191 + casesType.value;

        // No presence marker is added for these two longs, which matches equals comparing them
        // unconditionally.
        hashCode = hashCode * 8191 + org.apache.thrift.c.a(activationTime);

        hashCode = hashCode * 8191 + org.apache.thrift.c.a(duration);

        hashCode = hashCode * 8191 + ((isSetNameLocKey()) ? 131071 : 524287);
        if (isSetNameLocKey())
            hashCode = hashCode * 8191 + nameLocKey.hashCode();

        hashCode = hashCode * 8191 + ((isSetDescriptionLocKey()) ? 131071 : 524287);
        if (isSetDescriptionLocKey())
            hashCode = hashCode * 8191 + descriptionLocKey.hashCode();

        hashCode = hashCode * 8191 + ((__isset_vector[2]) ? 131071 : 524287);
        if (__isset_vector[2])
            hashCode = hashCode * 8191 + org.apache.thrift.c.a(costValue);

        hashCode = hashCode * 8191 + ((__isset_vector[3]) ? 131071 : 524287);
        if (__isset_vector[3])
            hashCode = hashCode * 8191 + multiplierValue;

        hashCode = hashCode * 8191 + ((isSetConsumableId()) ? 131071 : 524287);
        if (isSetConsumableId())
            hashCode = hashCode * 8191 + consumableId.hashCode();

        return hashCode;
    }

    // field type codes: 0 stop, 8 i32, 10 i64, 11 string
    @Override
    public final void a(g iprot) throws TException {
        // Reads fields until one arrives with type code 0. Because dispatch is by field number,
        // fields may come in any order, and a repeated number overwrites the earlier value.
        iprot.e();
        while (true) {
            c field = iprot.g();
            if (field.b == 0) {
                break;
            }
            // The case labels 1 to 10 are the field numbers given in the descriptors above.
            switch (field.c) {
                case 1: {
                    if (field.b == 11) {
                        this.id = iprot.q();
                    } else {
                        // A member whose type code differs from the expected one is not stored. It
                        // is handed to org.apache.thrift.protocol.i.a with that code, and the
                        // field stays unset.
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 2: {
                    if (field.b == 8) {
                        // An integer with no BonusType constant yields null here, which a() then
                        // reports as a missing 'type'. For example, a value of 7 leaves type null,
                        // and the read throws.
                        this.type = BonusType.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 3: {
                    if (field.b == 8) {
                        this.casesType = CasesType.findByValue(iprot.n());
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 4: {
                    if (field.b == 10) {
                        this.activationTime = iprot.o();
                        // The flag is raised only on a matching type code, so an activationTime
                        // sent with another code fails a() as unset.
                        __isset_vector[0] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 5: {
                    if (field.b == 10) {
                        this.duration = iprot.o();
                        __isset_vector[1] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 6: {
                    if (field.b == 11) {
                        this.nameLocKey = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 7: {
                    if (field.b == 11) {
                        this.descriptionLocKey = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 8: {
                    if (field.b == 10) {
                        this.costValue = iprot.o();
                        // This is the flag that equals, hashCode and toString use for costValue.
                        __isset_vector[2] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 9: {
                    if (field.b == 8) {
                        this.multiplierValue = iprot.n();
                        __isset_vector[3] = true;
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                case 10: {
                    if (field.b == 11) {
                        this.consumableId = iprot.q();
                    } else {
                        org.apache.thrift.protocol.i.a(iprot, field.b);
                    }
                    break;
                }
                // Unknown field numbers are passed on instead of rejected, so extra fields do not
                // stop the read.
                default:
                    org.apache.thrift.protocol.i.a(iprot, field.b);
            }
        }
        iprot.f();

        // Validation runs only after the loop has reached the stop code, so a missing required
        // field is reported once the whole struct has been read.
        a();
    }

    @Override
    public final void a() throws TProtocolException {
        // check for required fields
        if (!isSetId()) {
            // The checks run in declaration order and stop at the first failure, so the message
            // names only the first missing field and embeds toString of the partly filled object.
            throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
        }

        a(id, "id");

        // A null type here also covers an unknown integer that BonusType.findByValue dropped
        // during the read.
        if (!isSetType()) {
            throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }

        a(type, "type");

        if (!isSetCasesType()) {
            throw new TProtocolException("Required field 'casesType' is unset! Struct:" + toString(), (byte) 0);
        }

        a(casesType, "casesType");

        // Primitive fields cannot be null, so their presence comes from the flag the read loop
        // raises. The optional fields are not checked at all.
        if (!__isset_vector[0]) {
            throw new TProtocolException("Required field 'activationTime' is unset! Struct:" + toString(), (byte) 0);
        }

        a(activationTime, "activationTime");

        if (!__isset_vector[1]) {
            throw new TProtocolException("Required field 'duration' is unset! Struct:" + toString(), (byte) 0);
        }

        a(duration, "duration");

    }

    @Override
    public String toString() {
        // Required fields are always printed, with a null value shown as the text null. Optional
        // fields appear only when set, each after a comma and space. With no optional field set,
        // the output ends right after duration's number and the closing parenthesis.
        StringBuffer sb = new StringBuffer("THappyHourBonusConfig(");
        sb.append("id:");
        if (this.id == null) {
            sb.append("null");
        } else {
            sb.append(this.id);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            // BonusType does not override toString, so this appends Object's default text for the
            // constant, not its number.
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("casesType:");
        if (this.casesType == null) {
            sb.append("null");
        } else {
            sb.append(this.casesType);
        }
        sb.append(", ");
        sb.append("activationTime:");
        // activationTime and duration print their raw values even when their flags are unset, for
        // example 0 on an object never read.
        sb.append(this.activationTime);
        sb.append(", ");
        sb.append("duration:");
        sb.append(this.duration);
        if (isSetNameLocKey()) {
            sb.append(", ");
            sb.append("nameLocKey:");
            if (this.nameLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.nameLocKey);
            }
        }
        if (isSetDescriptionLocKey()) {
            sb.append(", ");
            sb.append("descriptionLocKey:");
            if (this.descriptionLocKey == null) {
                sb.append("null");
            } else {
                sb.append(this.descriptionLocKey);
            }
        }
        if (__isset_vector[2]) {
            sb.append(", ");
            sb.append("costValue:");
            sb.append(this.costValue);
        }
        if (__isset_vector[3]) {
            sb.append(", ");
            sb.append("multiplierValue:");
            sb.append(this.multiplierValue);
        }
        if (isSetConsumableId()) {
            sb.append(", ");
            sb.append("consumableId:");
            if (this.consumableId == null) {
                sb.append("null");
            } else {
                sb.append(this.consumableId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

}
