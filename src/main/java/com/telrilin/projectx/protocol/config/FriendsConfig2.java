/*
 * Holds a Thrift struct named TSFriendsConfig: a required coolDown long, a required list of Npc
 * partners, an optional activeDayDuration long and an optional Integer-to-Integer map of hints.
 * a(iprot) fills the fields from a protocol reader and then calls a(), which throws
 * TProtocolException when coolDown or dummyPartners is missing. setFlags tracks presence for the
 * two longs, and the two collections count as present when non-null. equals, hashCode and toString
 * all follow that presence rule.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.common2.Npc;

public class FriendsConfig2 extends org.apache.thrift.i
  implements org.apache.thrift.b
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TSFriendsConfig");
  /**
   * Each descriptor pairs a name with a type code and a field id. The read switch accepts a field
   * only when its b equals the type code given here for that id.
   */
  private static final org.apache.thrift.protocol.c COOL_DOWN_FIELD_DESC = new org.apache.thrift.protocol.c("coolDown", (byte)10, (short)1);
  private static final org.apache.thrift.protocol.c DUMMY_PARTNERS_FIELD_DESC = new org.apache.thrift.protocol.c("dummyPartners", (byte)15, (short)2);
  private static final org.apache.thrift.protocol.c ACTIVE_DAY_DURATION_FIELD_DESC = new org.apache.thrift.protocol.c("activeDayDuration", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.c DAY_IN_A_ROW_HINTS_FIELD_DESC = new org.apache.thrift.protocol.c("dayInARowHints", (byte)13, (short)5);
  private long coolDown;
  private ArrayList<Npc> dummyPartners;
  private long activeDayDuration;
  private HashMap<Integer, Integer> dayInARowHints;
  /**
   * Index 0 records that coolDown was read and index 1 that activeDayDuration was. The collection
   * fields need no flag because they count as set when non-null.
   */
  private boolean[] setFlags = new boolean[2];

  private boolean isDummyPartnersSet()
  {
    return this.dummyPartners != null;
  }

  private boolean isDayInARowHintsSet()
  {
    return this.dayInARowHints != null;
  }

  @Override
  public boolean equals(Object that)
  {
    return (that != null) && ((that instanceof FriendsConfig2)) && (equalsStruct((FriendsConfig2)that));
  }

  /**
   * coolDown is compared even when unset. Each optional field makes the structs unequal when it is
   * present on only one side, and is compared by value only when present on both.
   */
  public final boolean equalsStruct(FriendsConfig2 that)
  {
    if ((that == null) || (this.coolDown != that.coolDown)) {
      return false;
    }

    boolean thisSet = isDummyPartnersSet();
    boolean thatSet = that.isDummyPartnersSet();
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (!this.dummyPartners.equals(that.dummyPartners))) {
        return false;
      }
    }
    boolean thisDurationSet = this.setFlags[1];
    boolean thatDurationSet = that.setFlags[1];
    if ((thisDurationSet) || (thatDurationSet)) {
      if ((!thisDurationSet) || (!thatDurationSet) || (this.activeDayDuration != that.activeDayDuration)) {
        return false;
      }
    }
    thisSet = isDayInARowHintsSet();
    thatSet = that.isDayInARowHintsSet();
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (!this.dayInARowHints.equals(that.dayInARowHints))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int i = 1;
    // Starts at 1 and folds each field in by multiplying by 8191. Each optional field first adds
    // 131071 when present or 524287 when absent, so presence itself changes the hash.
    i = i * 8191 + org.apache.thrift.c.a(this.coolDown);

    i = i * 8191 + (isDummyPartnersSet() ? 131071 : 524287);
    if (isDummyPartnersSet()) {
      i = i * 8191 + this.dummyPartners.hashCode();
    }

    i = i * 8191 + (this.setFlags[1] ? 131071 : 524287);
    if (this.setFlags[1]) {
      i = i * 8191 + org.apache.thrift.c.a(this.activeDayDuration);
    }

    i = i * 8191 + (!isDayInARowHintsSet() ? 524287 : 131071);
    if (isDayInARowHintsSet()) {
      i = i * 8191 + this.dayInARowHints.hashCode();
    }

    return i;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException
  {
    // Nothing is cleared before reading, so on a reused instance any field missing from the input
    // keeps its earlier value and flag.
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      // A field whose b is 0 ends the loop. An unknown id, or a b that differs from the
      // descriptor's type code, is passed to protocol.i.a with that b and nothing is stored.
      if (field.b == 0) break;
      switch (field.c)
      {
      case 1:
        if (field.b == 10) {
          this.coolDown = iprot.o();
          this.setFlags[0] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 2:
        if (field.b == 15)
        {
          org.apache.thrift.protocol.d list = iprot.i();
          // list.b gives both the initial capacity and the element count, and a negative count
          // makes the ArrayList constructor throw IllegalArgumentException. Each Npc fills itself
          // through its own a(iprot).
          this.dummyPartners = new ArrayList(list.b);
          for (int index = 0; index < list.b; index++)
          {
            Npc partner = new Npc();
            partner.a(iprot);
            this.dummyPartners.add(partner);
          }
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 3:
        if (field.b == 10) {
          this.activeDayDuration = iprot.o();
          this.setFlags[1] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b); }
        break;
      case 5:
        if (field.b == 13)
        {
          org.apache.thrift.protocol.e map = iprot.h();
          // Capacity is twice the entry count, so the default 0.75 load factor never forces a
          // resize while filling: for 6 entries the table is 16 with threshold 12. A repeated key
          // keeps the value read last.
          this.dayInARowHints = new HashMap(2 * map.c);
          for (int index = 0; index < map.c; index++)
          {
            int key = iprot.n();
            int value = iprot.n();
            this.dayInARowHints.put(new Integer(key), new Integer(value));
          }
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b); }
        break;
      default:
        org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }

    iprot.f();
    // Validation runs only after the whole struct has been consumed, so a missing required field
    // makes this call end in TProtocolException.
    a();
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TSFriendsConfig(");
    sb.append("coolDown:");
    sb.append(this.coolDown);
    sb.append(", ");
    sb.append("dummyPartners:");
    if (this.dummyPartners == null) {
      sb.append("null");
    } else {
      sb.append(this.dummyPartners);
    }
    // coolDown and dummyPartners are always printed, but the optional fields appear only when
    // present. An unset activeDayDuration therefore leaves no entry rather than showing 0.
    if (this.setFlags[1]) {
      sb.append(", ");
      sb.append("activeDayDuration:");
      sb.append(this.activeDayDuration);
    }
    if (isDayInARowHintsSet()) {
      sb.append(", ");
      sb.append("dayInARowHints:");
      if (this.dayInARowHints == null) {
        sb.append("null");
      } else {
        sb.append(this.dayInARowHints);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException
  {
    // Required fields are checked in field-id order, and the first missing one throws. The message
    // embeds toString(), which prints a null list as "null" instead of failing.
    if (!this.setFlags[0]) {
      throw new TProtocolException("Required field 'coolDown' is unset! Struct:" + toString(), (byte)0);
    }
    a(Long.valueOf(this.coolDown), "coolDown");
    if (!isDummyPartnersSet()) {
      throw new TProtocolException("Required field 'dummyPartners' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(this.dummyPartners, "dummyPartners");
    if (this.dummyPartners != null)
      a(this.dummyPartners, "dummyPartners");
    if (this.dayInARowHints != null)
      a(this.dayInARowHints, "dayInARowHints");
  }
}
