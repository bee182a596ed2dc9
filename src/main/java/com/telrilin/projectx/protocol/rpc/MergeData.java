/*
 * Decodes the TMergeData struct, which holds an otherAppId string and three long counters, all of
 * them required. The read method a(g) loops over fields and stores each one whose id and byte
 * match its descriptor, raising that field's slot in issetBitfield for the longs. It then calls
 * a(), which throws TProtocolException for the first missing field. otherAppId counts as present
 * when it is non-null, and toString, isEqual and hashCode use the same test.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class MergeData extends org.apache.thrift.i implements org.apache.thrift.b {

  private static final k STRUCT_DESC = new k("TMergeData");

  /**
   * Each descriptor's id and byte mirror the case label and byte test in the read switch, so
   * changing one means changing the other.
   */
  private static final c OTHER_APP_ID_DESC = new c("otherAppId", (byte) 11, (short) 1);

  private static final c OTHER_LEVEL_POINTS_DESC = new c("otherLevelPoints", (byte) 10, (short) 2);

  private static final c OTHER_TOTAL_CHAPTER_STARS_DESC = new c("otherTotalChapterStars", (byte) 10,
      (short) 3);

  private static final c OTHER_CASES_RESOLVED_DESC = new c("otherCasesResolved", (byte) 10, (short) 4);

  public String otherAppId; // required
  public long otherLevelPoints; // required
  public long otherTotalChapterStars; // required
  public long otherCasesResolved; // required

  // set flags for the three required long fields, in field order
  public boolean[] issetBitfield = new boolean[3];

  /**
   * Fields may arrive in any order, and a later duplicate overwrites an earlier one. The flags are
   * never cleared, so they stay raised if the same object is read again.
   */
  @Override
  public final void a(org.apache.thrift.protocol.g __iprot) throws TException {
    c __field;
    __iprot.e();
    while (true) {
      __field = __iprot.g();
      if (__field.b == (byte) 0) {
        break;
      }
      switch (__field.c) {
        case 1: // OTHER_APP_ID
          if (__field.b == 11) {
            this.otherAppId = __iprot.q();
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 2: // OTHER_LEVEL_POINTS
          if (__field.b == 10) {
            this.otherLevelPoints = __iprot.o();

            // Slot 0 is otherLevelPoints, slot 1 is otherTotalChapterStars and slot 2 is
            // otherCasesResolved; a() checks them by these same indexes.
            this.issetBitfield[0] = true;
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 3: // OTHER_TOTAL_CHAPTER_STARS
          if (__field.b == 10) {
            this.otherTotalChapterStars = __iprot.o();

            this.issetBitfield[1] = true;
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        case 4: // OTHER_CASES_RESOLVED
          if (__field.b == 10) {
            this.otherCasesResolved = __iprot.o();

            this.issetBitfield[2] = true;
          } else {
            i.a(__iprot, __field.b);
          }
          break;
        default:
          // Unknown ids, and known ids under a different byte, are handed to i.a and leave this
          // object unchanged.
          i.a(__iprot, __field.b);
      }
    }
    __iprot.f();

    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TMergeData(");
    __sb.append("otherAppId:");
    if (this.otherAppId == null) {
      __sb.append("null");
    } else {
      __sb.append(this.otherAppId);
    }
    __sb.append(", ").append("otherLevelPoints:").append(otherLevelPoints);

    __sb.append(", ").append("otherTotalChapterStars:").append(this.otherTotalChapterStars);

    __sb.append(", ").append("otherCasesResolved:").append(this.otherCasesResolved);

    __sb.append(")");
    return __sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // Checks run in declaration order and stop at the first missing field, so the exception names
    // only that field; the toString in its message shows zero for any unset long.
    if (!hasOtherAppId()) {
      throw new TProtocolException("Required field 'otherAppId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.otherAppId, "otherAppId");

    if (!this.issetBitfield[0]) {
      throw new TProtocolException("Required field 'otherLevelPoints' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.otherLevelPoints, "otherLevelPoints");

    if (!this.issetBitfield[1]) {
      throw new TProtocolException("Required field 'otherTotalChapterStars' is unset! Struct:"
          + toString(), (byte) 0);
    }
    a(this.otherTotalChapterStars, "otherTotalChapterStars");

    if (!this.issetBitfield[2]) {
      throw new TProtocolException("Required field 'otherCasesResolved' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.otherCasesResolved, "otherCasesResolved");
  }

  private boolean hasOtherAppId() {
    return this.otherAppId != null;
  }

  @Override
  public boolean equals(Object __obj) {
    return (__obj != null) && (__obj instanceof MergeData) ? isEqual((MergeData) __obj) : false;
  }

  public final boolean isEqual(MergeData __obj) {
    boolean __result = true;
    if (__obj == null) {
      __result = false;
    } else {
      // All four fields must match. otherAppId is compared null-safely and the longs by value, so
      // two structs with unset counters compare equal.
      __result = __result
          && (((!hasOtherAppId()) && (!__obj.hasOtherAppId())) || ((hasOtherAppId()) && (__obj
              .hasOtherAppId()) && this.otherAppId.equals(__obj.otherAppId)));
      __result = __result && (this.otherLevelPoints == __obj.otherLevelPoints);
      __result = __result && (this.otherTotalChapterStars == __obj.otherTotalChapterStars);
      __result = __result && (this.otherCasesResolved == __obj.otherCasesResolved);
    }
    return __result;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Starting from 1, an absent otherAppId gives 8191 + 524287 = 532478, while a present one adds
    // 131071 and then the string's hash. Each long then multiplies by 8191 and adds the result of
    // org.apache.thrift.c.a on its value, and int overflow wraps.
    __result = (8191 * __result) + (hasOtherAppId() ? 131071 : 524287);
    if (hasOtherAppId()) {
      __result = (8191 * __result) + this.otherAppId.hashCode();
    }
    __result = (8191 * __result) + org.apache.thrift.c.a(this.otherLevelPoints);

    __result = (8191 * __result) + org.apache.thrift.c.a(this.otherTotalChapterStars);

    __result = (8191 * __result) + org.apache.thrift.c.a(this.otherCasesResolved);

    return __result;
  }
}
