/*
 * Carries the three login arguments: appId as a string, and ignoreCache and platform as
 * primitives. The presence of the primitives is tracked in __isset_vector, at index 0 for
 * ignoreCache and index 1 for platform. The reader stores a field only when its id and type value
 * match the descriptors, and then marks its flag. write sends appId when it is non-null and each
 * primitive only when its flag is set, in id order.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the login call. Null fields are not sent.
 */
public class LoginArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("login_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c IGNORE_CACHE_FIELD_DESC = new org.apache.thrift.protocol.c("ignoreCache", (byte) 2, (short) 2);
  static final org.apache.thrift.protocol.c PLATFORM_FIELD_DESC = new org.apache.thrift.protocol.c("platform", (byte) 8, (short) 3);

  public String appId;
  public boolean ignoreCache;
  /**
   * The default 0 cannot be told apart from an explicit 0 except through __isset_vector[1]. Set
   * both the value and the flag before write, or platform is left out.
   */
  public int platform;
  /** isset flags: 0 = ignoreCache, 1 = platform */
  public boolean[] __isset_vector = new boolean[2];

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
          if (field.b == 2) {
            this.ignoreCache = iprot.k();
            this.__isset_vector[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 8) {
            this.platform = iprot.n();
            this.__isset_vector[1] = true;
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
    a();
    oprot.a();
    if (this.appId != null) {
      oprot.a(APP_ID_FIELD_DESC);
      oprot.a(this.appId);
    }
    // With ignoreCache = true but flag 0 unset, the output has no ignoreCache field, and only
    // appId (if non-null) and a flagged platform are written.
    if (this.__isset_vector[0]) {
      oprot.a(IGNORE_CACHE_FIELD_DESC);
      oprot.a(this.ignoreCache);
    }
    if (this.__isset_vector[1]) {
      oprot.a(PLATFORM_FIELD_DESC);
      oprot.a(this.platform);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // no required fields
  }
}
