/*
 * Defines seven fixed instances for the codes 0 to 6; VALUES keeps them in code order, so
 * VALUES[n].value is n.
 */
package com.telrilin.projectx.protocol.shop;

import org.apache.thrift.f;

public final class ShopTier implements f {
   public static final ShopTier VALUE_0 = new ShopTier(0);
   public static final ShopTier VALUE_1 = new ShopTier(1);
   public static final ShopTier VALUE_2 = new ShopTier(2);
   public static final ShopTier VALUE_3 = new ShopTier(3);
   public static final ShopTier VALUE_4 = new ShopTier(4);
   public static final ShopTier VALUE_5 = new ShopTier(5);
   public static final ShopTier VALUE_6 = new ShopTier(6);
   public static final ShopTier[] VALUES = new ShopTier[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6};
   public final int value;

   /**
    * Private, so == is a valid comparison between tiers.
    */
   private ShopTier(int value) {
      this.value = value;
   }

   /**
    * Returns the shared instance for 0 to 6, for example 4 gives VALUE_4; 7 or a negative code
    * gives null.
    */
   public static ShopTier findByValue(int value) {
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
      case 5:
         return VALUE_5;
      case 6:
         return VALUE_6;
      default:
         return null;
      }
   }
}
