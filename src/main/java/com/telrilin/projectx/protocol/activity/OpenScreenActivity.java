/*
 * Holds one screen-opening activity and fills it from a Thrift protocol stream. a(TProtocol) reads
 * id and resourceId as strings, params as a string-to-string map and nodes as a list of DialogNode
 * structs, each read by its own a(iprot). Unknown or mistyped fields are skipped. It then calls
 * a(), which requires id and resourceId. Null means unset throughout, and equals and hashCode
 * compare the map and list by content.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class OpenScreenActivity extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final TStruct STRUCT_DESC = new TStruct("TOpenScreenActivity");
  private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short) 1);
  private static final TField RESOURCE_ID_FIELD_DESC = new TField("resourceId", (byte) 11, (short) 2);
  private static final TField PARAMS_FIELD_DESC = new TField("params", (byte) 13, (short) 3);
  private static final TField NODES_FIELD_DESC = new TField("nodes", (byte) 15, (short) 4);

  public String id;
  public String resourceId;
  /**
   * Optional: stays null unless the stream carries a params map, and a() accepts null.
   */
  private HashMap<String, String> params;
  public ArrayList<DialogNode> nodes;

  public OpenScreenActivity() {
  }

  /**
   * Sets only the two required fields; params and nodes stay null, which a() allows.
   */
  public OpenScreenActivity(
    String id,
    String resourceId) {
    this();
    this.id = id;
    this.resourceId = resourceId;
  }

  /** Returns true if field id is set (has been assigned a value) and false otherwise */
  private boolean hasId() {
    return this.id != null;
  }

  /** Returns true if field resourceId is set (has been assigned a value) and false otherwise */
  private boolean hasResourceId() {
    return this.resourceId != null;
  }

  /** Returns true if field params is set (has been assigned a value) and false otherwise */
  private boolean hasParams() {
    return this.params != null;
  }

  /** Returns true if field nodes is set (has been assigned a value) and false otherwise */
  private boolean hasNodes() {
    return this.nodes != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean equals = false;

    if ((that != null) && (that instanceof OpenScreenActivity)) {
      OpenScreenActivity other = (OpenScreenActivity)that;

      if (other != null) {
        if ((!hasId() && !other.hasId()) || (hasId() && other.hasId() && this.id.equals(other.id))){
          if ((!hasResourceId() && !other.hasResourceId()) || (hasResourceId() && other.hasResourceId() && this.resourceId.equals(other.resourceId))){
            // HashMap.equals compares entries regardless of order, while ArrayList.equals below
            // compares nodes pairwise in order using DialogNode.equals.
            if ((!hasParams() && !other.hasParams()) || (hasParams() && other.hasParams() && this.params.equals(other.params))){
              if ((!hasNodes() && !other.hasNodes()) || (hasNodes() && other.hasNodes() && this.nodes.equals(other.nodes))){
                equals = true;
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
    hash = 8191 * hash + ((hasId()) ? 131071 : 524287);
    if (hasId())
      hash = 8191 * hash + this.id.hashCode();
    hash = 8191 * hash + ((hasResourceId()) ? 131071 : 524287);
    if (hasResourceId())
      hash = 8191 * hash + this.resourceId.hashCode();
    hash = 8191 * hash + ((hasParams()) ? 131071 : 524287);
    if (hasParams())
      hash = 8191 * hash + this.params.hashCode();
    hash = 8191 * hash + ((hasNodes()) ? 131071 : 524287);
    if (hasNodes())
      hash = 8191 * hash + this.nodes.hashCode();

    return hash;
  }

  @Override
  public final void a(TProtocol iprot) throws TException {
    TField __field;
    iprot.e();
    while (true) {
      __field = iprot.g();
      // Thrift type codes: 0 = stop, 11 = string, 13 = map, 15 = list
      if (__field.b == 0) {
        break;
      }
      switch (__field.c) {
        case 1: // ID
          if (__field.b == 11) {
            this.id = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 2: // RESOURCE_ID
          if (__field.b == 11) {
            this.resourceId = iprot.q();
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 3: // PARAMS
          if (__field.b == 13) {
            {
              TMap paramsMap = iprot.h();
              // The capacity is twice paramsMap.c, so the map stays under HashMap's 0.75 load
              // factor; 3 entries give capacity 6. A count of 0 still creates an empty map, so an
              // empty params is set, not null.
              this.params = new HashMap<String, String>(2*paramsMap.c);
              String key;
              String val;
              for (int index = 0; index < paramsMap.c; ++index)
              {
                // Each entry is read as a key string followed by a value string, in that order.
                key = iprot.q();
                val = iprot.q();
                // A duplicate key replaces the earlier value, so the map can end up with fewer
                // entries than paramsMap.c.
                this.params.put(key, val);
              }
            }
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        case 4: // NODES
          if (__field.b == 15) {
            {
              TList nodesList = iprot.i();
              this.nodes = new ArrayList<DialogNode>(nodesList.b);
              DialogNode node;
              for (int index = 0; index < nodesList.b; ++index)
              {
                // A fresh DialogNode is made for each element and appended after reading, so list
                // order matches stream order.
                node = new DialogNode();
                node.a(iprot);
                this.nodes.add(node);
              }
            }
          } else {
            TProtocolUtil.skip(iprot, __field.b);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, __field.b);
      }
    }
    // Validation follows the read loop, so a struct missing id or resourceId fails only after all
    // its fields, nested nodes included, have been read.
    iprot.f();

    // check that all required fields were read
    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TOpenScreenActivity(");
    boolean __first = true;

    // id and resourceId are always printed, as null when unset; params and nodes appear only when
    // set.
    __sb.append("id:");
    if (this.id == null) {
      __sb.append("null");
    } else {
      __sb.append(this.id);
    }
    __first = false;
    if (!__first) __sb.append(", ");
    __sb.append("resourceId:");
    if (this.resourceId == null) {
      __sb.append("null");
    } else {
      __sb.append(this.resourceId);
    }
    __first = false;
    if (hasParams()) {
      if (!__first) __sb.append(", ");
      __sb.append("params:");
      if (this.params == null) {
        __sb.append("null");
      } else {
        __sb.append(this.params);
      }
      __first = false;
    }
    if (hasNodes()) {
      if (!__first) __sb.append(", ");
      __sb.append("nodes:");
      if (this.nodes == null) {
        __sb.append("null");
      } else {
        __sb.append(this.nodes);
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
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.id, "id");
    if (!hasResourceId()) {
      throw new TProtocolException("Required field 'resourceId' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.resourceId, "resourceId");
    // params and nodes are passed to a(..., name) only when present, since both are optional.
    if (this.params != null) {
      a(this.params, "params");
    }
    if (this.nodes != null) {
      a(this.nodes, "nodes");
    }
  }
}
