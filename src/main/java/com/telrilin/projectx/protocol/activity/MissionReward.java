/*
 * Holds one mission reward and fills it from a Thrift protocol stream. a(TProtocol) reads kind and
 * alignment as i32 values mapped through findByValue, amount as a plain i32, and rewardId and
 * marker as strings, skipping anything else. It then calls a(), which requires kind, amount and
 * rewardId. Because amount is a primitive, its presence is tracked in issetBitfield instead of by
 * a null test, and that flag is written only while reading.
 */
package com.telrilin.projectx.protocol.activity;

import com.telrilin.projectx.protocol.common.cost.ResourceType;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class MissionReward extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final TStruct STRUCT_DESC = new TStruct("TMissionReward");
  private static final TField KIND_FIELD_DESC = new TField("kind", (byte) 8, (short) 1);
  private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte) 8, (short) 2);
  private static final TField REWARD_ID_FIELD_DESC = new TField("rewardId", (byte) 11, (short) 3);
  private static final TField MARKER_FIELD_DESC = new TField("marker", (byte) 11, (short) 4);
  private static final TField ALIGNMENT_FIELD_DESC = new TField("alignment", (byte) 8, (short) 5);
  /**
   * Index into issetBitfield for amount, which as an int can never be null.
   */
  private static final int __AMOUNT_ISSET_ID = 0;

  public ActivityPhase kind;
  public int amount;
  public String rewardId;
  public String marker;
  public ResourceType alignment;

  /**
   * One flag per primitive field; starts false, so a freshly built object counts amount as unset.
   */
  private boolean[] issetBitfield = new boolean[1];

  /** Returns true if field kind is set (has been assigned a value) and false otherwise */
  private boolean hasKind() {
    return this.kind != null;
  }

  /** Returns true if field rewardId is set (has been assigned a value) and false otherwise */
  private boolean hasRewardId() {
    return this.rewardId != null;
  }

  /** Returns true if field marker is set (has been assigned a value) and false otherwise */
  public final boolean hasMarker() {
    return this.marker != null;
  }

  /** Returns true if field alignment is set (has been assigned a value) and false otherwise */
  public final boolean hasAlignment() {
    return this.alignment != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean equals = false;

    if ((that != null) && (that instanceof MissionReward)) {
      MissionReward other = (MissionReward)that;

      if (other != null) {
        if ((!hasKind() && !other.hasKind()) || (hasKind() && other.hasKind() && this.kind.equals(other.kind))){
          // amount is compared by value alone, ignoring its isset flag, so an amount read as 0
          // equals one never read.
          if (this.amount == other.amount){
            if ((!hasRewardId() && !other.hasRewardId()) || (hasRewardId() && other.hasRewardId() && this.rewardId.equals(other.rewardId))){
              if ((!hasMarker() && !other.hasMarker()) || (hasMarker() && other.hasMarker() && this.marker.equals(other.marker))){
                if ((!hasAlignment() && !other.hasAlignment()) || (hasAlignment() && other.hasAlignment() && this.alignment.equals(other.alignment))){
                  equals = true;
                }
              }
            }
          }
        }
      }
    }

    return equals;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    hash = 8191 * hash + ((hasKind()) ? 131071 : 524287);
    if (hasKind())
      hash = 8191 * hash + this.kind.value;
    // amount gets no presence marker and is mixed in directly; for a reward with amount 5, this
    // step computes 8191*hash + 5.
    hash = 8191 * hash + this.amount;
    hash = 8191 * hash + ((hasRewardId()) ? 131071 : 524287);
    if (hasRewardId())
      hash = 8191 * hash + this.rewardId.hashCode();
    hash = 8191 * hash + ((hasMarker()) ? 131071 : 524287);
    if (hasMarker())
      hash = 8191 * hash + this.marker.hashCode();
    hash = 8191 * hash + ((hasAlignment()) ? 131071 : 524287);
    if (hasAlignment())
      hash = 8191 * hash + this.alignment.value;

    return hash;
  }

  @Override
  public final void a(TProtocol iprot) throws TException {
    TField __field;
    iprot.e();
    while (true) {
      __field = iprot.g();
      // Thrift type codes: 0 = stop, 8 = i32, 11 = string
      if (__field.b == 0) {
        break;
      }
      switch (__field.c) {
        case 1: // KIND
          if (__field.b == 8) {
            // If findByValue yields null for an unmapped number, kind stays unset and the check
            // after the loop rejects the struct.
            this.kind = ActivityPhase.findByValue(iprot.n());
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 2: // AMOUNT
          if (__field.b == 8) {
            this.amount = iprot.n();
            // Setting this flag is what lets a() accept the struct, even when the value read is 0.
            this.issetBitfield[__AMOUNT_ISSET_ID] = true;
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 3: // REWARD_ID
          if (__field.b == 11) {
            this.rewardId = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 4: // MARKER
          if (__field.b == 11) {
            this.marker = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 5: // ALIGNMENT
          if (__field.b == 8) {
            // alignment is optional, so whatever findByValue returns is stored without a check.
            this.alignment = ResourceType.findByValue(iprot.n());
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.b);
      }
    }
    iprot.f();

    // check that all required fields were read
    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TMissionReward(");
    boolean __first = true;

    // kind, amount and rewardId are always printed; marker and alignment appear only when set.
    __sb.append("kind:");
    if (this.kind == null) {
      __sb.append("null");
    } else {
      __sb.append(this.kind);
    }
    __first = false;
    if (!__first) __sb.append(", ");
    __sb.append("amount:");

    // amount is printed even when it was never read, showing its default of 0.
    __sb.append(this.amount);

    __first = false;
    if (!__first) __sb.append(", ");
    __sb.append("rewardId:");
    if (this.rewardId == null) {
      __sb.append("null");
    } else {
      __sb.append(this.rewardId);
    }
    __first = false;
    if (hasMarker()) {
      if (!__first) __sb.append(", ");
      __sb.append("marker:");
      if (this.marker == null) {
        __sb.append("null");
      } else {
        __sb.append(this.marker);
      }
      __first = false;
    }
    if (hasAlignment()) {
      if (!__first) __sb.append(", ");
      __sb.append("alignment:");
      if (this.alignment == null) {
        __sb.append("null");
      } else {
        __sb.append(this.alignment);
      }
      __first = false;
    }
    __sb.append(")");
    return __sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasKind()) {
      throw new TProtocolException("Required field 'kind' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.kind, "kind");
    // Presence comes from the flag, not from the value: assigning the public amount field directly
    // leaves the flag false and fails this check.
    if (!this.issetBitfield[__AMOUNT_ISSET_ID]) {
      throw new TProtocolException("Required field 'amount' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.amount, "amount");
    if (!hasRewardId()) {
      throw new TProtocolException("Required field 'rewardId' is unset! Struct:" + toString(), (byte) 0);
    }
    // rewardId is checked last, so a struct missing both kind and rewardId reports kind.
    a(this.rewardId, "rewardId");
  }
}
