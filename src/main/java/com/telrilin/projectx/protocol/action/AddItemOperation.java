/*
 * Holds one required string, itemId, sent under field id 1 with byte 11. Presence means non-null:
 * a() throws TProtocolException while itemId is null, a(iprot) runs a() after its read loop, and
 * write() runs it before writing anything. So a stream without the id fails to read, and an
 * instance without it fails to write.
 */
package com.telrilin.projectx.protocol.action;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class AddItemOperation extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TAddItemOperation");
  public static final org.apache.thrift.protocol.c ITEM_ID_FIELD_DESC = new org.apache.thrift.protocol.c("itemId", (byte)11, (short)1);

  public String itemId;


  /**
   * Leaves itemId null, so the instance fails a() until the field is assigned.
   */
  public AddItemOperation() {
  }

  public AddItemOperation(
    String itemId)
  {
    this();
    this.itemId = itemId;
  }


  // field is set methods

  private boolean hasItemId() {
    return itemId != null;
  }

  @Override
	public boolean equals(Object _that) {
    return _that != null && _that instanceof AddItemOperation ? isEqualTo((AddItemOperation) _that) : false;
  }
  
  public final boolean isEqualTo(AddItemOperation _that) {
    boolean _result = false;
    if (_that != null) {
      // Check if this and that are both set or both not set.
      boolean _this_present_itemId = hasItemId();
      boolean _that_present_itemId = _that.hasItemId();
      // An empty string is non-null and therefore counts as set, so two empty ids are equal, while
      // an empty id and a null one are not.
      if (!_this_present_itemId && !_that_present_itemId || _this_present_itemId && _that_present_itemId && itemId.equals(_that.itemId)) {
        _result = true;
      }
    }
    return _result;
  }

  @Override
	public int hashCode() {
    int _result = 1;

    int _field;
    int _curResult;
    // A null id gives 1*8191 + 524287 = 532478; a set id gives 139262*8191 = 1140695042 plus
    // itemId.hashCode(), wrapping on int overflow.
    if (hasItemId()) {
      _field = 131071;
      _curResult = _result * 8191 + _field;
      _curResult = _curResult * 8191;
      _curResult = _curResult + itemId.hashCode();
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
        case 1: // ITEM_ID
          // Field 1 arriving with any other byte, like an unknown id, goes to the same static call
          // as the default branch and leaves itemId unchanged; a() then throws if it is still
          // null.
          if (field.b == 11) {
            this.itemId = iprot.q();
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
    // itemId is always printed, as null when unset, since it is the only field.
    StringBuffer sb = new StringBuffer("TAddItemOperation(");

    sb.append("itemId:");
    if (this.itemId == null) {
      sb.append("null");
    } else {
      sb.append(this.itemId);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
	public final void a() throws TProtocolException {
    // check for required fields
    if (!hasItemId()) {
      throw new TProtocolException("Required field 'itemId' is unset! Struct:" + toString(), (byte)0);
    }
    
    a(itemId, "itemId");
  }

  /**
   * Writes the fields that are set, in declaration order; primitives always.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // a() runs before the struct is opened on oprot, so a null itemId throws before anything of
    // this struct is written.
    a();
    oprot.a();
    if (this.itemId != null) {
      oprot.a(ITEM_ID_FIELD_DESC);
      oprot.a(this.itemId);
    }
    oprot.c();
    oprot.b();
  }
}
