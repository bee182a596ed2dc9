/*
 * Defines four fixed instances for the codes 0 to 3, plus BUNDLE as a second name for VALUE_2,
 * with findByValue mapping a code back to its instance.
 */
package com.telrilin.projectx.protocol.shop;

import org.apache.thrift.f;

public final class ItemRarity implements f {
   public static final ItemRarity VALUE_0;
   public static final ItemRarity VALUE_1;
   public static final ItemRarity VALUE_2;
   public static final ItemRarity VALUE_3;
   public static final ItemRarity[] VALUES;
   /** The special-offer bundles' category; the number is a guess (3 is the lockbox one). */
   public static final ItemRarity BUNDLE;
   private final int value;

   static {
      VALUE_0 = new ItemRarity(0);
      VALUE_1 = new ItemRarity(1);
      VALUE_2 = new ItemRarity(2);
      VALUE_3 = new ItemRarity(3);
      // BUNDLE must be assigned after VALUE_2 is created, or it would stay null.
      BUNDLE = VALUE_2;
      VALUES = new ItemRarity[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3};
   }

   private ItemRarity(int value) {
      this.value = value;
   }

   /**
    * Codes other than 0 to 3 give null.
    */
   public static ItemRarity findByValue(int value) {
      switch(value) {
      case 0:
         return VALUE_0;
      case 1:
         return VALUE_1;
      case 2:
         return VALUE_2;
      case 3:
         return VALUE_3;
      default:
         return null;
      }
   }
}
