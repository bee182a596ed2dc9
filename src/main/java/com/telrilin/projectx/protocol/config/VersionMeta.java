/*
 * Holds version metadata for one config item, read from a Thrift stream: a required type and
 * version, plus optional size, id, url, resolution, patch, assetsType and osType. Reading goes
 * through a(iprot), which stores each field by its numeric id and then calls a() to reject a
 * struct that lacks type or version. Object fields count as present when non-null, while the
 * primitives size, version and patch depend on the setFields flags, which only the reader sets.
 * equals, hashCode and toString all apply these same presence rules, so an unread optional never
 * matches a read one, even when the primitive holds the same value.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import com.telrilin.projectx.protocol.rpc.Difficulty;

public class VersionMeta extends org.apache.thrift.i implements org.apache.thrift.b {

  public ConfigOption type;
  public int version;
  public long size;
  public String id;
  public String url;
  /**
   * The three private enum fields are assigned only by a(iprot) within this class and are compared
   * by equals like the public fields.
   */
  private ThreeStateEnum resolution;
  public boolean patch;
  private TwoStateEnum assetsType;
  private Difficulty osType;

  // isset flags: 0 = version, 1 = size, 2 = patch
  private boolean[] setFields = new boolean[3];

  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TVersionMeta");
  /**
   * Each descriptor pairs a field name with a Thrift type code (8 i32, 10 i64, 11 string, 2 bool)
   * and the field id that a(iprot) switches on.
   */
  private static final org.apache.thrift.protocol.c TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("type", (byte) 8, (short) 1);
  private static final org.apache.thrift.protocol.c VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("version", (byte) 8, (short) 2);
  private static final org.apache.thrift.protocol.c SIZE_FIELD_DESC = new org.apache.thrift.protocol.c("size", (byte) 10, (short) 3);
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 4);
  private static final org.apache.thrift.protocol.c URL_FIELD_DESC = new org.apache.thrift.protocol.c("url", (byte) 11, (short) 5);
  private static final org.apache.thrift.protocol.c RESOLUTION_FIELD_DESC = new org.apache.thrift.protocol.c("resolution", (byte) 8, (short) 6);
  /**
   * assetsType and osType use ids 8 and 9 and are declared before patch, whose id is 7; the
   * reader's case 7 is patch.
   */
  private static final org.apache.thrift.protocol.c ASSETS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("assetsType", (byte) 8, (short) 8);
  private static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("osType", (byte) 8, (short) 9);
  private static final org.apache.thrift.protocol.c PATCH_FIELD_DESC = new org.apache.thrift.protocol.c("patch", (byte) 2, (short) 7);

  private boolean hasType() {
    return this.type != null;
  }

  private boolean hasId() {
    return this.id != null;
  }

  private boolean hasUrl() {
    return this.url != null;
  }

  private boolean hasResolution() {
    return this.resolution != null;
  }

  private boolean hasAssetsType() {
    return this.assetsType != null;
  }

  private boolean hasOsType() {
    return this.osType != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean isEqual = false;
    if ((that == null) || (!(that instanceof VersionMeta))) {
      return isEqual;
    }

    VersionMeta other = (VersionMeta) that;
    if (other == null) {
      return isEqual;
    }

    boolean this_present_type = hasType();
    boolean that_present_type = other.hasType();
    // The empty then-branch lets the check pass when both sides lack type, or both have it and it
    // is equal; if only one side has it, the method returns false.
    if (!(this_present_type || that_present_type)
      || (this_present_type && that_present_type && this.type.equals(other.type))) {
    } else {
      return isEqual;
    }

    // version is compared by value alone, without looking at its flag, so two structs that never
    // read a version are equal here with 0 and 0.
    if (!(this.version == other.version)) {
      return isEqual;
    }

    // Presence comes from the flag, not the value: a size of 0 read from the stream does not equal
    // a size that was never read.
    boolean this_present_size = this.setFields[1];
    boolean that_present_size = other.setFields[1];
    if (!(this_present_size || that_present_size)
      || (this_present_size && that_present_size && this.size == other.size)) {
    } else {
      return isEqual;
    }

    boolean this_present_id = hasId();
    boolean that_present_id = other.hasId();
    if (!(this_present_id || that_present_id)
      || (this_present_id && that_present_id && this.id.equals(other.id))) {
    } else {
      return isEqual;
    }

    boolean this_present_url = hasUrl();
    boolean that_present_url = other.hasUrl();
    if (!(this_present_url || that_present_url)
      || (this_present_url && that_present_url && this.url.equals(other.url))) {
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

    boolean this_present_patch = this.setFields[2];
    boolean that_present_patch = other.setFields[2];
    if (!(this_present_patch || that_present_patch)
      || (this_present_patch && that_present_patch && this.patch == other.patch)) {
    } else {
      return isEqual;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each optional adds 131071 when present or 524287 when absent, then its value, and each step
    // multiplies by 8191 with Java int overflow wrapping; for example, a present type with value 1
    // gives 1*8191+131071 = 139262, then 139262*8191+1.
    int hash = 1;

    hash = hash * 8191 + ((hasType()) ? 131071 : 524287);
    if (hasType()) hash = hash * 8191 + type.value;

    hash = hash * 8191 + version;

    hash = hash * 8191 + ((setFields[1]) ? 131071 : 524287);
    if (setFields[1]) hash = hash * 8191 + org.apache.thrift.c.a(size);

    hash = hash * 8191 + ((hasId()) ? 131071 : 524287);
    if (hasId()) hash = hash * 8191 + id.hashCode();

    hash = hash * 8191 + ((hasUrl()) ? 131071 : 524287);
    if (hasUrl()) hash = hash * 8191 + url.hashCode();

    hash = hash * 8191 + ((hasResolution()) ? 131071 : 524287);
    if (hasResolution()) hash = hash * 8191 + resolution.value;

    hash = hash * 8191 + ((hasAssetsType()) ? 131071 : 524287);
    if (hasAssetsType()) hash = hash * 8191 + assetsType.value;

    hash = hash * 8191 + ((hasOsType()) ? 131071 : 524287);
    if (hasOsType()) hash = hash * 8191 + osType.code;

    hash = hash * 8191 + ((setFields[2]) ? 131071 : 524287);
    // patch feeds the same two constants as a value, so true adds 131071 and false adds 524287
    // after the presence marker.
    if (setFields[2]) hash = hash * 8191 + ((patch) ? 131071 : 524287);

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      // A header whose b is 0 ends the loop.
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 8) {
            // Whatever findByValue returns is stored; if that is null, hasType is false and the
            // a() call at the end throws.
            this.type = ConfigOption.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 8) {
            this.version = iprot.n();
            // Setting the flag is what lets a() accept version; without it a struct whose version
            // field was sent with the wrong type code is rejected.
            this.setFields[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 10) {
            this.size = iprot.o();
            this.setFields[1] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 11) {
            this.url = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 8) {
            this.resolution = ThreeStateEnum.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 7:
          if (field.b == 2) {
            this.patch = iprot.k();
            this.setFields[2] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 8:
          if (field.b == 8) {
            this.assetsType = TwoStateEnum.findByValue(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 9:
          if (field.b == 8) {
            // osType is looked up with findByCode and hashed by its code field, unlike the other
            // enums, which use findByValue and value.
            this.osType = Difficulty.findByCode(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        // Unknown field ids go to protocol.i.a and leave every field unchanged.
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();

    // Validation runs only after all fields are stored, so when it throws, this object already
    // holds whatever was read.
    this.a();
  }

  @Override
  public String toString() {
    // type and version are always printed; each optional appears only when present, so its
    // "key:value" pair is missing rather than shown as null.
    StringBuffer sb = new StringBuffer("TVersionMeta(");
    sb.append("type:");
    if (this.type == null) {
      sb.append("null");
    } else {
      sb.append(this.type);
    }
    sb.append(", ");
    sb.append("version:");
    sb.append(this.version);
    if (this.setFields[1]) {
      sb.append(", ");
      sb.append("size:");
      sb.append(this.size);
    }
    if (hasId()) {
      sb.append(", ");
      sb.append("id:");
      if (this.id == null) {
        sb.append("null");
      } else {
        sb.append(this.id);
      }
    }
    if (hasUrl()) {
      sb.append(", ");
      sb.append("url:");
      if (this.url == null) {
        sb.append("null");
      } else {
        sb.append(this.url);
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
    if (this.setFields[2]) {
      sb.append(", ");
      sb.append("patch:");
      sb.append(this.patch);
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
