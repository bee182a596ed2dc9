/*
 * Holds three long settings, initValue, minValue and decreeseSpeed, reads them from a protocol
 * stream and insists that each one is present. a(g) loops over incoming headers, stores each
 * matching value and raises its isSet flag, then calls a() when the end header arrives, so a
 * missing value fails during the read itself. The byte constructor presets 10, 1 and 3000 with
 * every flag raised, so a read into such an instance replaces only the values the stream carries.
 * equals and hashCode look only at the three values.
 */
package com.telrilin.projectx.protocol.config.minigame;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class TimeMiniGameRewardConfig extends i implements org.apache.thrift.b {
   private static final k structDesc = new k("TTimeMiniGameRewardConfig");
   private static final org.apache.thrift.protocol.c initValueField = new org.apache.thrift.protocol.c("initValue", (byte)10, (short)1);
   private static final org.apache.thrift.protocol.c minValueField = new org.apache.thrift.protocol.c("minValue", (byte)10, (short)2);
   private static final org.apache.thrift.protocol.c decreeseSpeedField = new org.apache.thrift.protocol.c("decreeseSpeed", (byte)10, (short)3);
   public long initValue;
   public long minValue;
   public long decreeseSpeed;
   /**
    * One flag per field in declaration order (0 initValue, 1 minValue, 2 decreeseSpeed); a long
    * cannot be null, so these flags alone record whether a value was supplied.
    */
   private boolean[] isSet = new boolean[3];

   public TimeMiniGameRewardConfig() {
   }

   // Creates an instance filled with the default values.
   public TimeMiniGameRewardConfig(byte unused) {
      // The byte argument is never read; it only selects this constructor over the empty one.
      this();
      this.initValue = 10L;
      this.isSet[0] = true;
      this.minValue = 1L;
      this.isSet[1] = true;
      this.decreeseSpeed = 3000L;
      this.isSet[2] = true;
   }

   @Override
   public boolean equals(Object other) {
      return other != null && other instanceof TimeMiniGameRewardConfig?this.equalsStruct((TimeMiniGameRewardConfig)other):false;
   }

   public final boolean equalsStruct(TimeMiniGameRewardConfig other) {
      // The isSet flags take no part, so an empty-constructed instance (all zeros, no flags)
      // equals one read with three explicit zeros.
      return other != null && this.initValue == other.initValue && this.minValue == other.minValue && this.decreeseSpeed == other.decreeseSpeed;
   }

   @Override
   public int hashCode() {
      return ((8191 + org.apache.thrift.c.a(this.initValue)) * 8191 + org.apache.thrift.c.a(this.minValue)) * 8191 + org.apache.thrift.c.a(this.decreeseSpeed);
   }

   @Override
   public final void a(g protocol) throws TException {
      protocol.e();

      while(true) {
         org.apache.thrift.protocol.c field = protocol.g();
         // A header whose b is 0 ends the loop; only then does the required-field check in a()
         // run, so a stream missing any id throws unless the byte constructor preset it.
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         // A value is stored only when the id is 1, 2 or 3 and b is 10, matching the static
         // descriptors; any other header is passed to org.apache.thrift.protocol.i.a with the
         // field and its flag left unchanged. A repeated id overwrites the earlier value.
         switch(field.c) {
         case 1:
            if(field.b == 10) {
               this.initValue = protocol.o();
               this.isSet[0] = true;
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 2:
            if(field.b == 10) {
               this.minValue = protocol.o();
               this.isSet[1] = true;
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 3:
            if(field.b == 10) {
               this.decreeseSpeed = protocol.o();
               this.isSet[2] = true;
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         default:
            org.apache.thrift.protocol.i.a(protocol, field.b);
         }
      }
   }

   @Override
   public String toString() {
      // An instance from the byte constructor prints as TTimeMiniGameRewardConfig(initValue:10,
      // minValue:1, decreeseSpeed:3000).
      return (new StringBuffer("TTimeMiniGameRewardConfig(")).append("initValue:").append(this.initValue).append(", ").append("minValue:").append(this.minValue).append(", ").append("decreeseSpeed:").append(this.decreeseSpeed).append(")").toString();
   }

   @Override
   public final void a() throws TProtocolException {
      // Checks stop at the first unset flag in field order, so with no flags the message names
      // initValue; the appended toString() then shows 0 for every unset value.
      if(!this.isSet[0]) {
         throw new TProtocolException("Required field \'initValue\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         super.a(Long.valueOf(this.initValue), "initValue");
         if(!this.isSet[1]) {
            throw new TProtocolException("Required field \'minValue\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            super.a(Long.valueOf(this.minValue), "minValue");
            if(!this.isSet[2]) {
               throw new TProtocolException("Required field \'decreeseSpeed\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               super.a(Long.valueOf(this.decreeseSpeed), "decreeseSpeed");
            }
         }
      }
   }
}
