/*
 * Holds the two getProfileData arguments and moves them through a Thrift protocol object. The
 * reader fills appId and playerLevelTimestamp from matching field headers and skips the rest, and
 * write sends only what is present. A long cannot be null, so index 0 of __isset_vector records
 * whether playerLevelTimestamp counts as set, while appId counts as set when non-null.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the getProfileData call. Null fields are not sent.
 */
public class GetProfileDataArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("getProfileData_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c PLAYER_LEVEL_TIMESTAMP_FIELD_DESC = new org.apache.thrift.protocol.c("playerLevelTimestamp", (byte) 10, (short) 2);

  public String appId;
  /**
   * This value is sent only when __isset_vector[0] is true: assigning 5 here without also setting
   * the flag leaves the field out of write.
   */
  public long playerLevelTimestamp;
  /** isset flags: 0 = playerLevelTimestamp */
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
      // Cases are field ids, and a known id whose type value differs from the one in its
      // descriptor is skipped rather than stored. Fields are never cleared first, so on a reused
      // object an id missing from the input keeps its earlier value.
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.appId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 10) {
            this.playerLevelTimestamp = iprot.o();
            this.__isset_vector[0] = true;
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
    if (this.__isset_vector[0]) {
      oprot.a(PLAYER_LEVEL_TIMESTAMP_FIELD_DESC);
      oprot.a(this.playerLevelTimestamp);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // no required fields
  }
}
