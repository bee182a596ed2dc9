/*
 * Represents the result of finishing an activity and converts it to and from a protocol stream.
 * contextId, unusedHints, configVersion and chapterVersion are required; osType, chapterId,
 * spentTime and comboItems are optional. a(g) assigns each field whose number and kind match the
 * descriptors, then a() checks the required four; write runs the same check before emitting
 * anything. String and enum fields count as present when non-null, and each int or long uses a
 * slot in issetFlags. equals, hashCode, toString and write all use those presence rules to decide
 * what an optional field contributes.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;
import com.telrilin.projectx.protocol.rpc.Difficulty;

public class FinishActivityAction
        extends
        org.apache.thrift.i
        implements
        b {
    private static final k STRUCT_DESC = new k("TFinishActivityAction");
    /**
     * The byte and short in each descriptor match the kind and number the read switch tests, so
     * both sides must change together.
     */
    public static final c CONTEXT_ID_FIELD_DESC = new c("contextId", (byte) 11, (short) 1);
    public static final c UNUSED_HINTS_FIELD_DESC = new c("unusedHints", (byte) 8, (short) 2);
    public static final c CONFIG_VERSION_FIELD_DESC = new c("configVersion", (byte) 8, (short) 20);
    public static final c CHAPTER_VERSION_FIELD_DESC = new c("chapterVersion", (byte) 8, (short) 21);
    public static final c CONFIG_OS_TYPE_FIELD_DESC = new c("configOsType", (byte) 8, (short) 22);
    public static final c CHAPTER_ID_FIELD_DESC = new c("chapterId", (byte) 11, (short) 23);
    public static final c SPENT_TIME_FIELD_DESC = new c("spentTime", (byte) 10, (short) 31);
    public static final c COMBO_ITEMS_FIELD_DESC = new c("comboItems", (byte) 8, (short) 32);
    public String contextId;
    public int unusedHints;
    public int configVersion;
    public int chapterVersion;
    public Difficulty osType;
    public String chapterId;
    public long spentTime;
    public int comboItems;
    /**
     * Slots 0 to 4 map to unusedHints, configVersion, chapterVersion, spentTime and comboItems.
     * Because the array is public, code that assigns spentTime or comboItems directly must also
     * set slot 3 or 4. Otherwise write, equals, hashCode and toString treat the value as absent.
     */
    public boolean[] issetFlags = new boolean[5];

    public FinishActivityAction() {
    }

    /**
     * Sets the flags for the three required ints but not for spentTime or comboItems, which stay
     * absent. A null contextId is stored as is and makes a() throw.
     */
    public FinishActivityAction(
            String contextId,
            int unusedHints,
            int configVersion,
            int chapterVersion) {
        this();
        this.contextId = contextId;
        this.unusedHints = unusedHints;
        this.issetFlags[0] = true;
        this.configVersion = configVersion;
        this.issetFlags[1] = true;
        this.chapterVersion = chapterVersion;
        this.issetFlags[2] = true;
    }

    private boolean isSetContextId() {
        return this.contextId != null;
    }

    public final boolean isSetOsType() {
        return this.osType != null;
    }

    public final boolean isSetChapterId() {
        return this.chapterId != null;
    }

    @Override
    public boolean equals(
            Object o) {
        return (o == null) ? false : (o instanceof FinishActivityAction) ? deepEquals((FinishActivityAction) o) : false;
    }

    public final boolean deepEquals(
            FinishActivityAction otherVar) {
        boolean equal = false;
        if (otherVar != null) {
            boolean this_present_contextId = isSetContextId();
            boolean other_present_contextId = otherVar.isSetContextId();
            // The required ints are compared by value alone, without their flags, while each
            // optional field must be absent on both sides or present and equal.
            if ((!this_present_contextId && !other_present_contextId
                    || this_present_contextId && other_present_contextId && this.contextId.equals(otherVar.contextId))
                    && this.unusedHints == otherVar.unusedHints
                    && this.configVersion == otherVar.configVersion
                    && this.chapterVersion == otherVar.chapterVersion) {
                boolean this_present_osType = isSetOsType();
                boolean other_present_osType = otherVar.isSetOsType();
                if (!this_present_osType && !other_present_osType
                        || this_present_osType && other_present_osType && this.osType.equals(otherVar.osType)) {
                    boolean this_present_chapterId = isSetChapterId();
                    boolean other_present_chapterId = otherVar.isSetChapterId();
                    if (!this_present_chapterId && !other_present_chapterId
                            || this_present_chapterId && other_present_chapterId
                            && this.chapterId.equals(otherVar.chapterId)) {
                        // spentTime and comboItems take presence from their flags, so a zero value
                        // that was never marked set differs from an explicit zero.
                        boolean this_present_spentTime = this.issetFlags[3];
                        boolean other_present_spentTime = otherVar.issetFlags[3];
                        if (!this_present_spentTime && !other_present_spentTime
                                || this_present_spentTime && other_present_spentTime
                                && this.spentTime == otherVar.spentTime) {
                            boolean this_present_comboItems = this.issetFlags[4];
                            boolean other_present_comboItems = otherVar.issetFlags[4];
                            if (!this_present_comboItems && !other_present_comboItems
                                    || this_present_comboItems && other_present_comboItems
                                    && this.comboItems == otherVar.comboItems) {
                                equal = true;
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
        int result = 1;
        // With a null contextId the first step gives 8191+524287 = 532478; each later step
        // multiplies by 8191 and adds, wrapping on int overflow.
        result = 8191
                * result
                + (isSetContextId() ? 131071
                : 524287);
        if (isSetContextId()) {
            result = 8191 * result + this.contextId.hashCode();
        }
        result = 8191 * result + this.unusedHints;
        result = 8191 * result + this.configVersion;
        result = 8191 * result + this.chapterVersion;
        result = 8191
                * result
                + (isSetOsType() ? 131071
                : 524287);
        if (isSetOsType()) {
            result = 8191 * result + this.osType.code;
        }
        result = 8191
                * result
                + (isSetChapterId() ? 131071
                : 524287);
        if (isSetChapterId()) {
            result = 8191 * result + this.chapterId.hashCode();
        }
        result = 8191
                * result
                + (this.issetFlags[3] ? 131071
                : 524287);
        if (this.issetFlags[3]) {
            // spentTime is passed through org.apache.thrift.c.a before it is mixed in, as a long
            // can't be added like the ints.
            result = 8191 * result + org.apache.thrift.c.a(this.spentTime);
        }
        result = 8191 * result + (this.issetFlags[4] ? 131071 : 524287);
        if (this.issetFlags[4]) {
            result = 8191 * result + this.comboItems;
        }
        return result;
    }

    @Override
    public final void a(
            g iprot)
            throws
            TException {
        iprot.e();
        while (true) {
            c field = iprot.g();
            // A field whose b is 0 ends the loop; otherwise c selects the case.
            if ((field.b == 0)) {
                break;
            }
            switch (field.c) {
            case 1:
                if (field.b == 11) {
                    this.contextId = iprot.q();
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 2:
                if (field.b == 8) {
                    this.unusedHints = iprot.n();
                    this.issetFlags[0] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 20:
                if (field.b == 8) {
                    this.configVersion = iprot.n();
                    this.issetFlags[1] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 21:
                if (field.b == 8) {
                    this.chapterVersion = iprot.n();
                    this.issetFlags[2] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 22:
                if (field.b == 8) {
                    this.osType = Difficulty.findByCode(iprot.n());
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 23:
                if (field.b == 11) {
                    this.chapterId = iprot.q();
                } else {
                    i.a(iprot, field.b);
                }
                break;
            // Field 31 is the one case that expects kind 10 and reads through o(); it sets slot 3
            // only on a matching kind.
            case 31:
                if (field.b == 10) {
                    this.spentTime = iprot.o();
                    this.issetFlags[3] = true;
                } else {
                    i.a(iprot, field.b);
                }
                break;
            case 32:
                if (field.b == 8) {
                    this.comboItems = iprot.n();
                    this.issetFlags[4] = true;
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
        // The required check runs only after every field is consumed, so a failing stream still
        // leaves the fields that did arrive assigned.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFinishActivityAction(");
        sb.append("contextId:");
        if (this.contextId == null) {
            sb.append("null");
        } else {
            sb.append(this.contextId);
        }
        sb.append(", ");
        sb.append("unusedHints:");
        sb.append(this.unusedHints);
        sb.append(", ");
        sb.append("configVersion:");
        sb.append(this.configVersion);
        sb.append(", ");
        sb.append("chapterVersion:");
        sb.append(this.chapterVersion);
        // Required fields always appear, contextId as "null" when missing, while each optional
        // field appears only when present; a() embeds this text in its exceptions.
        if (isSetOsType()) {
            sb.append(", ");
            sb.append("configOsType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        if (isSetChapterId()) {
            sb.append(", ");
            sb.append("chapterId:");
            if (this.chapterId == null) {
                sb.append("null");
            } else {
                sb.append(this.chapterId);
            }
        }
        if (this.issetFlags[3]) {
            sb.append(", ");
            sb.append("spentTime:");
            sb.append(this.spentTime);
        }
        if (this.issetFlags[4]) {
            sb.append(", ");
            sb.append("comboItems:");
            sb.append(this.comboItems);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
            throws
            TProtocolException {
        // Only the four required fields are checked, in field order; the optional ones are never
        // demanded.
        if (!isSetContextId()) {
            throw new TProtocolException("Required field 'contextId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.contextId, "contextId");
        if (!this.issetFlags[0]) {
            throw new TProtocolException("Required field 'unusedHints' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.unusedHints), "unusedHints");
        if (!this.issetFlags[1]) {
            throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.configVersion), "configVersion");
        if (!this.issetFlags[2]) {
            throw new TProtocolException("Required field 'chapterVersion' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.chapterVersion), "chapterVersion");
    }

    /**
     * Writes the fields that are set, in declaration order; required primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // After a() passes, contextId and the three required ints are written. Each optional field
        // follows only when non-null or flagged, in descriptor order.
        a();
        oprot.a();
        if (this.contextId != null) {
            oprot.a(CONTEXT_ID_FIELD_DESC);
            oprot.a(this.contextId);
        }
        oprot.a(UNUSED_HINTS_FIELD_DESC);
        oprot.a(this.unusedHints);
        oprot.a(CONFIG_VERSION_FIELD_DESC);
        oprot.a(this.configVersion);
        oprot.a(CHAPTER_VERSION_FIELD_DESC);
        oprot.a(this.chapterVersion);
        if (this.osType != null) {
            oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
            oprot.a(this.osType.code);
        }
        if (this.chapterId != null) {
            oprot.a(CHAPTER_ID_FIELD_DESC);
            oprot.a(this.chapterId);
        }
        // Flag 3 gates spentTime and flag 4 gates comboItems, so a value without its flag is never
        // sent.
        if (this.issetFlags[3]) {
            oprot.a(SPENT_TIME_FIELD_DESC);
            oprot.a(this.spentTime);
        }
        if (this.issetFlags[4]) {
            oprot.a(COMBO_ITEMS_FIELD_DESC);
            oprot.a(this.comboItems);
        }
        oprot.c();
        oprot.b();
    }
}
