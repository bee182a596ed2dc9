package com.telrilin.projectx.protocol.content.config.push;

import org.apache.thrift.TException;

/**
 * Thrift struct TPushNotification, in ThriftHelper's list of readable types. No code uses its fields, so it
 * declares none: reading skips every field up to the stop marker.
 */
public class PushNotification extends org.apache.thrift.i implements org.apache.thrift.b {
  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      org.apache.thrift.protocol.i.a(iprot, field.b);
    }
    iprot.f();
  }

  @Override
  public final void a() {
  }
}
