/*
 * Fixed pair of shared mode instances keyed by int code. fromValue maps 0 and 1 to them and
 * returns null for any other code, so callers must handle null.
 */
package com.telrilin.projectx.protocol.activity;

public final class HogMode implements org.apache.thrift.f {
   public static final HogMode ZERO = new HogMode(0);
   public static final HogMode ONE = new HogMode(1);
   public static final HogMode[] VALUES = {ZERO, ONE};
   final int value;

   private HogMode(int value) {
      this.value = value;
   }

   public static HogMode fromValue(int value) {
      switch(value) {
      case 0:
         return ZERO;
      case 1:
         return ONE;
      default:
         return null;
      }
   }
}
