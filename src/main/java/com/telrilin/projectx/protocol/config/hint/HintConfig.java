/*
 * Holds two required 64-bit values, hintRestoreTime and hintPrice, read from a Thrift protocol and
 * compared by value. a(TProtocol) walks the incoming fields, stores each one that arrives with the
 * expected type and marks it in issetBitfield. It then calls a(), which throws TProtocolException
 * while either mark is still false. equals and hashCode look only at the two longs, never at the
 * marks, so a new instance equals one read with both values 0.
 */
package com.telrilin.projectx.protocol.config.hint;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class HintConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct("THOPAConfig");
    private static final TField HINT_RESTORE_TIME_FIELD_DESC = new TField(
            "hintRestoreTime", (byte) 10, (short) 1);
    private static final TField HINT_PRICE_FIELD_DESC = new TField("hintPrice",
            (byte) 10, (short) 2);

    private long hintRestoreTime;

    private long hintPrice;

    /**
     * Index 0 tracks hintRestoreTime and index 1 tracks hintPrice. Only a(TProtocol) sets these
     * marks and only a() reads them.
     */
    private boolean[] issetBitfield = new boolean[2];

    @Override
    public boolean equals(Object obj) {
        boolean r = false;
        if ((obj != null) && (obj instanceof HintConfig)) {
            r = equalsStruct((HintConfig) obj);
        }
        return r;
    }

    public final boolean equalsStruct(HintConfig that) {
        return that != null && this.hintRestoreTime == that.hintRestoreTime
                && this.hintPrice == that.hintPrice;
    }

    @Override
    public int hashCode() {
        // The fields are folded in a fixed order, so swapping the two values usually changes the
        // result even though each field's own hash is unchanged.
        int hashCode = 1;
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.hintRestoreTime);
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.hintPrice);
        return hashCode;
    }

    @Override
    public final void a(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            // A field of type 0 marks the end of the struct's fields. The loop stops there so that
            // readStructEnd can close the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // Only type 10 is read as an i64 here. A field with id 1 but another type is
                    // skipped, its mark stays false, and a() later rejects the struct.
                    if (field.type == 10) {
                        this.hintRestoreTime = iprot.readI64();
                        this.issetBitfield[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    if (field.type == 10) {
                        this.hintPrice = iprot.readI64();
                        this.issetBitfield[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                // Field ids other than 1 and 2 are skipped whole, so extra fields in the stream do
                // not break reading.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }

        iprot.readStructEnd();

        // Validation runs after readStructEnd, so the stream has already moved past this struct
        // even when a() throws.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("THOPAConfig(");

        ret.append("hintRestoreTime:");

        ret.append(this.hintRestoreTime);

        ret.append(", ");
        ret.append("hintPrice:");

        ret.append(this.hintPrice);

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Checks run in field order, so when both values are missing the exception names
        // hintRestoreTime.
        if (!this.issetBitfield[0]) {
            throw new TProtocolException(
                    "Required field 'hintRestoreTime' is unset! Struct:"
                            + toString(), (byte) 0);
        }
        a(Long.valueOf(this.hintRestoreTime),
                "hintRestoreTime");

        if (!this.issetBitfield[1]) {
            throw new TProtocolException(
                    "Required field 'hintPrice' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Long.valueOf(this.hintPrice), "hintPrice");
    }
}
