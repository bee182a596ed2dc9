/*
 * Defines five fixed instances for the codes 0 to 4, listed in code order in VALUES, with
 * findByValue mapping a code back to its shared instance.
 */
package com.telrilin.projectx.protocol.shop;

import org.apache.thrift.f;

public final class ShopCategory implements f {
   public static final ShopCategory VALUE_0 = new ShopCategory(0);
   public static final ShopCategory VALUE_1 = new ShopCategory(1);
   public static final ShopCategory VALUE_2 = new ShopCategory(2);
   public static final ShopCategory VALUE_3 = new ShopCategory(3);
   public static final ShopCategory VALUE_4 = new ShopCategory(4);
   public static final ShopCategory[] VALUES = new ShopCategory[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4};
   public final int value;

   private ShopCategory(int value) {
      this.value = value;
   }

   /**
    * Codes outside 0 to 4 give null; the private constructor makes these five objects the only
    * ones, so == compares them.
    */
   public static ShopCategory findByValue(int value) {
      switch(value) {
      case 0:
         return VALUE_0;
      case 1:
         return VALUE_1;
      case 2:
         return VALUE_2;
      case 3:
         return VALUE_3;
      case 4:
         return VALUE_4;
      default:
         return null;
      }
   }
}
