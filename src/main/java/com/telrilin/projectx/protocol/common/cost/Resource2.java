/*
 * Represents a resource as a required (type, id) pair, which GiftItemConfig uses as a HashMap key.
 * a(g) reads both fields, mapping the int type through ResourceType.findByValue, then calls a(),
 * so an incomplete or unrecognised entry fails at read time. write calls a() before emitting
 * anything. Because findByValue returns one shared instance per value, equals on type is identity
 * and agrees with hashCode's use of type.value.
 */
package com.telrilin.projectx.protocol.common.cost;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class Resource2 extends i implements b {
  private static final k STRUCT_DESC = new k("TResource");
  public static final c TYPE_FIELD_DESC = new c("type", (byte)8, (short)1);
  public static final c ID_FIELD_DESC = new c("id", (byte)11, (short)2);

  /**
   * The resource type.
   */
  public ResourceType type;
  /**
   * The resource id.
   */
  public String id;

  public Resource2() {
  }

  /**
   * Stores the arguments as given with no null check; a null here surfaces later as a
   * TProtocolException from a() when the object is written.
   */
  public Resource2(ResourceType type, String id) {
    this();
    this.type = type;
    this.id = id;
  }

  /**
   * Returns true if field type is set (has been assigned a value) and false otherwise
   */
  private boolean hasType() {
    return type != null;
  }

  /**
   * Returns true if field id is set (has been assigned a value) and false otherwise
   */
  private boolean hasId() {
    return id != null;
  }

  @Override
  public boolean equals(Object _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else if (! (_that instanceof Resource2)) {
      _temp0 = false;
    } else {
      Resource2 _that1 = (Resource2)_that;
      _temp0 = this.isEqualTo(_that1);
    }
    return _temp0;
  }

  /**
   * Each field follows the same rule: both null is a match, exactly one null is not, and both set
   * defers to equals. type is checked first, and id is compared only when the types agree.
   */
  public final boolean isEqualTo(Resource2 _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else {
      boolean _temp1;
      boolean temp_this0 = this.hasType();
      boolean temp_that1 = _that.hasType();
      if (temp_this0 || temp_that1) {
        if ((temp_this0 && temp_that1)){
          _temp1 = (((this.type).equals(_that.type)));
        } else {
          _temp1 = false;
        }
      } else {
        _temp1 = true;
      }
      if (_temp1){
        boolean _temp2;
        boolean temp_this3 = this.hasId();
        boolean temp_that4 = _that.hasId();
        if (temp_this3 || temp_that4) {
          if ((temp_this3 && temp_that4)){
            _temp2 = (((this.id).equals(_that.id)));
          } else {
            _temp2 = false;
          }
        } else {
          _temp2 = true;
        }
        _temp0 = _temp2;
      } else {
        _temp0 = false;
      }
    }
    return _temp0;
  }

  @Override
  public int hashCode() {
    int _hashCode;
    // Each field contributes a presence marker (131071 set, 524287 unset) and then, if set, its
    // value, all under multiplication by 8191 with int wraparound. Worked start with TYPE_3:
    // 8191*1+131071 = 139262, then 8191*139262+3 = 1140695045 before id is mixed in.
    _hashCode = 1;
    int _currentHash;
    int _temp0;
    boolean _temp1;
    _currentHash = _hashCode;
    if (this.hasType()) {
      _temp1 = true;
    } else {
      _temp1 = false;
    }
    int _hash;
    if (_temp1) {
      _hash = 131071;
    } else {
      _hash = 524287;
    }
    _temp0 = (8191 * _currentHash) + _hash;
    _hashCode = _temp0;
    if (this.hasType()) {
      _hashCode = (8191 * _hashCode) + type.value;
    }
    int _currentHash0;
    int _temp0_0;
    boolean _temp1_0;
    _currentHash0 = _hashCode;
    if (this.hasId()) {
      _temp1_0 = true;
    } else {
      _temp1_0 = false;
    }
    int _hash0;
    if (_temp1_0) {
      _hash0 = 131071;
    } else {
      _hash0 = 524287;
    }
    _temp0_0 = (8191 * _currentHash0) + _hash0;
    _hashCode = _temp0_0;
    if (this.hasId()) {
      _hashCode = (8191 * _hashCode) + id.hashCode();
    }
    return _hashCode;
  }

  @Override
  public final void a(g iprot) throws TException {
    iprot.e();
    boolean _done = false;
    while (! _done) {
      c _field = iprot.g();
      switch (_field.b) {
        case 0:
          _done = true;
          break;
        case 8:
          switch (_field.c) {
            case 1:
              if (_field.b == 8) {
                // An int outside 0 to 19 makes findByValue return null and leaves type unset, so
                // the a() call after the loop throws "Required field 'type' is unset"; e.g. a wire
                // value of 25 rejects the whole resource.
                this.type = ResourceType.findByValue(iprot.n());
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        case 11:
          switch (_field.c) {
            case 2:
              if (_field.b == 11) {
                this.id = iprot.q();
              } else {
                org.apache.thrift.protocol.i.a(iprot, _field.b);
              }
              break;
            default:
              org.apache.thrift.protocol.i.a(iprot, _field.b);
              break;
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, _field.b);
          break;
      }
    }

    iprot.f();

    // check for required fields
    a();
  }

  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer("TResource(");
    _sb.append("type:");
    if (type == null) {
      _sb.append("null");
    } else {
      _sb.append(type);
    }
    _sb.append(", ");
    _sb.append("id:");
    if (id == null) {
      _sb.append("null");
    } else {
      _sb.append(id);
    }
    _sb.append(")");
    return _sb.toString();
  }

  /**
   * Both fields are required. A null type is reported before id is looked at, and each present
   * value is then passed to the inherited two-argument a under its field name.
   */
  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!hasType()) { 
      throw new TProtocolException("Required field 'type' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.type, "type");

    // check for required fields
    if (!hasId()) { 
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte)0);
    }
    a(this.id, "id");

  }

  /**
   * Writes the fields that are set, in declaration order; primitives always.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // Validation runs before anything reaches oprot, so a failing a() leaves the output untouched;
    // once it passes, both fields are non-null and both null checks below hold.
    a();
    oprot.a();
    if (this.type != null) {
      oprot.a(TYPE_FIELD_DESC);
      // The type goes out as its int value, the same number findByValue maps back on read.
      oprot.a(this.type.value);
    }
    if (this.id != null) {
      oprot.a(ID_FIELD_DESC);
      oprot.a(this.id);
    }
    oprot.c();
    oprot.b();
  }
}
