/*
 * Holds the six string fields of a THackingActivity struct and rebuilds them from iprot in
 * a(iprot), which stores each field it recognises as it arrives and only then calls a() to check
 * the required ones. A field counts as present exactly when it is non-null, and equals, hashCode
 * and toString all use that same test, so they agree on which fields exist. Reading into an
 * existing instance overwrites only the fields that appear in the input; any other field keeps the
 * value it already had.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Hacking mini-game content. a() requires id and resourceId; the texts, result image and password
 * are optional.
 */
public class HackingActivity extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("THackingActivity");
  /**
   * The third argument of each descriptor is the number that the switch in a(iprot) matches, so
   * the numbers 1 to 6 here must stay in step with cases 1 to 6 there.
   */
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
  private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte) 11, (short) 2);
  private static final org.apache.thrift.protocol.c HUD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("hudText", (byte) 11, (short) 3);
  private static final org.apache.thrift.protocol.c RESULT_TEXT_FIELD_DESC = new org.apache.thrift.protocol.c("resultText", (byte) 11, (short) 4);
  private static final org.apache.thrift.protocol.c RESULT_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.c("resultImage", (byte) 11, (short) 5);
  private static final org.apache.thrift.protocol.c PASSWORD_FIELD_DESC = new org.apache.thrift.protocol.c("password", (byte) 11, (short) 6);

  public String id;
  public String resourceId;
  public String hudText;
  public String resultText;
  public String resultImage;
  public String password;

  /**
   * Present means non-null, so an empty string counts as set and passes the required check in a().
   */
  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetResourceId() {
    return this.resourceId != null;
  }

  private boolean isSetHudText() {
    return this.hudText != null;
  }

  private boolean isSetResultText() {
    return this.resultText != null;
  }

  private boolean isSetResultImage() {
    return this.resultImage != null;
  }

  private boolean isSetPassword() {
    return this.password != null;
  }

  @Override
  public boolean equals(Object that) {
    // A null argument fails this instanceof test, so equals(null) returns false instead of
    // throwing.
    if (!(that instanceof HackingActivity)) {
      return false;
    }
    HackingActivity other = (HackingActivity) that;
    // A pair of fields matches when both are null, or both are non-null and String.equals agrees;
    // one null and one set makes the objects unequal.
    if (isSetId() != other.isSetId() || (isSetId() && !this.id.equals(other.id))) {
      return false;
    }
    if (isSetResourceId() != other.isSetResourceId() || (isSetResourceId() && !this.resourceId.equals(other.resourceId))) {
      return false;
    }
    if (isSetHudText() != other.isSetHudText() || (isSetHudText() && !this.hudText.equals(other.hudText))) {
      return false;
    }
    if (isSetResultText() != other.isSetResultText() || (isSetResultText() && !this.resultText.equals(other.resultText))) {
      return false;
    }
    if (isSetResultImage() != other.isSetResultImage() || (isSetResultImage() && !this.resultImage.equals(other.resultImage))) {
      return false;
    }
    if (isSetPassword() != other.isSetPassword() || (isSetPassword() && !this.password.equals(other.password))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Each field first adds a marker, 131071 when set and 524287 when null, then its own hash if
    // set; from the start value 1, a set id gives 1*8191+131071 = 139262 and a null id gives
    // 1*8191+524287 = 532478, so null and set fields always take different paths, and int overflow
    // simply wraps.
    hash = hash * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hash = hash * 8191 + this.id.hashCode();
    }
    hash = hash * 8191 + (isSetResourceId() ? 131071 : 524287);
    if (isSetResourceId()) {
      hash = hash * 8191 + this.resourceId.hashCode();
    }
    hash = hash * 8191 + (isSetHudText() ? 131071 : 524287);
    if (isSetHudText()) {
      hash = hash * 8191 + this.hudText.hashCode();
    }
    hash = hash * 8191 + (isSetResultText() ? 131071 : 524287);
    if (isSetResultText()) {
      hash = hash * 8191 + this.resultText.hashCode();
    }
    hash = hash * 8191 + (isSetResultImage() ? 131071 : 524287);
    if (isSetResultImage()) {
      hash = hash * 8191 + this.resultImage.hashCode();
    }
    hash = hash * 8191 + (isSetPassword() ? 131071 : 524287);
    if (isSetPassword()) {
      hash = hash * 8191 + this.password.hashCode();
    }
    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      // The loop ends only when a field's tag is 0; no field count bounds it, so every field
      // before that marker is handled, known or not.
      if (field.b == 0) {
        break;
      }
      // The switch keys on the field number; a number outside 1 to 6 goes to default and is passed
      // to protocol.i.a without touching any field.
      switch (field.c) {
        case 1:
          // A known number whose tag is not 11 is not stored but handled like an unknown number,
          // so a mistyped id leaves this.id as it was, and a() then rejects it if that was null.
          if (field.b == 11) {
            // A field number seen twice overwrites the earlier value, so the last occurrence wins.
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 11) {
            this.resourceId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            this.hudText = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.resultText = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 11) {
            this.resultImage = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 11) {
            this.password = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    // The required check runs only after every field is stored, so when it throws, the instance
    // still holds all values read, optional ones included.
    a();
  }

  @Override
  public String toString() {
    // Required fields are always printed, as "null" when absent, while optional ones appear only
    // when set; id "h1" and resourceId "r1" alone give "THackingActivity(id:h1, resourceId:r1)".
    StringBuffer sb = new StringBuffer("THackingActivity(");
    sb.append("id:");
    sb.append(this.id);
    sb.append(", ");
    sb.append("resourceId:");
    sb.append(this.resourceId);
    if (isSetHudText()) {
      sb.append(", ");
      sb.append("hudText:");
      sb.append(this.hudText);
    }
    if (isSetResultText()) {
      sb.append(", ");
      sb.append("resultText:");
      sb.append(this.resultText);
    }
    if (isSetResultImage()) {
      sb.append(", ");
      sb.append("resultImage:");
      sb.append(this.resultImage);
    }
    if (isSetPassword()) {
      sb.append(", ");
      sb.append("password:");
      sb.append(this.password);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // id is checked before resourceId, so when both are missing only the id message is thrown; the
    // message embeds toString(), which shows the fields that were read.
    if (!isSetId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    if (!isSetResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
  }
}
