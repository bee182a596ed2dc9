/*
 * Holds one record decoded from a Thrift protocol stream: a chapter name, a list of GateItem
 * entries and an optional unlock price, with value equality, hashing and a text form. The read
 * method takes fields from the protocol object one by one and lets each GateItem read itself. Only
 * after the last field does it check that goToChapter and gateItems are non-null. Presence means
 * non-null for the two reference fields and a flag for the price.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class Gate extends i implements b {
   private static final k STRUCT_DESC = new k("TGate");
   /**
    * The name, type byte and id in each descriptor match the read switch below: id 1 with type 11,
    * id 2 with 15, id 3 with 4.
    */
   private static final c GO_TO_CHAPTER_FIELD_DESC = new c("goToChapter", (byte)11, (short)1);
   private static final c GATE_ITEMS_FIELD_DESC = new c("gateItems", (byte)15, (short)2);
   private static final c UNLOCK_PRICE_FIELD_DESC = new c("unlockPrice", (byte)4, (short)3);
   public String goToChapter;
   public ArrayList<GateItem> gateItems;
   /**
    * A double cannot be null, so 0.0 cannot mean absent; only the flag below tells whether a price
    * was read, and being private with no setter, it is set only by the read method.
    */
   private double unlockPrice;
   // tracks whether unlockPrice has been set
   private boolean[] __isset_vector = new boolean[1];

   private boolean isSetGoToChapter() {
      return this.goToChapter != null;
   }

   private boolean isSetGateItems() {
      return this.gateItems != null;
   }

   public boolean equals(Object that) {
      return that != null && that instanceof Gate?this.deepEquals((Gate)that):false;
   }

   /**
    * Two unset fields count as equal, and one set with one unset as different; gateItems compares
    * element by element, in order, through ArrayList.equals and GateItem.equals.
    */
   public final boolean deepEquals(Gate that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_goToChapter = this.isSetGoToChapter();
         boolean that_present_goToChapter = that.isSetGoToChapter();
         if(this_present_goToChapter || that_present_goToChapter) {
            if(!this_present_goToChapter || !that_present_goToChapter) {
               return false;
            }

            if(!this.goToChapter.equals(that.goToChapter)) {
               return false;
            }
         }

         boolean this_present_gateItems = this.isSetGateItems();
         boolean that_present_gateItems = that.isSetGateItems();
         if(this_present_gateItems || that_present_gateItems) {
            if(!this_present_gateItems || !that_present_gateItems) {
               return false;
            }

            if(!this.gateItems.equals(that.gateItems)) {
               return false;
            }
         }

         boolean this_present_unlockPrice = this.__isset_vector[0];
         boolean that_present_unlockPrice = that.__isset_vector[0];
         // So a price read as 0.0 does not equal an unset price, even though both stored doubles
         // are 0.0.
         return (!this_present_unlockPrice && !that_present_unlockPrice || this_present_unlockPrice && that_present_unlockPrice && this.unlockPrice == that.unlockPrice);
      }
   }

   /**
    * Each field first adds 131071 if set or 524287 if not, so set and unset differ even when a
    * value hashes to 0. With goToChapter unset, the first step is 1 * 8191 + 524287 = 532478, and
    * later steps wrap on int overflow.
    */
   public int hashCode() {
      int hash = 1;
      hash = hash * 8191 + (this.isSetGoToChapter()?131071:524287);
      if(this.isSetGoToChapter()) {
         hash = hash * 8191 + this.goToChapter.hashCode();
      }

      hash = hash * 8191 + (this.isSetGateItems()?131071:524287);
      if(this.isSetGateItems()) {
         hash = hash * 8191 + this.gateItems.hashCode();
      }

      hash = hash * 8191 + (this.__isset_vector[0]?131071:524287);
      if(this.__isset_vector[0]) {
         hash = hash * 8191 + org.apache.thrift.c.a(this.unlockPrice);
      }

      return hash;
   }

   @Override
   public final void a(g iprot) throws TException {
      iprot.e();

      // The loop ends at a header whose b is 0; any other id, or a known id with an unexpected
      // type byte, goes to protocol.i.a and stores nothing.
      while(true) {
         c __field = iprot.g();
         if(__field.b == 0) {
            iprot.f();
            // Required fields are checked only here, after the whole struct is read; on failure,
            // the fields already assigned stay on this object.
            this.a();
            return;
         }

         d _list4;
         switch(__field.c) {
         case 1:
            if(__field.b == 11) {
               this.goToChapter = iprot.q();
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 2:
            if(__field.b == 15) {
               _list4 = iprot.i();
               this.gateItems = new ArrayList(_list4.b);

               for(int _i6 = 0; _i6 < _list4.b; ++_i6) {
                  GateItem _elem5 = new GateItem();
                  // Each element reads itself from the same stream and runs GateItem's own
                  // required-field check, so one bad element throws out of this method mid-list; a
                  // repeated id 2 replaces the earlier list.
                  _elem5.a(iprot);
                  this.gateItems.add(_elem5);
               }
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 3:
            if(__field.b == 4) {
               this.unlockPrice = iprot.p();
               this.__isset_vector[0] = true;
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
    * Example: TGate(goToChapter:c1, gateItems:[], unlockPrice:2.5); the price part is dropped
    * entirely when its flag is false.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer("TGate(");
      sb.append("goToChapter:");
      if(this.goToChapter == null) {
         sb.append("null");
      } else {
         sb.append(this.goToChapter);
      }

      sb.append(", ");
      sb.append("gateItems:");
      if(this.gateItems == null) {
         sb.append("null");
      } else {
         sb.append(this.gateItems);
      }

      if(this.__isset_vector[0]) {
         sb.append(", ");
         sb.append("unlockPrice:");
         sb.append(this.unlockPrice);
      }

      sb.append(")");
      return sb.toString();
   }

   // Checks that required fields are set.
   @Override
   public final void a() throws TProtocolException {
      // unlockPrice is not required; goToChapter is tested first, so it is the one reported when
      // both are missing.
      if(!this.isSetGoToChapter()) {
         throw new TProtocolException("Required field \'goToChapter\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         super.a(this.goToChapter, "goToChapter");
         if(!this.isSetGateItems()) {
            throw new TProtocolException("Required field \'gateItems\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            super.a(this.gateItems, "gateItems");
            if(this.gateItems != null) {
               super.a(this.gateItems, "gateItems");
            }

         }
      }
   }
}
