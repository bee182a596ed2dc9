/*
 * Holds a Thrift struct named TSeasonDataConfig with a required int season and an optional
 * locKeyName string. a(iprot) fills both from a protocol reader and then calls a(), which throws
 * TProtocolException if season never arrived.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class SeasonDataConfig extends org.apache.thrift.i
  implements org.apache.thrift.b
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TSeasonDataConfig");
  private static final org.apache.thrift.protocol.c SEASON_FIELD_DESC = new org.apache.thrift.protocol.c("season", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.c LOC_KEY_NAME_FIELD_DESC = new org.apache.thrift.protocol.c("locKeyName", (byte)11, (short)2);
  private int season;
  private String locKeyName;
  /**
   * The single flag records whether season was read, while locKeyName counts as present when
   * non-null.
   */
  private boolean[] setFlags = new boolean[1];

  private boolean isLocKeyNameSet()
  {
    return this.locKeyName != null;
  }

  @Override
  public boolean equals(Object that)
  {
    if ((that == null) || (!(that instanceof SeasonDataConfig))) {
      return false;
    }
    SeasonDataConfig tthat = (SeasonDataConfig)that;
    if ((tthat == null) || (this.season != tthat.season)) {
      return false;
    }

    // locKeyName affects equality only when present on at least one side, and presence on just one
    // side makes the structs unequal.
    boolean thisSet = isLocKeyNameSet();
    boolean thatSet = tthat.isLocKeyNameSet();
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (!this.locKeyName.equals(tthat.locKeyName))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int i = 1;
    // With season 3 and no locKeyName, this step gives 1*8191+3 = 8194, and the marker step then
    // gives 8194*8191+524287 = 67641341.
    i = i * 8191 + this.season;

    i = i * 8191 + (isLocKeyNameSet() ? 131071 : 524287);
    if (isLocKeyNameSet()) {
      i = i * 8191 + this.locKeyName.hashCode();
    }

    return i;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException
  {
    // Fields are not reset first, so a reused instance keeps values the input lacks. An id other
    // than 1 or 2, or a b that differs from the descriptor's type code, goes to protocol.i.a and
    // is not stored.
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      if (field.b == 0) break;
      switch (field.c)
      {
      case 1:
        if (field.b == 8) {
          this.season = iprot.n();
          this.setFlags[0] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 2:
        if (field.b == 11) {
          this.locKeyName = iprot.q();
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }break;
      default:
        org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }

    iprot.f();
    a();
  }

  @Override
  public String toString()
  {
    StringBuffer sb = new StringBuffer("TSeasonDataConfig(");
    sb.append("season:");
    sb.append(this.season);
    if (isLocKeyNameSet()) {
      sb.append(", ");
      sb.append("locKeyName:");
      if (this.locKeyName == null) {
        sb.append("null");
      } else {
        sb.append(this.locKeyName);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // Only season is required, so a struct read without locKeyName passes validation.
    if (!this.setFlags[0]) {
      throw new TProtocolException("Required field 'season' is unset! Struct:" + toString(), (byte)0);
    }
    a(Integer.valueOf(this.season), "season");
  }
}
