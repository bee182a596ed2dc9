/*
 * Carries a request for the version metadata of one config type: a required type and version, plus
 * optional id, resolution, assetsType and osType. Callers can build one with the two-argument
 * constructor, which also sets the version flag so a() passes; the no-argument constructor leaves
 * everything unset for a(iprot) to fill. Field ids differ from the metadata struct: id is 3 and
 * the three enums are 4 to 6, and there is no size, url or patch. Objects count as present when
 * non-null, and version relies on its flag.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.rpc.Difficulty;

public class VersionMetaRequest extends org.apache.thrift.i implements org.apache.thrift.b {

  /**
   * type and version have no access modifier, so only this package and the constructor can set
   * them; the other fields are public.
   */
  ConfigOption type;
  int version;
  public String id;
  public ThreeStateEnum resolution;
  public TwoStateEnum assetsType;
  public Difficulty osType;

  // isset flag: 0 = version
  private boolean[] setFields = new boolean[1];

  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TVersionMetaRequest");
  static final org.apache.thrift.protocol.c TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("type", (byte) 8, (short) 1);
  static final org.apache.thrift.protocol.c VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("version", (byte) 8, (short) 2);
  static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 3);
  static final org.apache.thrift.protocol.c RESOLUTION_FIELD_DESC = new org.apache.thrift.protocol.c("resolution", (byte) 8, (short) 4);
  static final org.apache.thrift.protocol.c ASSETS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("assetsType", (byte) 8, (short) 5);
  static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("osType", (byte) 8, (short) 6);

  /**
   * Leaves type null and the version flag false, so a() throws until both are supplied, which
   * a(iprot) does when the stream carries them.
   */
  public VersionMetaRequest() {}

  /**
   * Passing a null type still produces an object that a() rejects, because hasType checks only for
   * null.
   */
  public VersionMetaRequest(ConfigOption type, int version) {
    this();
    this.type = type;
    this.version = version;
    this.setFields[0] = true;
  }


  private boolean hasType() {
    return this.type != null;
  }

  /**
   * These presence checks are public and final, so code outside the class can test the optional
   * fields the same way equals and toString do.
   */
  public final boolean hasId() {
    return this.id != null;
  }

  public final boolean hasResolution() {
    return this.resolution != null;
  }

  public final boolean hasAssetsType() {
    return this.assetsType != null;
  }

  public final boolean hasOsType() {
    return this.osType != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean isEqual = false;
    if ((that == null) || (!(that instanceof VersionMetaRequest))) {
      return isEqual;
    }

    VersionMetaRequest other = (VersionMetaRequest) that;
    if (other == null) {
      return isEqual;
    }

    boolean this_present_type = hasType();
    boolean that_present_type = other.hasType();
    if (!(this_present_type || that_present_type)
      || (this_present_type && that_present_type && this.type.equals(other.type))) {
    } else {
      return isEqual;
    }

    // version is compared by value alone, so a request built with version 0 equals an unset one
    // when the other fields match.
    if (!(this.version == other.version)) {
      return isEqual;
    }

    boolean this_present_id = hasId();
    boolean that_present_id = other.hasId();
    if (!(this_present_id || that_present_id)
      || (this_present_id && that_present_id && this.id.equals(other.id))) {
    } else {
      return isEqual;
    }

    boolean this_present_resolution = hasResolution();
    boolean that_present_resolution = other.hasResolution();
    if (!(this_present_resolution || that_present_resolution)
      || (this_present_resolution && that_present_resolution && this.resolution.equals(other.resolution))) {
    } else {
      return isEqual;
    }

    boolean this_present_assetsType = hasAssetsType();
    boolean that_present_assetsType = other.hasAssetsType();
    if (!(this_present_assetsType || that_present_assetsType)
      || (this_present_assetsType && that_present_assetsType && this.assetsType.equals(other.assetsType))) {
    } else {
      return isEqual;
    }

    boolean this_present_osType = hasOsType();
    boolean that_present_osType = other.hasOsType();
    if (!(this_present_osType || that_present_osType)
      || (this_present_osType && that_present_osType && this.osType.equals(other.osType))) {
    } else {
      return isEqual;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the metadata struct: multiply by 8191 each step, add 131071 or
    // 524287 for present or absent, then add the value when present; type and the three enums
    // contribute their numeric values.
    int hash = 1;


    hash = hash * 8191 + ((hasType()) ? 131071 : 524287);
    if (hasType()) hash = hash * 8191 + type.value;

    hash = hash * 8191 + version;

    hash = hash * 8191 + ((hasId()) ? 131071 : 524287);
    if (hasId()) hash = hash * 8191 + id.hashCode();

    hash = hash * 8191 + ((hasResolution()) ? 131071 : 524287);
    if (hasResolution()) hash = hash * 8191 + resolution.value;

    hash = hash * 8191 + ((hasAssetsType()) ? 131071 : 524287);
    if (hasAssetsType()) hash = hash * 8191 + assetsType.value;

    hash = hash * 8191 + ((hasOsType()) ? 131071 : 524287);
    if (hasOsType()) hash = hash * 8191 + osType.code;

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 8) {
            // A null result from findByValue leaves hasType false, so the closing a() call throws.
            this.type = ConfigOption.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 8) {
            this.version = iprot.n();
            // Setting the flag here is what lets a() accept a version that came from the stream.
            this.setFields[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 8) {
            this.resolution = ThreeStateEnum.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 8) {
            this.assetsType = TwoStateEnum.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 8) {
            this.osType = Difficulty.findByCode(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();

    // Validation follows the read, so a request missing field 1 or 2 throws after its other fields
    // are already stored.
    this.a();
  }

  @Override
  public String toString() {
    // type and version always appear; id and the three enums appear only when non-null.
    StringBuffer sb = new StringBuffer("TVersionMetaRequest(");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("version:");
    sb.append(this.version);
    if (hasId()) {
      sb.append(", ");
      sb.append("id:");
      if (this.id == null) {
        sb.append("null");
      } else {
        sb.append(this.id);
      }
    }
    if (hasResolution()) {
      sb.append(", ");
      sb.append("resolution:");
      if (this.resolution == null) {
        sb.append("null");
      } else {
        sb.append(this.resolution);
      }
    }
    if (hasAssetsType()) {
      sb.append(", ");
      sb.append("assetsType:");
      if (this.assetsType == null) {
        sb.append("null");
      } else {
        sb.append(this.assetsType);
      }
    }
    if (hasOsType()) {
      sb.append(", ");
      sb.append("osType:");
      if (this.osType == null) {
        sb.append("null");
      } else {
        sb.append(this.osType);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (!hasType()) {
      throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.type, "type");
    if (!this.setFields[0]) {
      throw new TProtocolException("Required field 'version' is unset! Struct:" + toString(), (byte) 0);
    }
    a(Integer.valueOf(this.version), "version");
  }
}
