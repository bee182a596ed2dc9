/*
 * Represents the result of finishing a mission, with missionId, skipped, configVersion and
 * chapterVersion required and osType optional, and converts it to and from a protocol stream. a(g)
 * assigns each field whose number and kind match the descriptors, then calls a() to check the
 * required fields. write runs that check before emitting anything. Presence of missionId and
 * osType means non-null, and the three primitives use issetFlags.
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

public class FinishMissionAction
        extends
        org.apache.thrift.i
        implements
        b {
    private static final k STRUCT_DESC = new k("TFinishMissionAction");
    public static final c MISSION_ID_FIELD_DESC = new c("missionId", (byte) 11, (short) 1);
    public static final c SKIPPED_FIELD_DESC = new c("skipped", (byte) 2, (short) 2);
    public static final c CONFIG_VERSION_FIELD_DESC = new c("configVersion", (byte) 8, (short) 20);
    public static final c CHAPTER_VERSION_FIELD_DESC = new c("chapterVersion", (byte) 8, (short) 21);
    public static final c CONFIG_OS_TYPE_FIELD_DESC = new c("configOsType", (byte) 8, (short) 22);
    /**
     * Slots 0, 1 and 2 mark skipped, configVersion and chapterVersion. Assigning those public
     * fields directly leaves the slots false, so a() throws until they are read or built through
     * the four-argument constructor.
     */
    private boolean[] issetFlags = new boolean[3];
    public String missionId;
    public boolean skipped;
    public int configVersion;
    public int chapterVersion;
    public Difficulty osType;

    public FinishMissionAction() {
    }

    /**
     * Marks all three primitives as set; missionId is stored as given, so null makes a() throw.
     */
    public FinishMissionAction(
            String missionId,
            boolean skipped,
            int configVersion,
            int chapterVersion) {
        this();
        this.missionId = missionId;
        this.skipped = skipped;
        this.issetFlags[0] = true;
        this.configVersion = configVersion;
        this.issetFlags[1] = true;
        this.chapterVersion = chapterVersion;
        this.issetFlags[2] = true;
    }

    private boolean isSetMissionId() {
        return this.missionId != null;
    }

    public final boolean isSetOsType() {
        return this.osType != null;
    }

    @Override
    public boolean equals(
            Object o) {
        return (o == null) ? false : (o instanceof FinishMissionAction) ? deepEquals((FinishMissionAction) o) : false;
    }

    public final boolean deepEquals(
            FinishMissionAction otherVar) {
        boolean equal = false;
        if (otherVar != null) {
            boolean this_present_missionId = isSetMissionId();
            boolean other_present_missionId = otherVar.isSetMissionId();
            // The primitives are compared by value alone, and missionId and osType must each be
            // absent on both sides or equal.
            if ((!this_present_missionId && !other_present_missionId
                    || this_present_missionId && other_present_missionId && this.missionId.equals(otherVar.missionId))
                    && this.skipped == otherVar.skipped
                    && this.configVersion == otherVar.configVersion
                    && this.chapterVersion == otherVar.chapterVersion) {
                boolean this_present_osType = isSetOsType();
                boolean other_present_osType = otherVar.isSetOsType();
                if (!this_present_osType && !other_present_osType
                        || this_present_osType && other_present_osType && this.osType.equals(otherVar.osType)) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A set missionId starts the hash at 8191+131071 = 139262 before its hashCode is mixed in;
        // skipped then adds 131071 for true or 524287 for false.
        result = 8191
                * result
                + (isSetMissionId() ? 131071
                : 524287);
        if (isSetMissionId()) {
            result = 8191 * result + this.missionId.hashCode();
        }
        result = 8191 * result + (this.skipped ? 131071 : 524287);

        result = 8191 * result + this.configVersion;
        result = 8191 * result + this.chapterVersion;
        result = 8191
                * result
                + (isSetOsType() ? 131071
                : 524287);
        if (isSetOsType()) {
            result = 8191 * result + this.osType.code;
        }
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
            // A field whose b is 0 ends the loop; otherwise c selects the case.
            if ((field.b == 0)) {
                break;
            }
            switch (field.c) {
            case 1:
                if (field.b == 11) {
                    this.missionId = iprot.q();
                } else {
                    i.a(iprot, field.b);
                }
                break;
            // Only a kind-2 field 2 sets skipped and slot 0; any other kind is skipped and leaves
            // skipped false and unflagged.
            case 2:
                if (field.b == 2) {
                    this.skipped = iprot.k();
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
            default:
                // skips the value of an unknown field
                i.a(iprot, field.b);
            }
        }
        iprot.f();
        // Validation follows the full read, and nothing is cleared beforehand, so fields absent
        // from the stream keep prior values.
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TFinishMissionAction(");
        sb.append("missionId:");
        if (this.missionId == null) {
            sb.append("null");
        } else {
            sb.append(this.missionId);
        }
        sb.append(", ");
        sb.append("skipped:");
        sb.append(this.skipped);
        sb.append(", ");
        sb.append("configVersion:");
        sb.append(this.configVersion);
        sb.append(", ");
        sb.append("chapterVersion:");
        sb.append(this.chapterVersion);
        // osType appears only when non-null, while the four required fields always print,
        // missionId as "null" when missing.
        if (isSetOsType()) {
            sb.append(", ");
            sb.append("configOsType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a()
            throws
            TProtocolException {
        // Checks run in field order and name the first missing required field; osType is not
        // checked.
        if (!isSetMissionId()) {
            throw new TProtocolException("Required field 'missionId' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.missionId, "missionId");
        if (!this.issetFlags[0]) {
            throw new TProtocolException("Required field 'skipped' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Boolean.valueOf(this.skipped), "skipped");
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
     * Writes the fields that are set, in declaration order; primitives always.
     */
    public final void write(org.apache.thrift.protocol.g oprot) throws TException {
        // Once a() passes, missionId and the three primitives are always written; osType follows
        // as its code only when non-null.
        a();
        oprot.a();
        if (this.missionId != null) {
            oprot.a(MISSION_ID_FIELD_DESC);
            oprot.a(this.missionId);
        }
        oprot.a(SKIPPED_FIELD_DESC);
        oprot.a(this.skipped);
        oprot.a(CONFIG_VERSION_FIELD_DESC);
        oprot.a(this.configVersion);
        oprot.a(CHAPTER_VERSION_FIELD_DESC);
        oprot.a(this.chapterVersion);
        if (this.osType != null) {
            oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
            oprot.a(this.osType.code);
        }
        oprot.c();
        oprot.b();
    }
}
