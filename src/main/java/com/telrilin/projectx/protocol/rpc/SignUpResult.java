/*
 * Decodes the signUp reply: a boolean success under id 0, or a TProjectXException under id 1. Any
 * other entry is sent to org.apache.thrift.protocol.i.a.
 */
package com.telrilin.projectx.protocol.rpc;

import com.telrilin.projectx.protocol.common.TProjectXException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Reply of the signUp call: the success value as field 0, or the service exception as field 1.
 */
public class SignUpResult extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("signUp_result");
  static final org.apache.thrift.protocol.c SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.c("success", (byte) 2, (short) 0);
  static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short) 1);

  /**
   * A boolean can't be null, so false alone can't tell a false reply from a missing one. Check
   * __isset_vector[0] instead, which read sets only when an id 0 entry with byte 2 arrives.
   */
  public boolean success;
  public TProjectXException projectXException;
  /** isset flags: 0 = success */
  public boolean[] __isset_vector = new boolean[1];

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
        case 0:
          if (field.b == 2) {
            // The flag and the value are set together. An instance read twice keeps the flag from
            // the first read even if the second reply lacks the entry, because nothing clears it.
            this.success = iprot.k();
            this.__isset_vector[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 1:
          if (field.b == 12) {
            this.projectXException = new TProjectXException();
            this.projectXException.a(iprot);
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

  @Override
  public final void a() throws TProtocolException {
    // no required fields
  }
}
