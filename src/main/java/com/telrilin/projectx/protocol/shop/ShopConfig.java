/*
 * Holds the shop setup decoded from a Thrift stream: a list of ShopCommodityItem entries and an
 * optional test-purchase flag, with value equality, hashing and a text form. Its read method lets
 * each list element read itself from the same stream. After the last field, it requires only that
 * items is non-null.
 */
package com.telrilin.projectx.protocol.shop;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.d;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class ShopConfig extends i implements b {
   private static final k STRUCT_DESC = new k("TShopConfig");
   private static final c ITEMS_FIELD_DESC = new c("items", (byte)15, (short)1);
   private static final c TEST_PURCHASES_ALLOWED_FIELD_DESC = new c("testPurchasesAllowed", (byte)2, (short)2);
   public ArrayList<ShopCommodityItem> items;
   /**
    * A boolean read as false looks the same as one never read, so presence lives only in the flag
    * array below; being private with no setter, it changes only in the read method.
    */
   private boolean testPurchasesAllowed;
   // tracks whether testPurchasesAllowed has been set
   private boolean[] __isset_vector = new boolean[1];

   private boolean isSetItems() {
      return this.items != null;
   }

   public boolean equals(Object that) {
      return that != null && that instanceof ShopConfig?this.deepEquals((ShopConfig)that):false;
   }

   /**
    * Unset items on both sides count as equal; the flag compares by value only when both sides
    * read it, so false and unset differ.
    */
   public final boolean deepEquals(ShopConfig that) {
      if(that == null) {
         return false;
      } else {
         boolean this_present_items = this.isSetItems();
         boolean that_present_items = that.isSetItems();
         if(this_present_items || that_present_items) {
            if(!this_present_items || !that_present_items) {
               return false;
            }

            if(!this.items.equals(that.items)) {
               return false;
            }
         }

         boolean this_present_testPurchasesAllowed = this.__isset_vector[0];
         boolean that_present_testPurchasesAllowed = that.__isset_vector[0];
         return (!this_present_testPurchasesAllowed && !that_present_testPurchasesAllowed || this_present_testPurchasesAllowed && that_present_testPurchasesAllowed && this.testPurchasesAllowed == that.testPurchasesAllowed);
      }
   }

   public int hashCode() {
      int hash = 1;
      hash = hash * 8191 + (this.isSetItems()?131071:524287);
      if(this.isSetItems()) {
         hash = hash * 8191 + this.items.hashCode();
      }

      hash = hash * 8191 + (this.__isset_vector[0]?131071:524287);
      if(this.__isset_vector[0]) {
         // When set and true, 131071 is added twice, once as the presence marker and once as the
         // value; false adds 131071 then 524287.
         hash = hash * 8191 + (this.testPurchasesAllowed?131071:524287);
      }

      return hash;
   }

   @Override
   public final void a(g iprot) throws TException {
      iprot.e();

      // The loop ends at a header whose b is 0; ids other than 1 and 2, or a wrong type byte, go
      // to protocol.i.a and leave the fields unchanged, while a repeated id 1 replaces the list.
      while(true) {
         c __field = iprot.g();
         if(__field.b == 0) {
            iprot.f();
            this.a();
            return;
         }

         d _list1;
         switch(__field.c) {
         case 1:
            if(__field.b == 15) {
               _list1 = iprot.i();
               this.items = new ArrayList(_list1.b);

               for(int _i3 = 0; _i3 < _list1.b; ++_i3) {
                  ShopCommodityItem _elem2 = new ShopCommodityItem();
                  // Each element reads itself from the same stream, so it finishes before the next
                  // element or header is read.
                  _elem2.a(iprot);
                  this.items.add(_elem2);
               }
            } else {
               org.apache.thrift.protocol.i.a(iprot, __field.b);
            }
            break;
         case 2:
            if(__field.b == 2) {
               this.testPurchasesAllowed = iprot.k();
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

   public String toString() {
      StringBuffer sb = new StringBuffer("TShopConfig(");
      sb.append("items:");
      if(this.items == null) {
         sb.append("null");
      } else {
         sb.append(this.items);
      }

      // The flag is printed only when read, e.g. TShopConfig(items:[], testPurchasesAllowed:true).
      if(this.__isset_vector[0]) {
         sb.append(", ");
         sb.append("testPurchasesAllowed:");
         sb.append(this.testPurchasesAllowed);
      }

      sb.append(")");
      return sb.toString();
   }

   // Checks that required fields are set.
   @Override
   public final void a() throws TProtocolException {
      // Only items is required; the test-purchase flag may be missing.
      if(!this.isSetItems()) {
         throw new TProtocolException("Required field \'items\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         super.a(this.items, "items");
         if(this.items != null) {
            super.a(this.items, "items");
         }

      }
   }
}
