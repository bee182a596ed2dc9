/*
 * Holds a welcome-back configuration with an id, a userDowntime long and a list of consumable id
 * strings. The read method a(g) fills these fields, and a() then checks them. The read loop stores
 * each field whose type code matches its field number and passes mismatched or unknown fields to
 * org.apache.thrift.protocol.i.a. It stops at type code 0. All three fields are required, so a()
 * throws TProtocolException when any is missing. userDowntime's presence comes from
 * __isset_vector[0], and the other two count as present when non-null.
 */
package com.telrilin.projectx.protocol.booster;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class WelcomeBackConfig extends i implements org.apache.thrift.b {
  private static final k STRUCT_DESC = new k("TWelcomeBackConfig");
  private static final c ID_FIELD_DESC = new c("id", (byte) 11, (short)1);
  private static final c USER_DOWNTIME_FIELD_DESC = new c("userDowntime", (byte) 10, (short)2);
  private static final c CONSUMABLE_IDS_FIELD_DESC = new c("consumableIds", (byte) 15, (short)3);

  public String id;


  /**
   * It has no accessor here. equals and hashCode use it whether or not its set flag is raised.
   */
  private long userDowntime;
  /**
   * This stays null until field 3 is read. An empty list in the input still makes it non-null, so
   * an empty list passes the required check.
   */
  private ArrayList<String> consumableIds;

  // set flag of userDowntime
  private boolean[] __isset_vector = new boolean[1];

  private boolean isSetId() {
    return this.id != null;
  }

  private boolean isSetConsumableIds() {
    return this.consumableIds != null;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;
    if (!(obj instanceof WelcomeBackConfig))
      return false;
    WelcomeBackConfig that = (WelcomeBackConfig)obj;

    boolean this_present_id = true && this.isSetId();
    boolean that_present_id = true && that.isSetId();
    if (this_present_id || that_present_id) {
      if (!(this_present_id && that_present_id))
        return false;
      if (!this.id.equals(that.id))
        return false;
    }

    if (this.userDowntime != that.userDowntime)
      return false;

    boolean this_present_consumableIds = true && this.isSetConsumableIds();
    boolean that_present_consumableIds = true && that.isSetConsumableIds();
    if (this_present_consumableIds || that_present_consumableIds) {
      if (!(this_present_consumableIds && that_present_consumableIds))
        return false;
      // ArrayList equality compares element by element in order, so the same ids in a different
      // order make two configs unequal.
      if (!this.consumableIds.equals(that.consumableIds))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;

    hashCode = hashCode * 8191 + ((isSetId()) ? 131071 : 524287);
    if (isSetId())
      hashCode = hashCode * 8191 + id.hashCode();

    // userDowntime is folded in without a presence marker, which matches equals comparing it
    // unconditionally.
    hashCode = hashCode * 8191 + org.apache.thrift.c.a(userDowntime);

    hashCode = hashCode * 8191 + ((isSetConsumableIds()) ? 131071 : 524287);
    // List hashCode depends on element order, consistent with the order-sensitive equals above.
    if (isSetConsumableIds())
      hashCode = hashCode * 8191 + consumableIds.hashCode();

    return hashCode;
  }

  // field type codes: 0 stop, 10 i64, 11 string, 15 list
  @Override
  public final void a(g iprot) throws TException {
    iprot.e();
    while (true) {
      c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1: // ID
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2: // USER_DOWNTIME
          if (field.b == 10) {
            this.userDowntime = iprot.o();
            __isset_vector[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3: // CONSUMABLE_IDS
          if (field.b == 15) {
            {
              // A new ArrayList replaces any earlier one, so if field 3 is repeated, only the last
              // list is kept. Each element is then read as a string in turn.
              d list = iprot.i();
              this.consumableIds = new ArrayList<String>(list.b);
              for (int index = 0; index < list.b; ++index)
              {
                String element;
                element = iprot.q();
                this.consumableIds.add(element);
              }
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

  @Override
  public final void a() throws TProtocolException {
    // check for required fields
    if (!isSetId()) {
      // The checks stop at the first missing field, in the order id, userDowntime, consumableIds.
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }

        a(id, "id");

    // A userDowntime sent with the wrong type code is skipped without raising the flag, so it
    // fails here as unset.
    if (!__isset_vector[0]) {
      throw new TProtocolException("Required field 'userDowntime' is unset! Struct:" + toString(), (byte) 0);
    }

        a(userDowntime, "userDowntime");

    if (!isSetConsumableIds()) {
      throw new TProtocolException("Required field 'consumableIds' is unset! Struct:" + toString(), (byte) 0);
    }

        a(consumableIds, "consumableIds");


    if (consumableIds != null) {
        a(consumableIds, "consumableIds");
    }
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TWelcomeBackConfig(");
    sb.append("id:");
    if (this.id == null) {
      sb.append("null");
    } else {
      sb.append(this.id);
    }
    sb.append(", ");
    sb.append("userDowntime:");
    sb.append(this.userDowntime);
    sb.append(", ");
    sb.append("consumableIds:");
    if (this.consumableIds == null) {
      sb.append("null");
    } else {
      // The list prints through ArrayList's toString, which shows its strings in brackets,
      // separated by commas.
      sb.append(this.consumableIds);
    }
    sb.append(")");
    return sb.toString();
  }

}
