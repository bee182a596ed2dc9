/*
 * Carries the appId and actions arguments of validateActions in both directions. a(iprot) stores
 * field 1 when its type code is 11 and field 2 when it is 15, building one new Action per list
 * element. write(oprot) sends each non-null field after its descriptor; the list goes as a header
 * of element code 12 and the list size, then each Action's write. Both directions run the check
 * a(), which passes a non-null actions list to the inherited a(list, name).
 */
package com.telrilin.projectx.protocol.rpc;

import com.telrilin.projectx.protocol.action.Action;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the validateActions call. Null fields are not sent.
 */
public class ValidateActionsArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("validateActions_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c ACTIONS_FIELD_DESC = new org.apache.thrift.protocol.c("actions", (byte) 15, (short) 2);

  public String appId;
  public ArrayList<Action> actions;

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
          if (field.b == 11) {
            this.appId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 15) {
            org.apache.thrift.protocol.d _list = iprot.i();
            // The list is sized by _list.b and the loop runs _list.b times, so a count of 0 leaves
            // an empty but non-null list.
            this.actions = new ArrayList<Action>(_list.b);
            for (int _i = 0; _i < _list.b; ++_i) {
              Action _elem = new Action();
              // Each element is a fresh Action that is handed the same iprot before it is added,
              // so elements keep their incoming order.
              _elem.a(iprot);
              this.actions.add(_elem);
            }
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  /**
   * Writes the set fields; unset ones are left out.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    a();
    oprot.a();
    if (this.appId != null) {
      oprot.a(APP_ID_FIELD_DESC);
      oprot.a(this.appId);
    }
    if (this.actions != null) {
      oprot.a(ACTIONS_FIELD_DESC);
      // The header's count is actions.size(), so the loop must write exactly that many elements; a
      // null element would throw at _elem.write.
      oprot.a(new org.apache.thrift.protocol.d((byte) 12, this.actions.size()));
      for (Action _elem : this.actions) {
        _elem.write(oprot);
      }
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // check for sub-struct validity
    if (this.actions != null) {
      // Only a non-null list is passed on, so a null actions field passes the check.
      a(this.actions, "actions");
    }
  }
}
