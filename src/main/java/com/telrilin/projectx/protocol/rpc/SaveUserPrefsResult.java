/*
 * Decodes the saveUserPrefs reply into projectXException, which is filled only from an entry with
 * id 1 and byte 12. All other entries go to org.apache.thrift.protocol.i.a.
 */
package com.telrilin.projectx.protocol.rpc;

import com.telrilin.projectx.protocol.common.TProjectXException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Reply of the saveUserPrefs call: the service exception as field 1.
 */
public class SaveUserPrefsResult extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("saveUserPrefs_result");
  static final org.apache.thrift.protocol.c PROJECT_X_EXCEPTION_FIELD_DESC = new org.apache.thrift.protocol.c("projectXException", (byte) 12, (short) 1);

  /**
   * Null after a read that found no such entry. The read only assigns and never resets, so a
   * reused instance can still hold an exception from an earlier reply.
   */
  public TProjectXException projectXException;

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
