/*
 * Holds a required appId string and an optional ordered list of marker strings. a(iprot) fills
 * both from a stream, then calls a(), which throws TProtocolException if appId is absent. equals
 * compares the list element by element in order, and hashCode uses the list's own hash, so the
 * same markers in another order give a different value.
 */
package com.telrilin.projectx.protocol.rpc;

import java.util.ArrayList;

public class StatPack extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k(
      "TStatPack");
  private static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c(
      "appId", (byte) 11, (short) 1);
  private static final org.apache.thrift.protocol.c MARKERS_FIELD_DESC = new org.apache.thrift.protocol.c(
      "markers", (byte) 15, (short) 2);

  /**
   * Required; a() throws while it is null.
   */
  private String appId;
  /**
   * Optional; null means absent, which equals treats as different from an empty list.
   */
  private ArrayList<String> markers;

  private boolean hasAppId() {
    return appId != null;
  }

  private boolean hasMarkers() {
    return markers != null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || (!(other instanceof StatPack))) {
      return false;
    }

    return isEqualTo((StatPack) other);
  }

  /**
   * Checks appId, then markers, returning false at the first mismatch; markers match only with the
   * same strings in the same order under ArrayList.equals.
   */
  public final boolean isEqualTo(StatPack other) {
    boolean result = false;
    if (other == null) {
      return result;
    }
    boolean thisHasAppId = hasAppId();
    boolean otherHasAppId = other.hasAppId();
    boolean isEquals = !thisHasAppId && !otherHasAppId
        || thisHasAppId && otherHasAppId && appId.equals(other.appId);
    if (!isEquals) {
      return result;
    }
    boolean thisHasMarkers = hasMarkers();
    boolean otherHasMarkers = other.hasMarkers();
    isEquals = !thisHasMarkers && !otherHasMarkers
        || thisHasMarkers && otherHasMarkers && markers.equals(other.markers);
    if (!isEquals) {
      return result;
    }
    result = true;

    return result;
  }

  @Override
  public int hashCode() {
    // Multiply by 8191, add 131071 for a present field or 524287 for an absent one, then for a
    // present field multiply again and add its hash. A fresh instance with neither field goes
    // 8191, then 532478, before the next multiply wraps past the int range.
    int hash = 1;
    hash *= 8191;
    hash += hasAppId() ? 131071 : 524287;
    if (hasAppId()) {
      hash *= 8191;
      hash += appId.hashCode();
    }
    hash *= 8191;
    hash += !hasMarkers() ? 524287 : 131071;
    if (hasMarkers()) {
      hash *= 8191;
      hash += markers.hashCode();
    }

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws org.apache.thrift.TException {
    iprot.e();
    org.apache.thrift.protocol.c field;
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            appId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 15) {
            org.apache.thrift.protocol.d list = iprot.i();
            // list.b bounds the loop and sets the starting capacity, so the list does not grow
            // while it fills; a negative count makes the ArrayList constructor throw
            // IllegalArgumentException.
            markers = new ArrayList<String>(list.b);
            for (int i = 0; i < list.b; i++) {
              String value = iprot.q();
              markers.add(value);
            }
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
          break;
      }
    }
    iprot.f();
    // Validation runs only after the whole struct has been read.
    a();
  }

  @Override
  public String toString() {
    // Both fields are always printed, null for absent ones, which keeps the message built in a()
    // readable for an incomplete instance.
    StringBuffer result = new StringBuffer("TStatPack(");
    result.append("appId");
    result.append(':');
    if (appId == null) {
      result.append("null");
    } else {
      result.append(appId);
    }
    result.append(", ");
    result.append("markers");
    result.append(':');
    if (markers == null) {
      result.append("null");
    } else {
      result.append(markers);
    }
    result.append(")");

    return result.toString();
  }

  @Override
  public final void a() throws org.apache.thrift.protocol.TProtocolException {
    if (!hasAppId()) {
      throw new org.apache.thrift.protocol.TProtocolException(
          "Required field 'appId' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(appId, "appId");
    // markers is optional, so only a non-null list is passed on.
    if (markers != null) {
      a(markers, "markers");
    }
  }

}
