/*
 * Holds one entry of a Gate's list as decoded from a Thrift stream: an id, a gift kind, an
 * optional sub-id, a cost map from Resource2 to an amount, and an optional name. Gate's read
 * method creates one per list element and calls its read method. That method fills the fields by
 * id, decodes the kind through ItemKind.findByCode and the map keys through Resource2's own read
 * method, then checks that id, giftType and cost are set. Every field uses null for absent, so no
 * flag array is needed.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.rpc.ItemKind;

public class GateItem extends i implements b {
   private static final k STRUCT_DESC = new k("TGateItem");
   /**
    * Ids and type bytes here match the read switch: the strings use 11, the kind 8 and the map 13.
    */
   private static final c ID_FIELD_DESC = new c("id", (byte)11, (short)1);
   private static final c GIFT_TYPE_FIELD_DESC = new c("giftType", (byte)8, (short)2);
   private static final c GIFT_SUB_ID_FIELD_DESC = new c("giftSubId", (byte)11, (short)3);
   private static final c COST_FIELD_DESC = new c("cost", (byte)13, (short)4);
   private static final c NAME_FIELD_DESC = new c("name", (byte)11, (short)5);
   public String id;
   public String giftSubId;
   public HashMap<Resource2, Long> cost;
   public String name;
   /**
    * Stored as the ItemKind object rather than its code; if findByCode gives null for a code, this
    * stays null and then fails the required check.
    */
   private ItemKind giftType;

   private boolean isSetId() {
      return this.id != null;
   }

   private boolean isSetGiftType() {
      return this.giftType != null;
   }

   private boolean isSetGiftSubId() {
      return this.giftSubId != null;
   }

   private boolean isSetCost() {
      return this.cost != null;
   }

   private boolean isSetName() {
      return this.name != null;
   }

   /**
    * Compares id, giftType, giftSubId, cost and name in that order, stopping at the first
    * difference. Unset on both sides counts as equal, and cost uses HashMap.equals, so entry order
    * does not matter.
    */
   public boolean equals(Object that) {
      if(that != null && that instanceof GateItem) {
         GateItem that1 = (GateItem)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_id = this.isSetId();
            boolean that_present_id = that1.isSetId();
            if(this_present_id || that_present_id) {
               if(!this_present_id || !that_present_id) {
                  return false;
               }

               if(!this.id.equals(that1.id)) {
                  return false;
               }
            }

            boolean this_present_giftType = this.isSetGiftType();
            boolean that_present_giftType = that1.isSetGiftType();
            if(this_present_giftType || that_present_giftType) {
               if(!this_present_giftType || !that_present_giftType) {
                  return false;
               }

               if(!this.giftType.equals(that1.giftType)) {
                  return false;
               }
            }

            boolean this_present_giftSubId = this.isSetGiftSubId();
            boolean that_present_giftSubId = that1.isSetGiftSubId();
            if(this_present_giftSubId || that_present_giftSubId) {
               if(!this_present_giftSubId || !that_present_giftSubId) {
                  return false;
               }

               if(!this.giftSubId.equals(that1.giftSubId)) {
                  return false;
               }
            }

            boolean this_present_cost = this.isSetCost();
            boolean that_present_cost = that1.isSetCost();
            if(this_present_cost || that_present_cost) {
               if(!this_present_cost || !that_present_cost) {
                  return false;
               }

               if(!this.cost.equals(that1.cost)) {
                  return false;
               }
            }

            boolean this_present_name = this.isSetName();
            boolean that_present_name = that1.isSetName();
            return !this_present_name && !that_present_name || this_present_name && that_present_name && this.name.equals(that1.name);
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int hash = 1;
      hash = hash * 8191 + (this.isSetId()?131071:524287);
      if(this.isSetId()) {
         hash = hash * 8191 + this.id.hashCode();
      }

      hash = hash * 8191 + (this.isSetGiftType()?131071:524287);
      if(this.isSetGiftType()) {
         // The kind contributes its numeric code, the same kind of number the read method passes
         // to findByCode.
         hash = hash * 8191 + this.giftType.code;
      }

      hash = hash * 8191 + (this.isSetGiftSubId()?131071:524287);
      if(this.isSetGiftSubId()) {
         hash = hash * 8191 + this.giftSubId.hashCode();
      }

      hash = hash * 8191 + (this.isSetCost()?131071:524287);
      if(this.isSetCost()) {
         hash = hash * 8191 + this.cost.hashCode();
      }

      hash = hash * 8191 + (this.isSetName()?131071:524287);
      if(this.isSetName()) {
         hash = hash * 8191 + this.name.hashCode();
      }

      return hash;
   }

   @Override
   public final void a(g iprot) throws TException {
      iprot.e();

      // Same loop as Gate's: it ends at a header whose b is 0, and unknown ids or mismatched type
      // bytes go to protocol.i.a without touching any field; a repeated id overwrites the earlier
      // value.
      while(true) {
         c __field = iprot.g();
         if(__field.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         e _map10;
         switch(__field.c) {
         case 1:
            if(__field.b == 11) {
               this.id = iprot.q();
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 2:
            if(__field.b == 8) {
               // The integer read here is looked up with ItemKind.findByCode, and whatever that
               // returns, including null, is stored as is.
               this.giftType = ItemKind.findByCode(iprot.n());
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 3:
            if(__field.b == 11) {
               this.giftSubId = iprot.q();
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 4:
            if(__field.b == 13) {
               _map10 = iprot.h();
               // A capacity of twice the entry count keeps the map from resizing while it fills:
               // for 3 entries, HashMap rounds 6 up to a table of 8, with a threshold of 6 at the
               // default load factor.
               this.cost = new HashMap(2 * _map10.c);

               for(int _i12 = 0; _i12 < _map10.c; ++_i12) {
                  Resource2 _key11 = new Resource2();
                  // Each key reads itself from the stream first and its amount is read right
                  // after, so keys and amounts alternate in the stream.
                  _key11.a(iprot);
                  long _val13 = iprot.o();
                  // If two keys are equal under Resource2.equals, the later amount replaces the
                  // earlier one, so the map can end up smaller than the count read.
                  this.cost.put(_key11, new Long(_val13));
               }
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 5:
            if(__field.b == 11) {
               this.name = iprot.q();
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         default:
            org.apache.thrift.protocol.i.a(iprot, __field.b);
         }
      }
   }

   /**
    * giftSubId and name, the optional fields, appear only when set, while id, giftType and cost
    * always appear, as null when missing.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer("TGateItem(");
      sb.append("id:");
      if(this.id == null) {
         sb.append("null");
      } else {
         sb.append(this.id);
      }

      sb.append(", ");
      sb.append("giftType:");
      if(this.giftType == null) {
         sb.append("null");
      } else {
         sb.append(this.giftType);
      }

      if(this.isSetGiftSubId()) {
         sb.append(", ");
         sb.append("giftSubId:");
         if(this.giftSubId == null) {
            sb.append("null");
         } else {
            sb.append(this.giftSubId);
         }
      }

      sb.append(", ");
      sb.append("cost:");
      if(this.cost == null) {
         sb.append("null");
      } else {
         sb.append(this.cost);
      }

      if(this.isSetName()) {
         sb.append(", ");
         sb.append("name:");
         if(this.name == null) {
            sb.append("null");
         } else {
            sb.append(this.name);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   // Checks that required fields are set.
   @Override
   public final void a() throws TProtocolException {
      // Only id, giftType and cost are required, checked in that order so the first missing one is
      // reported; giftSubId and name may stay null.
      if(!this.isSetId()) {
         throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         super.a(this.id, "id");
         if(!this.isSetGiftType()) {
            throw new TProtocolException("Required field \'giftType\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            super.a(this.giftType, "giftType");
            if(!this.isSetCost()) {
               throw new TProtocolException("Required field \'cost\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               super.a(this.cost, "cost");
               if(this.cost != null) {
                  super.a(this.cost, "cost");
               }

            }
         }
      }
   }
}
