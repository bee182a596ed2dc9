/*
 * Decodes the TLoginResponse struct: two required primitives (needSync and pingPongState), an
 * optional nested MergeData and an optional redeemCode string. The read method a(g) walks incoming
 * fields until one whose b is zero. It fills the fields, and for the two primitives it also sets
 * flags in __isset_vector, since a primitive has no null to show absence. It then calls a(), which
 * throws TProtocolException when either flag is unset. Optional fields count as present when they
 * are non-null, and toString, isEqual and hashCode all skip absent ones.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class LoginResponse extends org.apache.thrift.i implements org.apache.thrift.b {

  private static final k STRUCT_DESC = new k("TLoginResponse");
  private static final c NEED_SYNC_DESC = new c("needSync", (byte) 2, (short) 1);
  private static final c MERGE_DATA_DESC = new c("mergeData", (byte) 12, (short) 2);
  private static final c PING_PONG_STATE_DESC = new c("pingPongState", (byte) 10, (short) 3);
  private static final c REDEEM_CODE_DESC = new c("redeemCode", (byte) 11, (short) 4);
  public boolean needSync; // required
  public MergeData mergeData; // optional
  public long pingPongState; // required
  public String redeemCode; // optional
  // set flags for the required primitive fields: needSync, pingPongState
  private boolean[] __isset_vector = new boolean[2];

  /**
   * Presence of the optional struct is judged by null alone; it has no set flag.
   */
  public final boolean hasMergeData() {
    return this.mergeData != null;
  }

  public final boolean hasRedeemCode() {
    return this.redeemCode != null;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g __iprot) throws TException {
    c __field;

    __iprot.e();
    while (true) {
      __field = __iprot.g();

      // A field whose b is zero ends the struct, and this method reads nothing after it.
      if (__field.b == (byte) 0) {
        break;
      }
      switch (__field.c) {
        case 1: // NEED_SYNC
          if (__field.b == 2) {
            this.needSync = __iprot.k();

            // The flag is raised only when the value arrived with byte 2. A needSync sent under
            // another byte is skipped and still counts as unset, which makes a() throw.
            this.__isset_vector[0] = true;
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 2: // MERGE_DATA
          if (__field.b == 12) {
            // A fresh MergeData is built and read in place, so a MergeData missing any of its own
            // required fields throws from inside this read.
            this.mergeData = new MergeData();
            this.mergeData.a(__iprot);
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 3: // PING_PONG_STATE
          if (__field.b == 10) {
            this.pingPongState = __iprot.o();

            this.__isset_vector[1] = true;
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 4: // REDEEM_CODE
          if (__field.b == 11) {
            this.redeemCode = __iprot.q();
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        default:
          i.a(__iprot, __field.b);
      }
    }
    __iprot.f();

    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TLoginResponse(");
    __sb.append("needSync:");
    __sb.append(this.needSync);

    if (hasMergeData()) {
      __sb.append(", ");
      __sb.append("mergeData:");
      if (this.mergeData == null) {
        __sb.append("null");
      } else {
        __sb.append(this.mergeData);
      }
    }
    __sb.append(", ");
    __sb.append("pingPongState:");
    __sb.append(this.pingPongState);

    if (hasRedeemCode()) {
      __sb.append(", ");
      __sb.append("redeemCode:");
      if (this.redeemCode == null) {
        __sb.append("null");
      } else {
        __sb.append(this.redeemCode);
      }
    }
    __sb.append(")");
    return __sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // The flags, not the field values, decide presence. needSync false and pingPongState 0 pass
    // once they have been received, but both fail if they were never read.
    if (!__isset_vector[0]) {
      throw new TProtocolException("Required field 'needSync' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.needSync, "needSync");

    if (!__isset_vector[1]) {
      throw new TProtocolException("Required field 'pingPongState' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.pingPongState, "pingPongState");

    if (this.mergeData != null) {
      a(this.mergeData, "mergeData");
    }
  }

  @Override
  public boolean equals(Object __obj) {
    return (__obj != null) && (__obj instanceof LoginResponse) ? isEqual((LoginResponse) __obj) : false;
  }

  public final boolean isEqual(LoginResponse __obj) {
    boolean __result = true;
    if (__obj == null) {
      __result = false;
    } else {
      __result = __result && this.needSync == __obj.needSync;
      // Optional fields match when both are absent, or both are present and equal, so an absent
      // redeemCode never equals an empty one.
      __result = __result && (((!hasMergeData()) && (!__obj.hasMergeData()))
          || ((hasMergeData()) && (__obj.hasMergeData()) && this.mergeData.isEqual(__obj.mergeData)));
      __result = __result && this.pingPongState == __obj.pingPongState;
      __result = __result && (((!hasRedeemCode()) && (!__obj.hasRedeemCode()))
          || ((hasRedeemCode()) && (__obj.hasRedeemCode()) && this.redeemCode.equals(__obj.redeemCode)));
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // The markers 131071 and 524287 are mixed in before each optional field. For example, needSync
    // true first gives 8191 + 131071 = 139262, and later steps let int overflow wrap.
    __result = (8191 * __result) + (this.needSync ? 131071 : 524287);
    __result = (8191 * __result) + (hasMergeData() ? 131071 : 524287);
    if (hasMergeData()) {
      __result = (8191 * __result) + this.mergeData.hashCode();
    }
    __result = (8191 * __result) + org.apache.thrift.c.a(this.pingPongState);
    __result = (8191 * __result) + (hasRedeemCode() ? 131071 : 524287);
    if (hasRedeemCode()) {
      __result = (8191 * __result) + this.redeemCode.hashCode();
    }
    return __result;
  }
}
