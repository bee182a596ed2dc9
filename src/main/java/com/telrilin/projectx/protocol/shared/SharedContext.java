/*
 * Fills a shared activity context from a protocol object, using if/else tests on field id and type
 * code rather than a switch. It reads id (1, code 11), activityId (2, code 11) and cost (3, code
 * 13), a map of Resource2 to Long. Anything else goes to org.apache.thrift.protocol.i.a. The check
 * a() then throws TProtocolException with toString's text when id or activityId is still null, so
 * every incoming struct must carry both.
 */
package com.telrilin.projectx.protocol.shared;

import com.telrilin.projectx.protocol.common.cost.Resource2;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Context of an activity that several mini-games share (the payload of a generic mini-game). a()
 * requires id and activityId; cost is optional.
 */
public class SharedContext extends org.apache.thrift.i implements org.apache.thrift.b {
  public String id;
  public String activityId;
  public HashMap<Resource2, Long> cost;

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      if (field.c == 1 && field.b == 11) {
        this.id = iprot.q();
      } else if (field.c == 2 && field.b == 11) {
        this.activityId = iprot.q();
      } else if (field.c == 3 && field.b == 13) {
        org.apache.thrift.protocol.e map = iprot.h();
        // Capacity is twice the loop count map.c, which keeps the map.c puts under HashMap's
        // default 0.75 load factor without a resize; 6 entries give 12.
        this.cost = new HashMap<Resource2, Long>(2 * map.c);
        for (int _i = 0; _i < map.c; ++_i) {
          Resource2 key = new Resource2();
          key.a(iprot);
          this.cost.put(key, iprot.o());
        }
      } else {
        org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  @Override
  public String toString() {
    // cost is printed only when set, while a missing id or activityId prints as null, which the
    // a() error messages show.
    return "TSharedContext(id:" + id + ", activityId:" + activityId + (cost != null ? ", cost:" + cost : "") + ")";
  }

  @Override
  public final void a() throws TProtocolException {
    if (this.id == null) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    if (this.activityId == null) {
      throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    }
    // The map goes to the inherited check only when present, so a null cost passes.
    if (this.cost != null) {
      a(this.cost, "cost");
    }
  }
}
