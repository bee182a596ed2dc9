/*
 * Decodes a scoring table made of two required maps from int to i64, comboPoints and comboTime,
 * plus an optional i64 timePoints carried under field id 6. a(TProtocol) fills the maps from the
 * stream and records timePoints in issetBitfield. a() then demands both maps and leaves timePoints
 * optional. Unlike HintConfig and ActionRewardConfig, equals and hashCode here check timePoints'
 * set bit, so an unset timePoints differs from a set 0. toString always prints both maps and adds
 * timePoints only when it is set.
 */
package com.telrilin.projectx.protocol.config.scoring;

import java.util.HashMap;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ScoringConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct("THOGScoringConfig");
    private static final TField COMBO_POINTS_FIELD_DESC = new TField("comboPoints",
            (byte) 13, (short) 1);
    private static final TField COMBO_TIME_FIELD_DESC = new TField("comboTime",
            (byte) 13, (short) 2);
    private static final TField TIME_POINTS_FIELD_DESC = new TField("timePoints",
            (byte) 10, (short) 6);
    /**
     * Public. A null value means the field is absent, which a() treats as an error.
     */
    public HashMap<Integer, Long> comboPoints;
    public HashMap<Integer, Long> comboTime;
    /**
     * Private and meaningful only while issetBitfield[0] is true; otherwise it stays 0.
     */
    private long timePoints;

    private boolean[] issetBitfield = new boolean[1];

    private boolean isSetComboPoints() {
        return this.comboPoints != null;
    }

    private boolean isSetComboTime() {
        return this.comboTime != null;
    }

    @Override
    public boolean equals(Object obj) {
        boolean r = false;
        if ((obj != null) && (obj instanceof ScoringConfig)) {
            r = equalsStruct((ScoringConfig) obj);
        }
        return r;
    }

    public final boolean equalsStruct(ScoringConfig that) {
        if (that == null)
            return false;
        boolean this_present_comboPoints = isSetComboPoints();
        boolean that_present_comboPoints = that.isSetComboPoints();
        if (((this_present_comboPoints) || (that_present_comboPoints))
                && (!(this_present_comboPoints) || !(that_present_comboPoints) || (!this.comboPoints
                        .equals(that.comboPoints))))
            return false;
        boolean this_present_comboTime = isSetComboTime();
        boolean that_present_comboTime = that.isSetComboTime();
        if (((this_present_comboTime) || (that_present_comboTime))
                && (!(this_present_comboTime) || !(that_present_comboTime) || (!this.comboTime
                        .equals(that.comboTime))))
            return false;
        // timePoints uses its set bit instead of a null check. Two unset values match whatever
        // longs are stored, and a set 0 never matches an unset value.
        boolean this_present_timePoints = this.issetBitfield[0];
        boolean that_present_timePoints = that.issetBitfield[0];
        if (((this_present_timePoints) || (that_present_timePoints))
                && (!(this_present_timePoints) || !(that_present_timePoints) || (this.timePoints != that.timePoints)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        boolean present_comboPoints = isSetComboPoints();
        hashCode = hashCode * 8191 + ((present_comboPoints) ? 131071 : 524287);
        if (isSetComboPoints())
            hashCode = hashCode * 8191 + this.comboPoints.hashCode();
        boolean present_comboTime = isSetComboTime();
        hashCode = hashCode * 8191 + ((present_comboTime) ? 131071 : 524287);
        if (isSetComboTime())
            hashCode = hashCode * 8191 + this.comboTime.hashCode();
        // When timePoints is unset, only the marker is mixed in. Two instances with equal maps and
        // unset timePoints therefore hash the same, which agrees with equals.
        boolean present_timePoints = this.issetBitfield[0];
        hashCode = hashCode * 8191 + ((present_timePoints) ? 131071 : 524287);
        if (this.issetBitfield[0])
            hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.timePoints);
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
            switch (field.id) {
                case 1:
                    if (field.type == 13) {
                        map = iprot.readMapBegin();
                        // Each entry is an i32 key followed by an i64 value. The map starts at
                        // twice the count, and a repeated key keeps the last value.
                        this.comboPoints = new HashMap(2 * map.size);
                        for (int index = 0; index < map.size; ++index) {
                            int key = iprot.readI32();
                            long value = iprot.readI64();
                            this.comboPoints.put(Integer.valueOf(key),
                                    Long.valueOf(value));
                        }

                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    if (field.type == 13) {
                        map = iprot.readMapBegin();
                        // Same layout as comboPoints: the header count gives a capacity of twice
                        // the entries, and an empty map still counts as set.
                        this.comboTime = new HashMap(2 * map.size);
                        for (int index = 0; index < map.size; ++index) {
                            int key = iprot.readI32();
                            long value = iprot.readI64();
                            this.comboTime.put(Integer.valueOf(key),
                                    Long.valueOf(value));
                        }

                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                // In this reader, field id 6 comes right after id 2. Ids 3 to 5, like any other
                // unlisted id, fall to default and are skipped.
                case 6:
                    if (field.type == 10) {
                        this.timePoints = iprot.readI64();
                        this.issetBitfield[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }

        iprot.readStructEnd();

        // Runs after the struct end has been read, so a missing map is reported with the stream
        // already past this struct.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("THOGScoringConfig(");

        ret.append("comboPoints:");
        if (this.comboPoints == null) {
            ret.append("null");
        } else {
            ret.append(this.comboPoints);
        }

        ret.append(", ");
        ret.append("comboTime:");
        if (this.comboTime == null) {
            ret.append("null");
        } else {
            ret.append(this.comboTime);
        }

        // timePoints is printed only when its bit is set, so a stored 0 from an unread field never
        // appears.
        if (this.issetBitfield[0]) {
            ret.append(", ");
            ret.append("timePoints:");

            ret.append(this.timePoints);
        }

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // comboPoints is checked first, so when both maps are missing the message names
        // comboPoints. The struct text in the message comes from toString.
        if (!isSetComboPoints()) {
            throw new TProtocolException(
                    "Required field 'comboPoints' is unset! Struct:"
                            + toString(), (byte) 0);
        }
        a(this.comboPoints, "comboPoints");

        // An empty comboTime map passes; only null fails.
        if (!isSetComboTime()) {
            throw new TProtocolException(
                    "Required field 'comboTime' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.comboTime, "comboTime");

        if (this.comboPoints != null) {
            a(this.comboPoints, "comboPoints");
        }

        if (this.comboTime != null)
            a(this.comboTime, "comboTime");
    }
}
