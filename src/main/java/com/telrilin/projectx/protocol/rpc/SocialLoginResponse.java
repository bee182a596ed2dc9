/*
 * Holds a login reply: a required socialId string, an optional mergeData struct and a required
 * needSync boolean. a(iprot) fills it from a stream, handing mergeData its own a(iprot), then
 * calls a(), which throws when socialId is null or needSync was never read. Because needSync is a
 * primitive, setFlags[0] records whether it arrived, while equals, hashCode and toString use its
 * value regardless of that flag.
 */
package com.telrilin.projectx.protocol.rpc;

public class SocialLoginResponse extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC =
      new org.apache.thrift.protocol.k("TSocialLoginResponse");
  private static final org.apache.thrift.protocol.c SOCIAL_ID_FIELD_DESC =
      new org.apache.thrift.protocol.c("socialId", (byte) 11, (short) 1);
  private static final org.apache.thrift.protocol.c MERGE_DATA_FIELD_DESC =
      new org.apache.thrift.protocol.c("mergeData", (byte) 12, (short) 2);
  private static final org.apache.thrift.protocol.c NEED_SYNC_FIELD_DESC =
      new org.apache.thrift.protocol.c("needSync", (byte) 2, (short) 3);

  private String socialId;
  public MergeData mergeData;
  public boolean needSync;

  /**
   * Single slot marking needSync as read; only a(iprot) sets it, so a() rejects an instance whose
   * needSync was assigned directly.
   */
  private boolean[] setFlags = new boolean[1];

  private boolean hasSocialId() {
    return socialId != null;
  }

  public final boolean hasMergeData() {
    return mergeData != null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || (!(other instanceof SocialLoginResponse))) {
      return false;
    }

    return isEqualTo((SocialLoginResponse)other);
  }

  /**
   * socialId and mergeData must agree on presence and value; needSync is compared last by value
   * alone, with its flag playing no part.
   */
  public final boolean isEqualTo(SocialLoginResponse other) {
    boolean result = false;
    if (other == null) {
      return result;
    }
    boolean thisHasSocialId = hasSocialId();
    boolean otherHasSocialId = other.hasSocialId();
    boolean isEquals = !thisHasSocialId && !otherHasSocialId
        || thisHasSocialId && otherHasSocialId && socialId.equals(other.socialId);
    if (!isEquals) {
      return result;
    }
    boolean thisHasMergeData = hasMergeData();
    boolean otherHasMergeData = other.hasMergeData();
    isEquals = !thisHasMergeData && !otherHasMergeData
        || thisHasMergeData && otherHasMergeData && mergeData.isEqual(other.mergeData);
    if (!isEquals) {
      return result;
    }
    result = needSync == other.needSync;

    return result;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    hash *= 8191;
    hash += hasSocialId() ? 131071 : 524287;
    if (hasSocialId()) {
      hash *= 8191;
      hash += socialId.hashCode();
    }
    hash *= 8191;
    hash += hasMergeData() ? 131071 : 524287;
    if (hasMergeData()) {
      hash *= 8191;
      hash += mergeData.hashCode();
    }
    hash *= 8191;
    // The boolean only picks the marker, with no further term: true adds 131071 and false adds
    // 524287.
    hash += !needSync ? 524287 : 131071;

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot)
      throws org.apache.thrift.TException {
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
            socialId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 12) {
            mergeData = new MergeData();
            mergeData.a(iprot);
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 2) {
            // Stores the boolean and marks it read; if id 3 never arrives the flag stays false and
            // the a() call after the loop throws.
            needSync = iprot.k();
            setFlags[0] = true;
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
    a();
  }

  @Override
  public String toString() {
    // socialId and needSync are always printed, mergeData only when present; a fresh instance
    // gives TSocialLoginResponse(socialId:null, needSync:false).
    StringBuffer result = new StringBuffer("TSocialLoginResponse(");
    result.append("socialId");
    result.append(':');
    if (socialId == null) {
      result.append("null");
    } else {
      result.append(socialId);
    }
    if (hasMergeData()) {
      result.append(", ");
      result.append("mergeData");
      result.append(':');
      if (mergeData == null) {
        result.append("null");
      } else {
        result.append(mergeData);
      }
    }
    result.append(", ");
    result.append("needSync");
    result.append(':');
    result.append(needSync);
    result.append(")");

    return result.toString();
  }

  @Override
  public final void a() throws org.apache.thrift.protocol.TProtocolException {
    // socialId is checked first, then needSync's flag; mergeData is passed on only when non-null
    // and never makes this throw.
    if (!hasSocialId()) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'socialId' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(socialId, "socialId");
    if (!setFlags[0]) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'needSync' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(Boolean.valueOf(needSync), "needSync");
    if (mergeData != null) {
      a(mergeData, "mergeData");
    }
  }

}
