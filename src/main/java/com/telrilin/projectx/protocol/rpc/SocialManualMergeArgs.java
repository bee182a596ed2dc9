/*
 * Carries the socialManualMerge arguments: two strings, appId and mergeCode, and a nested
 * SocialAuthData. Write sends each non-null field in id order, writing authData through its own
 * write, and the a() that takes a protocol reads the fields back by id. Both paths call the
 * argument-less a(), which passes a non-null authData to the inherited two-argument a.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the socialManualMerge call. Null fields are not sent.
 */
public class SocialManualMergeArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("socialManualMerge_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c MERGE_CODE_FIELD_DESC = new org.apache.thrift.protocol.c("mergeCode", (byte) 11, (short) 2);
  static final org.apache.thrift.protocol.c AUTH_DATA_FIELD_DESC = new org.apache.thrift.protocol.c("authData", (byte) 12, (short) 3);

  public String appId;
  public String mergeCode;
  /**
   * authData is id 3 here but id 2 in SocialLoginArgs, so field ids can't be carried over from one
   * of these argument classes to the other.
   */
  public SocialAuthData authData;

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.appId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.mergeCode = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          // Both the id and the byte must match before a SocialAuthData is built. A mismatch goes
          // to org.apache.thrift.protocol.i.a and leaves authData unchanged.
          if (field.b == 12) {
            this.authData = new SocialAuthData();
            this.authData.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  /**
   * Writes the set fields; unset ones are left out.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // a() is called before any output, so whatever the nested check does happens before any field
    // reaches oprot.
    a();
    oprot.a();
    if (this.appId != null) {
      oprot.a(APP_ID_FIELD_DESC);
      oprot.a(this.appId);
    }
    if (this.mergeCode != null) {
      oprot.a(MERGE_CODE_FIELD_DESC);
      oprot.a(this.mergeCode);
    }
    if (this.authData != null) {
      oprot.a(AUTH_DATA_FIELD_DESC);
      this.authData.write(oprot);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // check for sub-struct validity
    if (this.authData != null) {
      a(this.authData, "authData");
    }
  }
}
