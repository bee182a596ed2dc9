/*
 * Enum-style type whose seven shared instances carry the integer codes 0 through 6; the private
 * constructor means no other instances exist, so comparing them by identity matches comparing
 * their codes. findByValue turns a code read from a stream into one of these instances.
 */
package com.telrilin.projectx.protocol.model.config.push;

import org.apache.thrift.f;

public final class PushNotificationType implements f {
   public static final PushNotificationType TYPE_0 = new PushNotificationType(0);
   public static final PushNotificationType TYPE_1 = new PushNotificationType(1);
   public static final PushNotificationType TYPE_2 = new PushNotificationType(2);
   public static final PushNotificationType TYPE_3 = new PushNotificationType(3);
   public static final PushNotificationType TYPE_4 = new PushNotificationType(4);
   public static final PushNotificationType TYPE_5 = new PushNotificationType(5);
   public static final PushNotificationType TYPE_6 = new PushNotificationType(6);
   /**
    * Listed in code order, so VALUES[n].value equals n for every entry.
    */
   public static final PushNotificationType[] VALUES = {TYPE_0, TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6};
   /**
    * Package-private, so PushNotification.hashCode reads the code directly.
    */
   final int value;

   private PushNotificationType(int value) {
      this.value = value;
   }

   public static PushNotificationType findByValue(int value) {
      PushNotificationType result;
      switch(value) {
      case 0:
         result = TYPE_0;
         break;
      case 1:
         result = TYPE_1;
         break;
      case 2:
         result = TYPE_2;
         break;
      case 3:
         result = TYPE_3;
         break;
      case 4:
         result = TYPE_4;
         break;
      case 5:
         result = TYPE_5;
         break;
      case 6:
         result = TYPE_6;
         break;
      // Any code outside 0 to 6 maps to null instead of throwing, leaving the caller to handle an
      // unknown type.
      default:
         result = null;
      }

      return result;
   }
}
