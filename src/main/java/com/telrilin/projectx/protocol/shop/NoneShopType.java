/*
 * Defines a single instance for code 0; findByValue returns it for 0 and null for any other code,
 * and VALUES holds just that one.
 */
package com.telrilin.projectx.protocol.shop;

import org.apache.thrift.f;

public final class NoneShopType implements f {
   public static final NoneShopType INSTANCE = new NoneShopType();
   public static final NoneShopType[] VALUES = new NoneShopType[]{INSTANCE};
   final int value = 0;

   private NoneShopType() {
   }

   public static NoneShopType findByValue(int value) {
      switch(value) {
      case 0:
         return INSTANCE;
      default:
         return null;
      }
   }
}
