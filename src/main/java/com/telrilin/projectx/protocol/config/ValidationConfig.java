/*
 * Holds a Thrift struct named TSValidationConfig with six required scalars (two int limits and
 * four longs), two optional lists of Double and Integer values, and two optional longs. a(iprot)
 * reads fields by id from a protocol reader and finishes by calling a(), which throws
 * TProtocolException for the first unread required scalar. setFlags tracks presence for the eight
 * primitive fields, and the lists count as present when non-null. equalsStruct, hashCode and
 * toString apply that same presence rule to the optional fields.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ValidationConfig extends org.apache.thrift.i
  implements org.apache.thrift.b
{
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TSValidationConfig");
  /**
   * Each descriptor pairs a name with a type code and a field id from 1 to 10. The read switch
   * accepts a field only when its b equals the type code given here for that id.
   */
  private static final org.apache.thrift.protocol.c MAX_WARNINGS_FIELD_DESC = new org.apache.thrift.protocol.c("maxWarnings", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.c MAX_HIDDEN_MARKS_FIELD_DESC = new org.apache.thrift.protocol.c("maxHiddenMarks", (byte)8, (short)2);
  private static final org.apache.thrift.protocol.c WARNING_TTL_FIELD_DESC = new org.apache.thrift.protocol.c("warningTTL", (byte)10, (short)3);
  private static final org.apache.thrift.protocol.c HIDDEN_MARK_TTL_FIELD_DESC = new org.apache.thrift.protocol.c("hiddenMarkTTL", (byte)10, (short)4);
  private static final org.apache.thrift.protocol.c HACK_ENERGY_WARNING_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("hackEnergyWarningValue", (byte)10, (short)5);
  private static final org.apache.thrift.protocol.c HACK_EXPERIENCE_WARNING_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("hackExperienceWarningValue", (byte)10, (short)6);
  private static final org.apache.thrift.protocol.c ACTIVITY_STAR_POINT_RANGES_FIELD_DESC = new org.apache.thrift.protocol.c("activityStarPointRanges", (byte)15, (short)7);
  private static final org.apache.thrift.protocol.c ACTIVITY_REAL_POINT_RANGES_FIELD_DESC = new org.apache.thrift.protocol.c("activityRealPointRanges", (byte)15, (short)8);
  private static final org.apache.thrift.protocol.c CHEAT_FLAGS_FIELD_DESC = new org.apache.thrift.protocol.c("cheatFlags", (byte)10, (short)9);
  private static final org.apache.thrift.protocol.c MAX_CHALLENGE_HOG_STARS_FIELD_DESC = new org.apache.thrift.protocol.c("maxChallengeHogStars", (byte)10, (short)10);
  private int maxWarnings;
  private int maxHiddenMarks;
  private long warningTTL;
  private long hiddenMarkTTL;
  private long hackEnergyWarningValue;
  private long hackExperienceWarningValue;
  private ArrayList<Double> activityStarPointRanges;
  private ArrayList<Integer> activityRealPointRanges;
  private long cheatFlags;
  private long maxChallengeHogStars;
  /**
   * Indexes 0 to 5 record fields 1 to 6, index 6 records cheatFlags and index 7 records
   * maxChallengeHogStars. The two lists have no flag and count as present when non-null.
   */
  private boolean[] setFlags = new boolean[8];

  private boolean isActivityStarPointRangesSet()
  {
    return this.activityStarPointRanges != null;
  }

  private boolean isActivityRealPointRangesSet()
  {
    return this.activityRealPointRanges != null;
  }

  @Override
  public boolean equals(Object that)
  {
    return (that != null) && ((that instanceof ValidationConfig)) && (equalsStruct((ValidationConfig)that));
  }

  public final boolean equalsStruct(ValidationConfig that)
  {
    // The six required scalars are compared by value whether or not their flags are set, so an
    // unread field compares as its default 0.
    if ((that == null) || (this.maxWarnings != that.maxWarnings) || (this.maxHiddenMarks != that.maxHiddenMarks) || (this.warningTTL != that.warningTTL) || (this.hiddenMarkTTL != that.hiddenMarkTTL) || (this.hackEnergyWarningValue != that.hackEnergyWarningValue) || (this.hackExperienceWarningValue != that.hackExperienceWarningValue))
    {
      return false;
    }

    // Each optional field below makes the structs unequal when present on only one side, and is
    // compared by value only when present on both. The lists use ArrayList.equals, so element
    // order matters.
    boolean thisSet = isActivityStarPointRangesSet();
    boolean thatSet = that.isActivityStarPointRangesSet();
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (!this.activityStarPointRanges.equals(that.activityStarPointRanges)))
      {
        return false;
      }
    }
    thisSet = isActivityRealPointRangesSet();
    thatSet = that.isActivityRealPointRangesSet();
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (!this.activityRealPointRanges.equals(that.activityRealPointRanges)))
      {
        return false;
      }
    }
    thisSet = this.setFlags[6];
    thatSet = that.setFlags[6];
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (this.cheatFlags != that.cheatFlags))
      {
        return false;
      }
    }
    thisSet = this.setFlags[7];
    thatSet = that.setFlags[7];
    if ((thisSet) || (thatSet)) {
      if ((!thisSet) || (!thatSet) || (this.maxChallengeHogStars != that.maxChallengeHogStars))
      {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int i = 1;
    // Required scalars are folded in with no presence marker. With maxWarnings 3 and
    // maxHiddenMarks 5, the first two steps give 1*8191+3 = 8194 and then 8194*8191+5 = 67117059.
    i = i * 8191 + this.maxWarnings;

    i = i * 8191 + this.maxHiddenMarks;

    i = i * 8191 + org.apache.thrift.c.a(this.warningTTL);

    i = i * 8191 + org.apache.thrift.c.a(this.hiddenMarkTTL);

    i = i * 8191 + org.apache.thrift.c.a(this.hackEnergyWarningValue);

    i = i * 8191 + org.apache.thrift.c.a(this.hackExperienceWarningValue);

    // Each optional field first adds 131071 when present or 524287 when absent, then adds its own
    // hash only when present. This matches the presence rule in equalsStruct, so equal structs
    // hash alike.
    i = i * 8191 + (isActivityStarPointRangesSet() ? 131071 : 524287);
    if (isActivityStarPointRangesSet()) {
      i = i * 8191 + this.activityStarPointRanges.hashCode();
    }

    i = i * 8191 + (isActivityRealPointRangesSet() ? 131071 : 524287);
    if (isActivityRealPointRangesSet()) {
      i = i * 8191 + this.activityRealPointRanges.hashCode();
    }

    i = i * 8191 + (this.setFlags[6] ? 131071 : 524287);
    if (this.setFlags[6]) {
      i = i * 8191 + org.apache.thrift.c.a(this.cheatFlags);
    }

    i = i * 8191 + (this.setFlags[7] ? 131071 : 524287);
    if (this.setFlags[7]) {
      i = i * 8191 + org.apache.thrift.c.a(this.maxChallengeHogStars);
    }

    return i;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException
  {
    // Fields are not reset first, so on a reused instance an id missing from the input keeps its
    // previous value and flag. A later duplicate of an id overwrites the earlier one.
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      // A field whose b is 0 ends the loop. An unknown id, or a b that differs from the
      // descriptor's type code, is passed to protocol.i.a with that b and nothing is stored.
      if (field.b == 0) break;
      switch (field.c)
      {
      case 1:
        if (field.b == 8) {
          this.maxWarnings = iprot.n();
          this.setFlags[0] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 2:
        if (field.b == 8) {
          this.maxHiddenMarks = iprot.n();
          this.setFlags[1] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 3:
        if (field.b == 10) {
          this.warningTTL = iprot.o();
          this.setFlags[2] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 4:
        if (field.b == 10) {
          this.hiddenMarkTTL = iprot.o();
          this.setFlags[3] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 5:
        if (field.b == 10) {
          this.hackEnergyWarningValue = iprot.o();
          this.setFlags[4] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 6:
        if (field.b == 10) {
          this.hackExperienceWarningValue = iprot.o();
          this.setFlags[5] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 7:
        if (field.b == 15)
        {
          org.apache.thrift.protocol.d list = iprot.i();
          // list.b gives both the initial capacity and the number of elements read, and a negative
          // count makes the ArrayList constructor throw IllegalArgumentException.
          this.activityStarPointRanges = new ArrayList(list.b);
          for (int index = 0; index < list.b; index++)
          {
            // Each element is boxed into a Double and appended, so the list keeps the order in
            // which elements were read.
            double element = iprot.p();
            this.activityStarPointRanges.add(new Double(element));
          }
        }
        else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 8:
        if (field.b == 15)
        {
          org.apache.thrift.protocol.d list = iprot.i();
          // Follows the same pattern as field 7, but each element comes from iprot.n() and is
          // boxed as an Integer.
          this.activityRealPointRanges = new ArrayList(list.b);
          for (int index = 0; index < list.b; index++)
          {
            int element = iprot.n();
            this.activityRealPointRanges.add(new Integer(element));
          }
        }
        else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 9:
        if (field.b == 10) {
          this.cheatFlags = iprot.o();
          this.setFlags[6] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      case 10:
        if (field.b == 10) {
          this.maxChallengeHogStars = iprot.o();
          this.setFlags[7] = true;
        } else {
          org.apache.thrift.protocol.i.a(iprot, field.b);
        }
        break;
      default:
        org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }

    iprot.f();
    // Validation runs only after the whole struct has been consumed, so a missing required field
    // surfaces as TProtocolException from this call rather than midway through reading.
    a();
  }

  @Override
  public String toString()
  {
    // The six required scalars are always printed, showing 0 when unset. Each optional field is
    // appended only when present, with its own leading separator so the text stays
    // comma-delimited.
    StringBuffer sb = new StringBuffer("TSValidationConfig(");
    sb.append("maxWarnings:");
    sb.append(this.maxWarnings);
    sb.append(", ");
    sb.append("maxHiddenMarks:");
    sb.append(this.maxHiddenMarks);
    sb.append(", ");
    sb.append("warningTTL:");
    sb.append(this.warningTTL);
    sb.append(", ");
    sb.append("hiddenMarkTTL:");
    sb.append(this.hiddenMarkTTL);
    sb.append(", ");
    sb.append("hackEnergyWarningValue:");
    sb.append(this.hackEnergyWarningValue);
    sb.append(", ");
    sb.append("hackExperienceWarningValue:");
    sb.append(this.hackExperienceWarningValue);
    if (isActivityStarPointRangesSet()) {
      sb.append(", ");
      sb.append("activityStarPointRanges:");
      if (this.activityStarPointRanges == null) {
        sb.append("null");
      }
      else {
        sb.append(this.activityStarPointRanges);
      }
    }
    if (isActivityRealPointRangesSet()) {
      sb.append(", ");
      sb.append("activityRealPointRanges:");
      if (this.activityRealPointRanges == null) {
        sb.append("null");
      } else {
        sb.append(this.activityRealPointRanges);
      }
    }
    if (this.setFlags[6]) {
      sb.append(", ");
      sb.append("cheatFlags:");
      sb.append(this.cheatFlags);
    }
    if (this.setFlags[7]) {
      sb.append(", ");
      sb.append("maxChallengeHogStars:");
      sb.append(this.maxChallengeHogStars);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a()
    throws TProtocolException
  {
    // The six required scalars are checked in field-id order, and the first missing one throws
    // with toString() embedded in the message. None of the optional fields is required here.
    if (!this.setFlags[0]) {
      throw new TProtocolException("Required field 'maxWarnings' is unset! Struct:" + toString(), (byte)0);
    }

    a(Integer.valueOf(this.maxWarnings), "maxWarnings");
    if (!this.setFlags[1]) {
      throw new TProtocolException("Required field 'maxHiddenMarks' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(Integer.valueOf(this.maxHiddenMarks), "maxHiddenMarks");
    if (!this.setFlags[2]) {
      throw new TProtocolException("Required field 'warningTTL' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(Long.valueOf(this.warningTTL), "warningTTL");
    if (!this.setFlags[3]) {
      throw new TProtocolException("Required field 'hiddenMarkTTL' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(Long.valueOf(this.hiddenMarkTTL), "hiddenMarkTTL");
    if (!this.setFlags[4]) {
      throw new TProtocolException("Required field 'hackEnergyWarningValue' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(Long.valueOf(this.hackEnergyWarningValue), "hackEnergyWarningValue");
    if (!this.setFlags[5]) {
      throw new TProtocolException("Required field 'hackExperienceWarningValue' is unset! Struct:" + 
        toString(), (byte)0);
    }
    a(Long.valueOf(this.hackExperienceWarningValue), "hackExperienceWarningValue");

    if (this.activityStarPointRanges != null)
      a(this.activityStarPointRanges, "activityStarPointRanges");
    if (this.activityRealPointRanges != null)
      a(this.activityRealPointRanges, "activityRealPointRanges");
  }
}
