/*
 * Carries three required fields: authType and osType as coded values and accessToken as a string.
 * a(iprot) fills them from a stream, mapping the two numbers through findByCode, and write(oprot)
 * sends them out with their descriptors. Both call a(), so an instance missing any field throws
 * TProtocolException instead of being accepted or written. equals and hashCode treat a field as
 * present when non-null, and hashCode uses the code of the two coded fields.
 */
package com.telrilin.projectx.protocol.rpc;

public class SocialAuthData extends org.apache.thrift.i implements
    org.apache.thrift.b {
  /**
   * The short ids 1 to 3 match the case labels in a(iprot), and write emits each field with its
   * descriptor, so renumbering must change both places.
   */
  private static final org.apache.thrift.protocol.k STRUCT_DESC =
      new org.apache.thrift.protocol.k("TSocialAuthData");
  private static final org.apache.thrift.protocol.c AUTH_TYPE_FIELD_DESC =
      new org.apache.thrift.protocol.c("authType", //$NON-NLS-1$
          (byte) 8, (short) 1);
  private static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC =
      new org.apache.thrift.protocol.c("osType", //$NON-NLS-1$
          (byte) 8, (short) 2);
  private static final org.apache.thrift.protocol.c ACCESS_TOKEN_FIELD_DESC =
      new org.apache.thrift.protocol.c("accessToken", //$NON-NLS-1$
          (byte) 11, (short) 3);

  private ResultCode authType;
  private Difficulty osType;
  private String accessToken;

  /**
   * Leaves every field null, so a() and write throw until all three are non-null.
   */
  public SocialAuthData() {
  }

  /**
   * Stores the arguments as given; null is accepted here and rejected only when a() runs.
   */
  public SocialAuthData(
      ResultCode authType,
      Difficulty osType,
      String accessToken) {
    this();
    this.authType = authType;
    this.osType = osType;
    this.accessToken = accessToken;
  }

  private boolean hasAuthType() {
    return authType != null;
  }

  private boolean hasOsType() {
    return osType != null;
  }

  private boolean hasAccessToken() {
    return accessToken != null;
  }

  @Override
  public boolean equals(Object other) {
    if (other == null || (!(other instanceof SocialAuthData))) {
      return false;
    }

    return isEqualTo((SocialAuthData) other);
  }

  /**
   * Compares authType, osType and accessToken in that order with equals, stopping at the first
   * difference; two nulls count as equal, one null as different.
   */
  public final boolean isEqualTo(SocialAuthData other) {
    boolean result = false;
    if (other == null) {
      return result;
    }
    boolean thisHasAuthType = hasAuthType();
    boolean otherHasAuthType = other.hasAuthType();
    boolean isEquals = !thisHasAuthType && !otherHasAuthType
        || thisHasAuthType && otherHasAuthType && authType.equals(other.authType);
    if (!isEquals) {
      return result;
    }
    boolean thisHasOsType = hasOsType();
    boolean otherHasOsType = other.hasOsType();
    isEquals = !thisHasOsType && !otherHasOsType
        || thisHasOsType && otherHasOsType && osType.equals(other.osType);
    if (!isEquals) {
      return result;
    }
    boolean thisHasAccessToken = hasAccessToken();
    boolean otherHasAccessToken = other.hasAccessToken();
    isEquals = !thisHasAccessToken && !otherHasAccessToken
        || thisHasAccessToken && otherHasAccessToken && accessToken.equals(other.accessToken);
    if (!isEquals) {
      return result;
    }
    result = true;

    return result;
  }

  @Override
  public int hashCode() {
    // Adds authType.code and osType.code in place of those objects' hashCode. With authType
    // present, 1 becomes 8191, then 139262, which is multiplied by 8191 again before the code is
    // added.
    int hash = 1;
    hash *= 8191;
    hash += hasAuthType() ? 131071 : 524287;
    if (hasAuthType()) {
      hash *= 8191;
      hash += authType.code;
    }
    hash *= 8191;
    hash += hasOsType() ? 131071 : 524287;
    if (hasOsType()) {
      hash *= 8191;
      hash += osType.code;
    }
    hash *= 8191;
    hash += hasAccessToken() ? 131071 : 524287;
    if (hasAccessToken()) {
      hash *= 8191;
      hash += accessToken.hashCode();
    }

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
          if (field.b == 8) {
            // The number read is mapped through findByCode and whatever it returns is stored; a()
            // then rejects a null result as an unset field.
            authType = ResultCode.findByCode(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 8) {
            osType = Difficulty.findByCode(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            accessToken = iprot.q();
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
    // Runs after the end of the struct, so a stream that omits any of the three fields fails here.
    a();
  }

  public final void write(org.apache.thrift.protocol.g oprot) throws org.apache.thrift.TException {
    // Validation comes before any output, so a missing field throws before anything is sent to
    // oprot.
    a();

    oprot.a();
    if (authType != null) {
      oprot.a(AUTH_TYPE_FIELD_DESC);
      oprot.a(authType.code);
    }
    if (osType != null) {
      oprot.a(OS_TYPE_FIELD_DESC);
      oprot.a(osType.code);
    }
    if (accessToken != null) {
      oprot.a(ACCESS_TOKEN_FIELD_DESC);
      oprot.a(accessToken);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public String toString() {
    // Prints all three fields, writing null for absent ones, so it works inside a()'s error
    // message on an incomplete instance.
    StringBuffer result = new StringBuffer("TSocialAuthData("); //$NON-NLS-1$
    result.append("authType"); //$NON-NLS-1$
    result.append(':');
    if (authType == null) {
      result.append("null"); //$NON-NLS-1$
    } else {
      result.append(authType);
    }
    result.append(", "); //$NON-NLS-1$
    result.append("osType"); //$NON-NLS-1$
    result.append(':');
    if (osType == null) {
      result.append("null"); //$NON-NLS-1$
    } else {
      result.append(osType);
    }
    result.append(", "); //$NON-NLS-1$
    result.append("accessToken"); //$NON-NLS-1$
    result.append(':');
    if (accessToken == null) {
      result.append("null"); //$NON-NLS-1$
    } else {
      result.append(accessToken);
    }
    result.append(")"); //$NON-NLS-1$

    return result.toString();
  }

  @Override
  public final void a() throws org.apache.thrift.protocol.TProtocolException {
    if (!hasAuthType()) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'authType' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
    }
    a(authType, "authType"); //$NON-NLS-1$
    if (!hasOsType()) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'osType' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
    }
    a(osType, "osType"); //$NON-NLS-1$
    if (!hasAccessToken()) {
      throw new org.apache.thrift.protocol.TProtocolException(
        "Required field 'accessToken' is unset! Struct:" + this.toString(), (byte) 0); //$NON-NLS-1$
    }
    a(accessToken, "accessToken"); //$NON-NLS-1$
  }

}
