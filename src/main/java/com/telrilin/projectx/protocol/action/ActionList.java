/*
 * Wraps one required list of Action structs for the protocol layer. a(iprot) rebuilds the list
 * element by element from the stream, then runs a(), which throws TProtocolException when the list
 * is null. equals and hashCode treat a null list as absent and otherwise defer to ArrayList, so
 * element order and each Action's own equals and hashCode decide the result.
 */
package com.telrilin.projectx.protocol.action;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class ActionList extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TActions");
  private static final org.apache.thrift.protocol.c ACTIONS_FIELD_DESC = new org.apache.thrift.protocol.c("actions", (byte)15, (short)1);

  /**
   * The field is private and this class has no setter, so within this class it is filled only by
   * a(iprot).
   */
  private ArrayList<Action> actions;


  // field is set methods

  private boolean hasActions() {
    return actions != null;
  }

  @Override
	public boolean equals(Object _that) {
    boolean _result = false;
    if (_that != null && _that instanceof ActionList) {
      ActionList _field = (ActionList)_that;
      if (_field != null) {
        // Check if this and that are both set or both not set.
        boolean _this_present_actions = hasActions();
        boolean _that_present_actions = _field.hasActions();
        // Two lists of equal elements in a different order are unequal, because ArrayList.equals
        // compares position by position.
        if (!_this_present_actions && !_that_present_actions || _this_present_actions && _that_present_actions && actions.equals(_field.actions)) {
          _result = true;
        }
      }
    }
    return _result;
  }

  @Override
	public int hashCode() {
    // Same scheme as the other structs: a null list gives 1*8191 + 524287 = 532478, and a set list
    // gives 139262*8191 = 1140695042 plus the list's hash, wrapping on overflow.
    int _result = 1;

    int _field;
    int _curResult;
    if (hasActions()) {
      _field = 131071;
      _curResult = _result * 8191 + _field;
      _curResult = _curResult * 8191;
      _curResult = _curResult + actions.hashCode();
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
        case 1: // ACTIONS
          if (field.b == 15) {
            {
              // The count from the list header both presizes the ArrayList and bounds the loop, so
              // exactly that many Action elements are read, in stream order. A second field 1 in
              // the same stream replaces the first list instead of appending to it.
              org.apache.thrift.protocol.d _list0 = iprot.i();
              this.actions = new ArrayList<Action>(_list0.b);
              for (int _i1 = 0; _i1 < _list0.b; ++_i1)
              {
                Action _elem2;
                _elem2 = new Action();
                _elem2.a(iprot);
                this.actions.add(_elem2);
              }
              
            }
          } else { 
            // Field 1 with a byte other than 15 leaves actions as it was, so the a() call below
            // throws if no list was ever set.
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
    StringBuffer sb = new StringBuffer("TActions(");

    // Unlike the optional-field structs, actions is always printed, as null when unset.
    sb.append("actions:");
    if (this.actions == null) {
      sb.append("null");
    } else {
      sb.append(this.actions);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
	public final void a() throws TProtocolException {
    // check for required fields
    if (!hasActions()) {
      // A stream without field 1 therefore fails here, but only after the whole struct has been
      // consumed.
      throw new TProtocolException("Required field 'actions' is unset! Struct:" + toString(), (byte)0);
    }
    
    a(actions, "actions");

    if (actions != null) {
      a(actions, "actions");
    }
  }


}
