/*
 * Carries two required 64-bit values, initValue and penaltyPerAction, which a(TProtocol) decodes
 * from a Thrift protocol and a() then checks. Reading records each accepted field in
 * issetBitfield, and a() throws TProtocolException naming the first field whose mark is false.
 * MiniGameRewardConfig builds one of these for its actionReward field, reads it in place from the
 * shared protocol and compares it through equalsStruct.
 */
package com.telrilin.projectx.protocol.config.minigame;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ActionRewardConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct(
            "TActionMiniGameRewardConfig");
    private static final TField INIT_VALUE_FIELD_DESC = new TField("initValue", (byte) 10, (short) 1);

    private static final TField PENALTY_PER_ACTION_FIELD_DESC = new TField("penaltyPerAction", (byte) 10, (short) 2);

    /**
     * Both values are public, so other code can change them after reading without touching
     * issetBitfield. Only a(TProtocol) sets the marks.
     */
    public long initValue;
    public long penaltyPerAction;
    /**
     * Index 0 marks initValue and index 1 marks penaltyPerAction.
     */
    private boolean[] issetBitfield = new boolean[2];

    @Override
    public boolean equals(Object obj) {
        boolean r = false;
        if ((obj != null) && (obj instanceof ActionRewardConfig)) {
            r = equalsStruct((ActionRewardConfig) obj);
        }
        return r;
    }

    /**
     * Only the raw longs are compared and the set marks are ignored. An unread instance therefore
     * equals one read with both values 0.
     */
    public final boolean equalsStruct(ActionRewardConfig that) {
        return that != null && this.initValue == that.initValue
                && this.penaltyPerAction == that.penaltyPerAction;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Example: if both values hash to 0, the result is (1*8191+0)*8191+0 = 67092481.
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.initValue);
        hashCode = hashCode * 8191 + TBaseHelper.hashCode(this.penaltyPerAction);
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
            switch (field.id) {
                case 1:
                    // Only type 10 is accepted for id 1. Any other type is skipped and leaves the
                    // mark unset, which a() turns into an exception.
                    if (field.type == 10) {
                        this.initValue = iprot.readI64();
                        this.issetBitfield[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    // A repeated id 2 overwrites the earlier value, and the mark simply stays
                    // true.
                    if (field.type == 10) {
                        this.penaltyPerAction = iprot.readI64();
                        this.issetBitfield[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }

        iprot.readStructEnd();

        // This runs after readStructEnd, so a failure surfaces with the whole struct already
        // consumed. The exception then aborts the enclosing MiniGameRewardConfig read.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TActionMiniGameRewardConfig(");

        ret.append("initValue:");

        ret.append(this.initValue);

        ret.append(", ");
        ret.append("penaltyPerAction:");

        ret.append(this.penaltyPerAction);

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // initValue is checked first, so when both fields are missing the message names initValue.
        // The message also embeds the toString text.
        if (!this.issetBitfield[0]) {
            throw new TProtocolException(
                    "Required field 'initValue' is unset! Struct:"
                            + toString(), (byte) 0);
        }
        a(Long.valueOf(this.initValue), "initValue");

        if (!this.issetBitfield[1]) {
            throw new TProtocolException(
                    "Required field 'penaltyPerAction' is unset! Struct:"
                            + toString(), (byte) 0);
        }
        a(Long.valueOf(this.penaltyPerAction), "penaltyPerAction");
    }
}
