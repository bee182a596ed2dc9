/*
 * Decodes one reward rule: a required rewardFunction enum plus two optional nested structs, a
 * TimeMiniGameRewardConfig and an ActionRewardConfig. a(TProtocol) creates each nested struct when
 * its field arrives and hands it the same protocol. The nested object reads up to its own end
 * marker and runs its own checks before this loop continues. Once the stream is consumed, a()
 * requires only rewardFunction. All three fields count as present when they are not null, and
 * equals, hashCode and toString follow that rule.
 */
package com.telrilin.projectx.protocol.config.minigame;

import com.telrilin.projectx.protocol.activity.LockPickingDifficulty;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class MiniGameRewardConfig extends i implements b {
    private static final TStruct STRUCT_DESC = new TStruct(
            "TMiniGameRewardConfig");
    private static final TField REWARD_FUNCTION_FIELD_DESC = new TField(
            "rewardFunction", (byte) 8, (short) 1);
    private static final TField TIME_REWARD_FIELD_DESC = new TField("timeReward",
            (byte) 12, (short) 2);
    private static final TField ACTION_REWARD_FIELD_DESC = new TField(
            "actionReward", (byte) 12, (short) 3);

    /**
     * Set from the wire's i32 through LockPickingDifficulty.findByValue. Stays null when field 1
     * is missing or arrives with another type, and a() rejects that null.
     */
    private LockPickingDifficulty rewardFunction;

    /**
     * Public and optional; null means absent.
     */
    public TimeMiniGameRewardConfig timeReward;

    /**
     * Public and optional; null means absent. When read, both of its longs have already passed
     * ActionRewardConfig's own checks.
     */
    public ActionRewardConfig actionReward;

    private boolean isSetRewardFunction() {
        return this.rewardFunction != null;
    }

    private boolean isSetTimeReward() {
        return this.timeReward != null;
    }

    private boolean isSetActionReward() {
        return this.actionReward != null;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared in the order rewardFunction, timeReward, actionReward, and the first
        // mismatch returns false. Two absent values match, but an absent value never matches a
        // present one.
        if ((obj == null) || !(obj instanceof MiniGameRewardConfig))
            return false;
        MiniGameRewardConfig that = (MiniGameRewardConfig) obj;
        if (that == null)
            return false;
        boolean this_present_rewardFunction = isSetRewardFunction();
        boolean that_present_rewardFunction = that.isSetRewardFunction();
        if (((this_present_rewardFunction) || (that_present_rewardFunction))
                && (!(this_present_rewardFunction)
                        || !(that_present_rewardFunction) || (!this.rewardFunction
                            .equals(that.rewardFunction))))
            return false;
        boolean this_present_timeReward = isSetTimeReward();
        boolean that_present_timeReward = that.isSetTimeReward();
        // Nested structs are compared with equalsStruct. For actionReward this means only its two
        // longs count, not its set marks.
        if (((this_present_timeReward) || (that_present_timeReward))
                && (!(this_present_timeReward) || !(that_present_timeReward) || (!this.timeReward
                        .equalsStruct(that.timeReward))))
            return false;
        boolean this_present_actionReward = isSetActionReward();
        boolean that_present_actionReward = that.isSetActionReward();
        if (((this_present_actionReward) || (that_present_actionReward))
                && (!(this_present_actionReward)
                        || !(that_present_actionReward) || (!this.actionReward
                            .equalsStruct(that.actionReward))))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        boolean present_rewardFunction = isSetRewardFunction();
        hashCode = hashCode * 8191 + ((present_rewardFunction) ? 131071 : 524287);
        // The enum contributes its numeric value field rather than its identity-based hashCode.
        // This term therefore stays the same across JVM runs.
        if (isSetRewardFunction())
            hashCode = hashCode * 8191 + this.rewardFunction.value;
        boolean present_timeReward = isSetTimeReward();
        hashCode = hashCode * 8191 + ((present_timeReward) ? 131071 : 524287);
        if (isSetTimeReward())
            hashCode = hashCode * 8191 + this.timeReward.hashCode();
        boolean present_actionReward = isSetActionReward();
        hashCode = hashCode * 8191 + ((present_actionReward) ? 131071 : 524287);
        if (isSetActionReward())
            hashCode = hashCode * 8191 + this.actionReward.hashCode();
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
                    // Type 8 carries the enum as an i32. Other types for id 1 are skipped, leaving
                    // rewardFunction null.
                    if (field.type == 8) {
                        this.rewardFunction = LockPickingDifficulty
                                .findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 2:
                    if (field.type == 12) {
                        // A fresh object is assigned before it reads, so a repeated field 2
                        // replaces the earlier struct instead of merging into it. If the nested
                        // read throws, timeReward still holds the partly read object.
                        this.timeReward = new TimeMiniGameRewardConfig();
                        this.timeReward.a(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                case 3:
                    if (field.type == 12) {
                        // ActionRewardConfig requires both of its longs, so a missing one throws
                        // from inside this call and aborts the outer read. actionReward keeps the
                        // partly read object.
                        this.actionReward = new ActionRewardConfig();
                        this.actionReward.a(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }

                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
        }

        iprot.readStructEnd();

        // This check runs only after the loop, so a failure inside a nested struct is reported
        // before a missing rewardFunction.
        a();
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("TMiniGameRewardConfig(");

        ret.append("rewardFunction:");
        // rewardFunction is always printed, as null if absent. The nested structs appear only when
        // set, using their own toString.
        if (this.rewardFunction == null) {
            ret.append("null");
        } else {
            ret.append(this.rewardFunction);
        }

        if (isSetTimeReward()) {
            ret.append(", ");
            ret.append("timeReward:");
            if (this.timeReward == null) {
                ret.append("null");
            } else {
                ret.append(this.timeReward);
            }
        }

        if (isSetActionReward()) {
            ret.append(", ");
            ret.append("actionReward:");
            if (this.actionReward == null) {
                ret.append("null");
            } else {
                ret.append(this.actionReward);
            }

        }

        ret.append(")");

        return ret.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // A null rewardFunction is the only condition that throws here.
        if (!isSetRewardFunction()) {
            throw new TProtocolException(
                    "Required field 'rewardFunction' is unset! Struct:"
                            + toString(), (byte) 0);
        }
        a(this.rewardFunction, "rewardFunction");

        // The optional nested structs are passed on only when present. When read through
        // a(TProtocol), their own required fields were already checked.
        if (this.timeReward != null) {
            a(this.timeReward, "timeReward");
        }
        if (this.actionReward != null)
            a(this.actionReward, "actionReward");
    }
}
