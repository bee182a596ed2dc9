/*
 * Carries two required values, an int configVersion under field id 20 and a Difficulty
 * configOsType under id 21, both carried with byte 8. An int has no null, so a one-slot boolean
 * array records whether configVersion was set. The two-argument constructor and a(iprot) set that
 * slot, but assigning the public field directly does not. a() throws TProtocolException unless
 * both values are present, and both a(iprot) and write() call it.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class AddItemAction extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TAddItemAction");
  public static final org.apache.thrift.protocol.c CONFIG_VERSION_FIELD_DESC = new org.apache.thrift.protocol.c("configVersion", (byte)8, (short)20);
  public static final org.apache.thrift.protocol.c CONFIG_OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("configOsType", (byte)8, (short)21);

  public int configVersion;
  /**
   * Held as the Difficulty object but sent as its code, and turned back into an object through
   * Difficulty.findByCode when read.
   */
  public com.telrilin.projectx.protocol.rpc.Difficulty configOsType;

  // isset id assignments
  private static final int __CONFIGVERSION_ISSET_ID = 0;
  /**
   * Slot __CONFIGVERSION_ISSET_ID (0) becomes true through the two-argument constructor or on
   * reading field 20, and nothing in this class sets it back to false.
   */
  private boolean[] __isset_bit_vector = new boolean[1];


  /**
   * Leaves configVersion at 0 with its slot false and configOsType null, so a() and write() throw
   * until both values are supplied through the paths that set them.
   */
  public AddItemAction() {
  }

  public AddItemAction(
    int configVersion,
    com.telrilin.projectx.protocol.rpc.Difficulty configOsType)
  {
    this();
    this.configVersion = configVersion;
    __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
    this.configOsType = configOsType;
  }


  // field is set methods

  private boolean hasConfigOsType() {
    return configOsType != null;
  }

  @Override
	public boolean equals(Object _that) {
    return _that != null && _that instanceof AddItemAction ? isEqualTo((AddItemAction) _that) : false;
  }
  
  public final boolean isEqualTo(AddItemAction _that) {
    boolean _result = false;
    if (_that != null) {
      // configVersion is compared by value alone, and the isset slot plays no part, so a 0 that
      // was never set equals a 0 that was read.
      if (configVersion != _that.configVersion) {
        _result = false;
      } else {
        // Check if this and that are both set or both not set.
        boolean _this_present_configOsType = hasConfigOsType();
        boolean _that_present_configOsType = _that.hasConfigOsType();
        if (!_this_present_configOsType && !_that_present_configOsType || _this_present_configOsType && _that_present_configOsType && configOsType.equals(_that.configOsType)) {
          _result = true;
        }
      }
    }
    return _result;
  }

  @Override
	public int hashCode() {
    int _result = 1;

    // configVersion enters the hash directly, with no presence marker: a value of 3 gives 1*8191 +
    // 3 = 8194. A set configOsType then adds its code after the 131071 marker, and an absent one
    // adds the 524287 marker.
    int _field = configVersion;
    int _curResult;
    _curResult = _result * 8191 + _field;
    _result = _curResult;

    if (hasConfigOsType()) {
      _field = 131071;
      _curResult = _result * 8191 + _field;
      _curResult = _curResult * 8191;
      _curResult = _curResult + configOsType.code;
    } else {
      _field = 524287;
      _curResult = _result * 8191 + _field;
    }
    _result = _curResult;

    return _result;
  }



  @Override
	public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    
    iprot.e();
    while (true)
    {
      field = iprot.g();
      // type 0 ends the struct
      if (field.b == 0) { 
        break;
      }
      switch (field.c) {
        case 20: // CONFIG_VERSION
          if (field.b == 8) {
            this.configVersion = iprot.n();
            // Setting the slot here is what lets a() at the end of this read accept configVersion.
            __isset_bit_vector[__CONFIGVERSION_ISSET_ID] = true;
          } else { 
            org.apache.thrift.protocol.i.a(iprot, field.b); 
          }
          break;
        case 21: // CONFIG_OS_TYPE
          if (field.b == 8) {
            // The int from the stream goes through findByCode; no isset slot is involved, because
            // presence for this field is the non-null value itself.
            this.configOsType = com.telrilin.projectx.protocol.rpc.Difficulty.findByCode(iprot.n());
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
    StringBuffer sb = new StringBuffer("TAddItemAction(");

    sb.append("configVersion:");
    sb.append(this.configVersion);
    sb.append(", ");
    sb.append("configOsType:");
    if (this.configOsType == null) {
      sb.append("null");
    } else {
      sb.append(this.configOsType);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
	public final void a() throws TProtocolException {
    // check for required fields
    if (!__isset_bit_vector[__CONFIGVERSION_ISSET_ID]) {
      throw new TProtocolException("Required field 'configVersion' is unset! Struct:" + toString(), (byte)0);
    }
    a(configVersion, "configVersion");
    // Presence here is the non-null Difficulty, checked after configVersion, so a struct missing
    // both reports configVersion first.
    if (!hasConfigOsType()) {
      throw new TProtocolException("Required field 'configOsType' is unset! Struct:" + toString(), (byte)0);
    }
    
    a(configOsType, "configOsType");
  }

  /**
   * Writes the fields that are set, in declaration order; primitives always.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // Validation runs before the struct is opened on oprot, so a missing value throws before any
    // of this struct is written.
    a();
    oprot.a();
    oprot.a(CONFIG_VERSION_FIELD_DESC);
    // configVersion is written without a presence test; the a() call above has already required
    // its slot to be set.
    oprot.a(this.configVersion);
    if (this.configOsType != null) {
      oprot.a(CONFIG_OS_TYPE_FIELD_DESC);
      // Only the code is written, matching the int that a(iprot) reads back through findByCode.
      oprot.a(this.configOsType.code);
    }
    oprot.c();
    oprot.b();
  }
}
