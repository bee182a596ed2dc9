/*
 * Describes one push notification: an enum type, seven strings and an optional long period, filled
 * from a protocol stream by a(g). Presence of an object field is tracked by its being non-null,
 * while period, a primitive, uses the single isSet slot. After the end header, a() requires all
 * seven strings but neither type nor period, so a stream without field 1 or with an unknown type
 * code still validates, leaving type null. equals and hashCode treat an unset field as a state of
 * its own, separate from any value.
 */
package com.telrilin.projectx.protocol.model.config.push;

import org.apache.thrift.TException;
import org.apache.thrift.i;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.k;

public class PushNotification extends i implements org.apache.thrift.b {
   private static final k structDesc = new k("TPushNotification");
   private static final c typeField = new c("type", (byte)8, (short)1);
   private static final c clickActionField = new c("clickAction", (byte)11, (short)4);
   private static final c iconField = new c("icon", (byte)11, (short)5);
   private static final c soundField = new c("sound", (byte)11, (short)6);
   private static final c tagField = new c("tag", (byte)11, (short)7);
   private static final c colorField = new c("color", (byte)11, (short)8);
   private static final c titleLocKeyField = new c("titleLocKey", (byte)11, (short)9);
   private static final c bodyLocKeyField = new c("bodyLocKey", (byte)11, (short)10);
   private static final c periodField = new c("period", (byte)10, (short)11);
   private PushNotificationType type;
   private String clickAction;
   private String icon;
   private String sound;
   private String tag;
   private String color;
   private String titleLocKey;
   private String bodyLocKey;
   private long period;
   /**
    * Only slot 0 exists, for period; without it a period of 0 read from the stream could not be
    * told apart from no period at all.
    */
   private boolean[] isSet = new boolean[1];

   /**
    * Each isSet helper below treats null as unset; for type this includes the null that
    * findByValue returns for an unknown code.
    */
   private boolean isSetType() {
      return this.type != null;
   }

   private boolean isSetClickAction() {
      return this.clickAction != null;
   }

   private boolean isSetIcon() {
      return this.icon != null;
   }

   private boolean isSetSound() {
      return this.sound != null;
   }

   private boolean isSetTag() {
      return this.tag != null;
   }

   private boolean isSetColor() {
      return this.color != null;
   }

   private boolean isSetTitleLocKey() {
      return this.titleLocKey != null;
   }

   private boolean isSetBodyLocKey() {
      return this.bodyLocKey != null;
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj != null && obj instanceof PushNotification) {
         PushNotification other = (PushNotification)obj;
         if(other != null) {
            boolean thisSet = this.isSetType();
            boolean otherSet = other.isSetType();
            // Fields are compared one after another and the chain stops at the first mismatch; two
            // fields match when both are unset or both are set with equal values, so null and an
            // empty string differ.
            if(!thisSet && !otherSet || thisSet && otherSet && this.type.equals(other.type)) {
               thisSet = this.isSetClickAction();
               otherSet = other.isSetClickAction();
               if(!thisSet && !otherSet || thisSet && otherSet && this.clickAction.equals(other.clickAction)) {
                  thisSet = this.isSetIcon();
                  otherSet = other.isSetIcon();
                  if(!thisSet && !otherSet || thisSet && otherSet && this.icon.equals(other.icon)) {
                     thisSet = this.isSetSound();
                     otherSet = other.isSetSound();
                     if(!thisSet && !otherSet || thisSet && otherSet && this.sound.equals(other.sound)) {
                        thisSet = this.isSetTag();
                        otherSet = other.isSetTag();
                        if(!thisSet && !otherSet || thisSet && otherSet && this.tag.equals(other.tag)) {
                           thisSet = this.isSetColor();
                           otherSet = other.isSetColor();
                           if(!thisSet && !otherSet || thisSet && otherSet && this.color.equals(other.color)) {
                              thisSet = this.isSetTitleLocKey();
                              otherSet = other.isSetTitleLocKey();
                              if(!thisSet && !otherSet || thisSet && otherSet && this.titleLocKey.equals(other.titleLocKey)) {
                                 thisSet = this.isSetBodyLocKey();
                                 otherSet = other.isSetBodyLocKey();
                                 if(!thisSet && !otherSet || thisSet && otherSet && this.bodyLocKey.equals(other.bodyLocKey)) {
                                    // period is matched through its isSet flag rather than null,
                                    // since a long cannot be null; an unset period matches only
                                    // another unset period.
                                    thisSet = this.isSet[0];
                                    otherSet = other.isSet[0];
                                    if(!thisSet && !otherSet || thisSet && otherSet && this.period == other.period) {
                                       result = true;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each field adds a presence marker, 131071 when set and 524287 when not, then its value if
      // set, multiplying the running int by 8191 each step and wrapping on overflow. With type set
      // to TYPE_2, the first step gives 8191 + 131071 = 139262 and the next 139262 * 8191 + 2 =
      // 1140695044.
      int hash = 8191 + (this.isSetType()?131071:524287);
      if(this.isSetType()) {
         // The enum's int code is added rather than an object hash, so this step depends only on
         // the code and not on the instance.
         hash = hash * 8191 + this.type.value;
      }

      hash = hash * 8191 + (this.isSetClickAction()?131071:524287);
      if(this.isSetClickAction()) {
         hash = hash * 8191 + this.clickAction.hashCode();
      }

      hash = hash * 8191 + (this.isSetIcon()?131071:524287);
      if(this.isSetIcon()) {
         hash = hash * 8191 + this.icon.hashCode();
      }

      hash = hash * 8191 + (this.isSetSound()?131071:524287);
      if(this.isSetSound()) {
         hash = hash * 8191 + this.sound.hashCode();
      }

      hash = hash * 8191 + (this.isSetTag()?131071:524287);
      if(this.isSetTag()) {
         hash = hash * 8191 + this.tag.hashCode();
      }

      hash = hash * 8191 + (this.isSetColor()?131071:524287);
      if(this.isSetColor()) {
         hash = hash * 8191 + this.color.hashCode();
      }

      hash = hash * 8191 + (this.isSetTitleLocKey()?131071:524287);
      if(this.isSetTitleLocKey()) {
         hash = hash * 8191 + this.titleLocKey.hashCode();
      }

      hash = hash * 8191 + (this.isSetBodyLocKey()?131071:524287);
      if(this.isSetBodyLocKey()) {
         hash = hash * 8191 + this.bodyLocKey.hashCode();
      }

      // The marker test is written inverted here but yields the same 131071 for set and 524287 for
      // unset as the other fields.
      hash = hash * 8191 + (!this.isSet[0]?524287:131071);
      if(this.isSet[0]) {
         hash = hash * 8191 + org.apache.thrift.c.a(this.period);
      }

      return hash;
   }

   @Override
   public final void a(g protocol) throws TException {
      protocol.e();

      while(true) {
         c field = protocol.g();
         // A header whose b is 0 ends the read and triggers the required-field check; until then
         // the loop runs once per header, so a duplicated id simply overwrites the earlier value.
         if(field.b == 0) {
            protocol.f();
            this.a();
            return;
         }

         switch(field.c) {
         case 1:
            if(field.b == 8) {
               // findByValue returns null for a code outside 0 to 6, which leaves type unset
               // without any error, since a() does not check it.
               this.type = PushNotificationType.findByValue(protocol.n());
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         // Ids 2 and 3 have no field here and share the fallback with unknown ids: the header's b
         // is handed to org.apache.thrift.protocol.i.a and nothing is stored.
         case 2:
         case 3:
         default:
            org.apache.thrift.protocol.i.a(protocol, field.b);
            break;
         case 4:
            // Each string is accepted only when b is 11, the code its descriptor declares; a
            // mismatched code leaves the field null, which a() then reports as missing.
            if(field.b == 11) {
               this.clickAction = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 5:
            if(field.b == 11) {
               this.icon = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 6:
            if(field.b == 11) {
               this.sound = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 7:
            if(field.b == 11) {
               this.tag = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 8:
            if(field.b == 11) {
               this.color = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 9:
            if(field.b == 11) {
               this.titleLocKey = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 10:
            if(field.b == 11) {
               this.bodyLocKey = protocol.q();
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
            break;
         case 11:
            // Only a long read under code 10 raises the period flag; a mismatch leaves both period
            // and its flag untouched.
            if(field.b == 10) {
               this.period = protocol.o();
               this.isSet[0] = true;
            } else {
               org.apache.thrift.protocol.i.a(protocol, field.b);
            }
         }
      }
   }

   @Override
   public String toString() {
      // Unset strings and type print as null, while an unset period is left out entirely, so a
      // notification with only clickAction set to x gives TPushNotification(type:null,
      // clickAction:x, icon:null, sound:null, tag:null, color:null, titleLocKey:null,
      // bodyLocKey:null).
      StringBuffer buffer = new StringBuffer("TPushNotification(");
      buffer.append("type:");
      if(this.type == null) {
         buffer.append("null");
      } else {
         buffer.append(this.type);
      }

      buffer.append(", ");
      buffer.append("clickAction:");
      if(this.clickAction == null) {
         buffer.append("null");
      } else {
         buffer.append(this.clickAction);
      }

      buffer.append(", ");
      buffer.append("icon:");
      if(this.icon == null) {
         buffer.append("null");
      } else {
         buffer.append(this.icon);
      }

      buffer.append(", ");
      buffer.append("sound:");
      if(this.sound == null) {
         buffer.append("null");
      } else {
         buffer.append(this.sound);
      }

      buffer.append(", ");
      buffer.append("tag:");
      if(this.tag == null) {
         buffer.append("null");
      } else {
         buffer.append(this.tag);
      }

      buffer.append(", ");
      buffer.append("color:");
      if(this.color == null) {
         buffer.append("null");
      } else {
         buffer.append(this.color);
      }

      buffer.append(", ");
      buffer.append("titleLocKey:");
      if(this.titleLocKey == null) {
         buffer.append("null");
      } else {
         buffer.append(this.titleLocKey);
      }

      buffer.append(", ");
      buffer.append("bodyLocKey:");
      if(this.bodyLocKey == null) {
         buffer.append("null");
      } else {
         buffer.append(this.bodyLocKey);
      }

      if(this.isSet[0]) {
         buffer.append(", ");
         buffer.append("period:");
         buffer.append(this.period);
      }

      buffer.append(")");
      return buffer.toString();
   }

   @Override
   public final void a() throws TProtocolException {
      // Required strings are checked in id order from clickAction to bodyLocKey and the first null
      // throws, its message carrying toString(); type and period are never checked, so both may
      // stay unset after a successful read.
      if(!this.isSetClickAction()) {
         throw new TProtocolException("Required field \'clickAction\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         super.a(this.clickAction, "clickAction");
         if(!this.isSetIcon()) {
            throw new TProtocolException("Required field \'icon\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            super.a(this.icon, "icon");
            if(!this.isSetSound()) {
               throw new TProtocolException("Required field \'sound\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               super.a(this.sound, "sound");
               if(!this.isSetTag()) {
                  throw new TProtocolException("Required field \'tag\' is unset! Struct:" + this.toString(), (byte)0);
               } else {
                  super.a(this.tag, "tag");
                  if(!this.isSetColor()) {
                     throw new TProtocolException("Required field \'color\' is unset! Struct:" + this.toString(), (byte)0);
                  } else {
                     super.a(this.color, "color");
                     if(!this.isSetTitleLocKey()) {
                        throw new TProtocolException("Required field \'titleLocKey\' is unset! Struct:" + this.toString(), (byte)0);
                     } else {
                        super.a(this.titleLocKey, "titleLocKey");
                        if(!this.isSetBodyLocKey()) {
                           throw new TProtocolException("Required field \'bodyLocKey\' is unset! Struct:" + this.toString(), (byte)0);
                        } else {
                           super.a(this.bodyLocKey, "bodyLocKey");
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
