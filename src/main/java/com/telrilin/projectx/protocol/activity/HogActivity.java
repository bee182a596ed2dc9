/*
 * Holds a THogActivity struct of three strings, filled from iprot by a(iprot) and then checked by
 * a(). Presence of a field means it is non-null, and equals, hashCode and toString all use that
 * test, so they agree on which fields exist. Fields absent from the input keep any value the
 * instance already held, because reading assigns only the fields it meets.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Hidden-object scene content. a() requires id and resourceId; previewId names the preview image
 * shown when the scene unlocks.
 */
public class HogActivity extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("THogActivity");
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);
  private static final org.apache.thrift.protocol.c RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.c("resourceId", (byte) 11, (short) 2);
  /**
   * The numbers 1 to 3 in these descriptors are the cases the switch in a(iprot) matches, so a
   * renumbering has to change both places.
   */
  private static final org.apache.thrift.protocol.c PREVIEW_ID_FIELD_DESC = new org.apache.thrift.protocol.c("previewId", (byte) 11, (short) 3);

  public String id;
  public String resourceId;
  public String previewId;

  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetResourceId() {
    return this.resourceId != null;
  }

  private boolean isSetPreviewId() {
    return this.previewId != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof HogActivity)) {
      return false;
    }
    HogActivity other = (HogActivity) that;
    // Two null ids match, a null and a set id do not, and set ids compare with String.equals;
    // previewId takes part too, so a differing preview makes the objects unequal.
    if (isSetId() != other.isSetId() || (isSetId() && !this.id.equals(other.id))) {
      return false;
    }
    if (isSetResourceId() != other.isSetResourceId() || (isSetResourceId() && !this.resourceId.equals(other.resourceId))) {
      return false;
    }
    if (isSetPreviewId() != other.isSetPreviewId() || (isSetPreviewId() && !this.previewId.equals(other.previewId))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // With only id and resourceId set, the three markers added are 131071, 131071 and 524287, so
    // the same two strings with a preview set give a different path and, in general, a different
    // hash.
    hash = hash * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hash = hash * 8191 + this.id.hashCode();
    }
    hash = hash * 8191 + (isSetResourceId() ? 131071 : 524287);
    if (isSetResourceId()) {
      hash = hash * 8191 + this.resourceId.hashCode();
    }
    hash = hash * 8191 + (isSetPreviewId() ? 131071 : 524287);
    if (isSetPreviewId()) {
      hash = hash * 8191 + this.previewId.hashCode();
    }
    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      // A tag of 0 ends the loop; any number of fields, repeated or unknown, may come before it.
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
            this.resourceId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          // A previewId with a tag other than 11 is not stored; since the field is optional, a()
          // still accepts the struct and previewId stays as it was.
          if (field.b == 11) {
            this.previewId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    // The required check follows reading, so a failure leaves the values already read on this
    // instance.
    a();
  }

  @Override
  public String toString() {
    // resourceId "r1" with id "h1" and no preview prints as "THogActivity(id:h1, resourceId:r1)";
    // the preview part appears only when it is non-null.
    StringBuffer sb = new StringBuffer("THogActivity(");
    sb.append("id:");
    sb.append(this.id);
    sb.append(", ");
    sb.append("resourceId:");
    sb.append(this.resourceId);
    if (isSetPreviewId()) {
      sb.append(", ");
      sb.append("previewId:");
      sb.append(this.previewId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // id is tested first, so when both required fields are missing, only the id message is thrown.
    if (!isSetId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    if (!isSetResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
  }
}
