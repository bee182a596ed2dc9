/*
 * Carries the saveUserPrefs arguments, an appId string and a map of string preferences, in both
 * directions. Write skips whichever of the two is null, and the a() that takes a protocol rebuilds
 * them by id. The argument-less a() that closes both paths has an empty body.
 */
package com.telrilin.projectx.protocol.rpc;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the saveUserPrefs call. Null fields are not sent.
 */
public class SaveUserPrefsArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("saveUserPrefs_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c USER_PREFS_FIELD_DESC = new org.apache.thrift.protocol.c("userPrefs", (byte) 13, (short) 2);

  public String appId;
  public HashMap<String, String> userPrefs;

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
          if (field.b == 13) {
            org.apache.thrift.protocol.e _map = iprot.h();
            // The capacity asked for is twice the loop count, so filling the map causes no resize
            // under the default HashMap load factor. For example, 3 entries ask for capacity 6,
            // which HashMap rounds up to 8 with a threshold of 6.
            this.userPrefs = new HashMap<String, String>(2 * _map.c);
            for (int _i = 0; _i < _map.c; ++_i) {
              String _key = iprot.q();
              // A repeated key overwrites the earlier value, so the map can end up with fewer
              // entries than the loop ran.
              this.userPrefs.put(_key, iprot.q());
            }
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
    if (this.userPrefs != null) {
      oprot.a(USER_PREFS_FIELD_DESC);
      oprot.a(new org.apache.thrift.protocol.e((byte) 11, (byte) 11, this.userPrefs.size()));
      // Entries go out in HashMap iteration order, which need not match insertion order. The size
      // written just before them must equal the number of entries that follow, so the map must not
      // change while write runs.
      for (java.util.Map.Entry<String, String> _entry : this.userPrefs.entrySet()) {
        oprot.a(_entry.getKey());
        oprot.a(_entry.getValue());
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // no required fields
  }
}
