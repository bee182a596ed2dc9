/*
 * Models a record of four strings and a cost map keyed by Resource2, read from a Thrift protocol
 * and validated on arrival. a(TProtocol) dispatches on each field id and decodes the map entry by
 * entry. It then calls a(), which throws a TProtocolException unless id and activityId are
 * non-null. Every field counts as set exactly when it is non-null, and equals, hashCode and
 * toString share those checks, so a null field and a field never sent cannot be told apart.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;

public class RestoreImageContext extends i implements b {
  private static final TStruct STRUCT_DESC = new TStruct("TRestoreImageContext");
  private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
  private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte) 11, (short) 2);
  /**
   * cost uses Thrift type code 13, the map type; the other four fields use 11, the string type.
   */
  private static final TField COST_FIELD_DESC = new TField("cost", (byte) 13, (short) 3);
  private static final TField MUSIC_FIELD_DESC = new TField("music", (byte) 11, (short) 4);
  private static final TField USING_ITEM_FIELD_DESC = new TField("usingItem", (byte) 11, (short) 5);
  public String id;
  public String activityId;
  /**
   * Keys are Resource2 structs and values are the 64-bit amounts read for them; each read of field
   * 3 builds a new map and replaces the old one instead of merging into it.
   */
  public HashMap<Resource2, Long> cost;
  public String music;
  public String usingItem;

  // set checks for each field
  private boolean hasId() {
    return this.id != null;
  }

  private boolean hasActivityId() {
    return this.activityId != null;
  }

  private boolean hasCost() {
    return this.cost != null;
  }

  private boolean hasMusic() {
    return this.music != null;
  }

  private boolean hasUsingItem() {
    return this.usingItem != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean result = false;
    RestoreImageContext other;
    if (that != null && that instanceof RestoreImageContext) {
      other = (RestoreImageContext) that;
      if (other != null) {
        boolean thisHasId = this.hasId();
        boolean otherHasId = other.hasId();
        if (!thisHasId && !otherHasId || thisHasId && otherHasId && this.id.equals(other.id)) {
          boolean thisHasActivityId = this.hasActivityId();
          boolean otherHasActivityId = other.hasActivityId();
          if (!thisHasActivityId && !otherHasActivityId || thisHasActivityId && otherHasActivityId && this.activityId.equals(other.activityId)) {
            boolean thisHasCost = this.hasCost();
            boolean otherHasCost = other.hasCost();
            // cost is compared with HashMap.equals, so two maps match when they hold the same
            // key-value pairs, in any insertion order, as judged by Resource2's equals; a null map
            // and an empty map do not match.
            if (!thisHasCost && !otherHasCost || thisHasCost && otherHasCost && this.cost.equals(other.cost)) {
              boolean thisHasMusic = this.hasMusic();
              boolean otherHasMusic = other.hasMusic();
              if (!thisHasMusic && !otherHasMusic || thisHasMusic && otherHasMusic && this.music.equals(other.music)) {
                boolean thisHasUsingItem = this.hasUsingItem();
                boolean otherHasUsingItem = other.hasUsingItem();
                if (!thisHasUsingItem && !otherHasUsingItem || thisHasUsingItem && otherHasUsingItem && this.usingItem.equals(other.usingItem)) {
                  result = true;
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Set fields add 131071 and unset ones 524287, each set value's hash is folded in, and every
    // step multiplies by 8191 with silent int overflow. With id missing, the first term is 524287
    // + 8191 = 532478, and 532478 * 8191 = 4361527298 wraps to 66560002.
    int hash = (this.hasId() ? 131071 : 524287) + 8191;
    hash = (this.hasId() ? hash * 8191 + this.id.hashCode() : hash) * 8191;
    hash += this.hasActivityId() ? 131071 : 524287;
    hash = (this.hasActivityId() ? hash * 8191 + this.activityId.hashCode() : hash) * 8191;
    hash += this.hasCost() ? 131071 : 524287;
    hash = (this.hasCost() ? hash * 8191 + this.cost.hashCode() : hash) * 8191;
    hash += this.hasMusic() ? 131071 : 524287;
    hash = (this.hasMusic() ? hash * 8191 + this.music.hashCode() : hash) * 8191;
    hash += this.hasUsingItem() ? 131071 : 524287;
    return this.hasUsingItem() ? hash * 8191 + this.usingItem.hashCode() : hash;
  }

  @Override
  public final void a(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // Thrift type 0 marks the end of the struct's fields and is the loop's only normal exit.
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
      case 1:
        if (field.type == 11) {
          this.id = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 2:
        if (field.type == 11) {
          this.activityId = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 3:
        // The map is decoded only when the wire type is 13; any other type for id 3 is skipped,
        // and cost keeps its previous value.
        if (field.type == 13) {
          TMap map = iprot.readMapBegin();
          // Capacity is twice the announced entry count, which keeps the table below the default
          // load factor while it fills. A map announced with 0 entries still yields an empty,
          // non-null HashMap, so hasCost() then returns true.
          this.cost = new HashMap<Resource2, Long>(2 * map.size);
          for (int index = 0; index < map.size; ++index) {
            Resource2 key;
            long value;
            // Each entry is a Resource2 struct read in place from the stream, followed by its I64
            // value, so the key must be read before the value. A key equal to an earlier one
            // replaces that entry, so the map can end up with fewer entries than map.size.
            key = new Resource2();
            key.a(iprot);
            value = iprot.readI64();
            this.cost.put(key, new Long(value));
          }
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 4:
        if (field.type == 11) {
          this.music = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      case 5:
        if (field.type == 11) {
          this.usingItem = iprot.readString();
        } else {
          TProtocolUtil.skip(iprot, field.type);
        }
        break;
      // Field ids other than 1 to 5 are skipped, so input with extra fields still reads.
      default:
        TProtocolUtil.skip(iprot, field.type);
        break;
      }
    }
    iprot.readStructEnd();

    // a() runs after readStructEnd, so the struct has been fully consumed from the stream even
    // when validation throws.
    this.a();
  }

  @Override
  public String toString() {
    StringBuffer ret = new StringBuffer("TRestoreImageContext(");

    ret.append("id:");
    if (this.id == null) {
      ret.append("null");
    } else {
      ret.append(this.id);
    }

    ret.append(", ");
    ret.append("activityId:");
    if (this.activityId == null) {
      ret.append("null");
    } else {
      ret.append(this.activityId);
    }

    // id and activityId are always printed, possibly as null, while cost, music and usingItem
    // appear only when set; cost prints through HashMap's toString, and each key through its own
    // toString.
    if (this.hasCost()) {
      ret.append(", ");
      ret.append("cost:");
      if (this.cost == null) {
        ret.append("null");
      } else {
        ret.append(this.cost);
      }
    }

    if (this.hasMusic()) {
      ret.append(", ");
      ret.append("music:");
      if (this.music == null) {
        ret.append("null");
      } else {
        ret.append(this.music);
      }
    }

    if (this.hasUsingItem()) {
      ret.append(", ");
      ret.append("usingItem:");
      if (this.usingItem == null) {
        ret.append("null");
      } else {
        ret.append(this.usingItem);
      }
    }

    ret.append(")");
    return ret.toString();
  }

  /**
   * Checks that the struct is valid and throws a TProtocolException if not.
   * 
   * @throws TProtocolException
   */
  @Override
  public final void a() throws TProtocolException {
    // check that all required fields are set
    if (!hasId()) {
      // id is checked before activityId, so when both are missing only id is named; the message
      // carries toString of whatever did arrive.
      throw new TProtocolException("Required field 'id' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.id, "id");
    if (!hasActivityId()) {
      throw new TProtocolException("Required field 'activityId' is unset! Struct:" + this.toString(), (byte) 0);
    }
    a(this.activityId, "activityId");
    // cost is optional: the extra call is made only for a non-null map, so a context without cost
    // can still pass validation.
    if (this.cost != null) {
      a(this.cost, "cost");
    }
  }

}
