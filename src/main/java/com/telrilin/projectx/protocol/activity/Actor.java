/*
 * Holds one actor record and fills it from a Thrift protocol stream. a(TProtocol) loops over
 * incoming fields, stores each recognised string or i32 value, skips anything else, and then calls
 * a() to reject the record if id, name or resourceId is missing. equals and hashCode treat a null
 * field as unset, so two records match when each field is unset in both or set and equal in both.
 * toString builds the text that a() puts into its error messages.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Actor extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final TStruct STRUCT_DESC = new TStruct("TActor");
  /**
   * Each descriptor pairs a field name with its Thrift type code and the field id that the switch
   * in a(TProtocol) matches on; 11 is string and 8 is i32.
   */
  private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
  private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
  private static final TField DESCRIPTION_FIELD_DESC = new TField("description", (byte) 11, (short) 3);
  private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 4);
  private static final TField GENDER_FIELD_DESC = new TField("gender", (byte) 8, (short) 5);

  /**
   * id, name and resourceId are required: null means unset, and a() rejects a record with any of
   * them null.
   */
  public String id;
  public String name;
  /**
   * description and gender are optional and may stay null without failing a().
   */
  private String description;
  public String resourceId;
  private ConditionKind gender;

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  private boolean hasId() {
    return this.id != null;
  }

  /** Returns true if field name is set (has been assigned a value) and false otherwise */
  private boolean hasName() {
    return this.name != null;
  }

  /** Returns true if field description is set (has been assigned a value) and false otherwise */
  private boolean hasDescription() {
    return this.description != null;
  }

  /** Returns true if field resourceId is set (has been assigned a value) and false otherwise */
  private boolean hasResourceId() {
    return this.resourceId != null;
  }

  /** Returns true if field gender is set (has been assigned a value) and false otherwise */
  private boolean hasGender() {
    return this.gender != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean equals = false;

    if ((that != null) && (that instanceof Actor)) {
      Actor other = (Actor)that;

      if (other != null) {
        // Each nested test passes when the field is unset on both sides, or set on both and equal;
        // a set field never matches an unset one, so the first mismatch leaves equals false.
        if ((!hasId() && !other.hasId()) || (hasId() && other.hasId() && this.id.equals(other.id))){
          if ((!hasName() && !other.hasName()) || (hasName() && other.hasName() && this.name.equals(other.name))){
            if ((!hasDescription() && !other.hasDescription()) || (hasDescription() && other.hasDescription() && this.description.equals(other.description))){
              if ((!hasResourceId() && !other.hasResourceId()) || (hasResourceId() && other.hasResourceId() && this.resourceId.equals(other.resourceId))){
                // gender is compared with equals here, while hashCode mixes in gender.value.
                if ((!hasGender() && !other.hasGender()) || (hasGender() && other.hasGender() && this.gender.equals(other.gender))){
                  equals = true;
                }
              }
            }
          }
        }
      }
    }

    return equals;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // Each field first adds a presence marker, 131071 if set and 524287 if unset, then its own
    // hash, so null and set fields hash apart; with id unset, hash goes from 1 to 8191*1+524287 =
    // 532478. Later products wrap around in int arithmetic.
    hash = 8191 * hash + ((hasId()) ? 131071 : 524287);
    if (hasId())
      hash = 8191 * hash + this.id.hashCode();
    hash = 8191 * hash + ((hasName()) ? 131071 : 524287);
    if (hasName())
      hash = 8191 * hash + this.name.hashCode();
    hash = 8191 * hash + ((hasDescription()) ? 131071 : 524287);
    if (hasDescription())
      hash = 8191 * hash + this.description.hashCode();
    hash = 8191 * hash + ((hasResourceId()) ? 131071 : 524287);
    if (hasResourceId())
      hash = 8191 * hash + this.resourceId.hashCode();
    hash = 8191 * hash + ((hasGender()) ? 131071 : 524287);
    if (hasGender())
      hash = 8191 * hash + this.gender.value;

    return hash;
  }

  @Override
  public final void a(TProtocol iprot) throws TException {
    TField __field;
    iprot.e();
    while (true) {
      __field = iprot.g();
      // Thrift type codes: 0 = stop, 8 = i32, 11 = string
      if (__field.b == 0) {
        break;
      }
      // __field.c picks the field by the ids 1 to 5 in the descriptors above. An unknown id, or a
      // known id with an unexpected type code, is passed to TProtocolUtil.skip so reading can go
      // on with the next field.
      switch (__field.c) {
        case 1: // ID
          if (__field.b == 11) {
            // A repeated id overwrites the earlier value, and fields absent from the stream keep
            // whatever the object held before this call.
            this.id = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 2: // NAME
          if (__field.b == 11) {
            this.name = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 3: // DESCRIPTION
          if (__field.b == 11) {
            this.description = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 4: // RESOURCE_ID
          if (__field.b == 11) {
            this.resourceId = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 5: // GENDER
          if (__field.b == 8) {
            this.gender = ConditionKind.findByValue(iprot.n());
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.b);
      }
    }
    // Required fields are validated only after the whole struct has been consumed, so a missing
    // one raises TProtocolException once the stream is already past this struct.
    iprot.f();

    // check that all required fields were read
    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TActor(");
    boolean __first = true;

    // id, name and resourceId are always printed, as null when unset; description and gender
    // appear only when set.
    __sb.append("id:");
    if (this.id == null) {
      __sb.append("null");
    } else {
      __sb.append(this.id);
    }
    // __first is cleared after the first entry, so every later entry is preceded by a comma.
    __first = false;
    if (!__first) __sb.append(", ");
    __sb.append("name:");
    if (this.name == null) {
      __sb.append("null");
    } else {
      __sb.append(this.name);
    }
    __first = false;
    if (hasDescription()) {
      if (!__first) __sb.append(", ");
      __sb.append("description:");
      if (this.description == null) {
        __sb.append("null");
      } else {
        __sb.append(this.description);
      }
      __first = false;
    }
    if (!__first) __sb.append(", ");
    __sb.append("resourceId:");
    if (this.resourceId == null) {
      __sb.append("null");
    } else {
      __sb.append(this.resourceId);
    }
    __first = false;
    if (hasGender()) {
      if (!__first) __sb.append(", ");
      __sb.append("gender:");
      if (this.gender == null) {
        __sb.append("null");
      } else {
        __sb.append(this.gender);
      }
      __first = false;
    }
    __sb.append(")");
    return __sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasId()) {
      // The message embeds toString output, so the record's current field values appear in the
      // exception text.
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    // id is checked before name and resourceId, so when several required fields are missing the
    // exception names id.
    a(this.id, "id");
    if (!hasName()) {
      throw new TProtocolException("Required field 'name' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.name, "name");
    if (!hasResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.resourceId, "resourceId");
  }
}
