/*
 * Holds one Integer-to-Long map, experience, and fills it from the iprot passed to a(g), accepting
 * only field id 3 with byte 13 and handing every other entry to org.apache.thrift.protocol.i.a.
 * The read ends by calling a(), which throws TProtocolException when no map arrived. equals,
 * hashCode and toString treat the map as present only when non-null.
 */
package com.telrilin.projectx.protocol.config.scoring;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class ThogRewardsConfig extends i implements org.apache.thrift.b {
  private static final k STRUCT_DESC = new k("THOGRewardsConfig");
  /**
   * The field id is 3, not 1, so entries with ids 1 or 2 fall to the default branch of a(g).
   */
  private static final org.apache.thrift.protocol.c EXPERIENCE_FIELD_DESC = new org.apache.thrift.protocol.c("experience", (byte)13, (short)3);
  
  public HashMap<Integer,Long> experience; // required
  
  private boolean hasExperience() {
    return this.experience != null;
  }
  
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ThogRewardsConfig)
      return this.deepEquals((ThogRewardsConfig)that);
    return false;
  }
  
  /**
   * Two instances match when both maps are null, or both are non-null with equal entries
   * regardless of order.
   */
  public final boolean deepEquals(ThogRewardsConfig that) {
    if (that == null)
      return false;
    
    boolean this_present_experience = hasExperience();
    boolean that_present_experience = that.hasExperience();
    if (this_present_experience || that_present_experience) {
      if (!(this_present_experience && that_present_experience))
        return false;
      if (!this.experience.equals(that.experience))
        return false;
    }
    
    return true;
  }
  
  public int hashCode() {
    int hashCode = 1;
    
    // A null map gives 1*8191+524287 = 532478. An empty map gives 1*8191+131071 = 139262, then
    // 139262*8191+0 = 1140695042, since an empty HashMap hashes to 0.
    hashCode = hashCode * 8191 + ((hasExperience()) ? 131071 : 524287);
    if (hasExperience())
      hashCode = hashCode * 8191 + this.experience.hashCode();
    
    return hashCode;
  }
  
  @Override
  public final void a(g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c schemeField = iprot.g();
      if (schemeField.b == 0) {
        break;
      }
      switch (schemeField.c) {
      case 3:
        if (schemeField.b == 13) {
          e map = iprot.h();
          // Capacity 2 * map.c holds map.c entries without a resize at the default load factor. A
          // zero count yields an empty but non-null map that passes the required check, and
          // duplicate keys keep the last value.
          this.experience = new HashMap<Integer,Long>(2 * map.c);
          for (int index = 0; index < map.c; index++) {
            int key = iprot.n();
            long value = iprot.o();
            experience.put(new Integer(key), new Long(value));
          }
        } else {
          org.apache.thrift.protocol.i.a(iprot, schemeField.b);
        }
        break;
      default:
        org.apache.thrift.protocol.i.a(iprot, schemeField.b);
      }
    }
    iprot.f();
    // Runs after iprot.f(), so when read from ThogConfig this object either ends with experience
    // non-null or throws out of the outer read.
    this.a();
  }
  
  public String toString() {
    StringBuffer sb = new StringBuffer("THOGRewardsConfig(");
    sb.append("experience:");
    if (this.experience == null) {
      sb.append("null");
    } else {
      sb.append(this.experience);
    }
    sb.append(")");
    return sb.toString();
  }
  
  @Override
  public final void a() throws TProtocolException {
    // Only null fails this check; an empty map is accepted.
    if (!hasExperience())
      throw new TProtocolException("Required field 'experience' is unset! Struct:" + toString(), (byte)0);
    a(this.experience, "experience");
    if (this.experience != null)
      a(this.experience, "experience");
  }
  
}
