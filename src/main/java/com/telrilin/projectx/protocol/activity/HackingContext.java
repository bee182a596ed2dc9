/*
 * Holds a THackingContext struct of two strings and a cost map from Resource2 to Long, filled from
 * iprot by a(iprot) and checked by a() once reading ends. Map entries are read as alternating
 * pairs, each Resource2 key reading itself from iprot before its Long value is read, so those two
 * calls must keep that order. equals and hashCode treat cost as one value through HashMap's own
 * equality and hash, which rest on Resource2's equals and hashCode.
 */
package com.telrilin.projectx.protocol.activity;

import com.telrilin.projectx.protocol.common.cost.Resource2;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Story context that starts a hacking activity. a() requires id and activityId; cost is optional.
 */
public class HackingContext extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("THackingContext");
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
  private static final org.apache.thrift.protocol.c ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.c("activityId", (byte) 11, (short) 2);
  /**
   * This descriptor carries tag 13 rather than the strings' 11, and case 3 in a(iprot) checks for
   * that same 13 before it reads a map.
   */
  private static final org.apache.thrift.protocol.c COST_FIELD_DESC = new org.apache.thrift.protocol.c("cost", (byte) 13, (short) 3);

  public String id;
  public String activityId;
  public HashMap<Resource2, Long> cost;

  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetActivityId() {
    return this.activityId != null;
  }

  private boolean isSetCost() {
    return this.cost != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof HackingContext)) {
      return false;
    }
    HackingContext other = (HackingContext) that;
    if (isSetId() != other.isSetId() || (isSetId() && !this.id.equals(other.id))) {
      return false;
    }
    if (isSetActivityId() != other.isSetActivityId() || (isSetActivityId() && !this.activityId.equals(other.activityId))) {
      return false;
    }
    // Map equality compares the entries alone, not their order or the map's capacity, so two costs
    // holding the same pairs are equal however they were read.
    if (isSetCost() != other.isSetCost() || (isSetCost() && !this.cost.equals(other.cost))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    hash = hash * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hash = hash * 8191 + this.id.hashCode();
    }
    hash = hash * 8191 + (isSetActivityId() ? 131071 : 524287);
    if (isSetActivityId()) {
      hash = hash * 8191 + this.activityId.hashCode();
    }
    hash = hash * 8191 + (isSetCost() ? 131071 : 524287);
    if (isSetCost()) {
      hash = hash * 8191 + this.cost.hashCode();
    }
    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.activityId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 13) {
            org.apache.thrift.protocol.e map = iprot.h();
            // The map is sized to twice map.c, the count the loop below runs to; under HashMap's
            // default load factor of 0.75, 3 entries ask for 6, the table rounds up to 8 with a
            // resize threshold of 6, so no rehash happens while reading. When map.c is 0 the map
            // is empty but non-null, so cost still counts as set.
            this.cost = new HashMap<Resource2, Long>(2 * map.c);
            for (int _i = 0; _i < map.c; ++_i) {
              Resource2 key = new Resource2();
              key.a(iprot);
              // A key equal to an earlier one replaces that value, so the map can end with fewer
              // than map.c entries; a second cost field replaces the whole map.
              this.cost.put(key, iprot.o());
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
    // By this point cost is already stored, so a missing id or activityId throws while the map
    // stays on the instance.
    a();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("THackingContext(");
    sb.append("id:");
    sb.append(this.id);
    sb.append(", ");
    sb.append("activityId:");
    sb.append(this.activityId);
    if (isSetCost()) {
      sb.append(", ");
      sb.append("cost:");
      sb.append(this.cost);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (!isSetId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    if (!isSetActivityId()) {
      throw new TProtocolException("Required field 'activityId' is unset! Struct:" + toString(), (byte) 0);
    }
    // cost is checked only when non-null, so input without a cost field passes, while a missing id
    // or activityId throws before this point.
    if (this.cost != null) {
      a(this.cost, "cost");
    }
  }
}
