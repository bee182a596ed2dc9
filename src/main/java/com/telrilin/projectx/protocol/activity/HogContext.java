/*
 * Decodes one Thrift struct named THogContext from a TProtocol, field by field. a(TProtocol)
 * dispatches on each field id, keeps a value only when its wire type code matches, and skips
 * everything else. When it reaches the stop marker it calls a(), which requires id, activityId and
 * mode. equals, hashCode and toString treat a reference field as present when it is non-null. The
 * two primitive fields count as present only through presenceFlags, so the reader and those three
 * methods must stay in agreement on that array.
 */
package com.telrilin.projectx.protocol.activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.config.scoring.ThogDifficultyAdjustmentConfig;
import com.telrilin.projectx.protocol.lockbox.LockboxType;

/**
 * A new instance starts with every reference field null and both presence flags false. Only the
 * reader below fills them from the wire.
 */
public class HogContext extends org.apache.thrift.i implements org.apache.thrift.b {
   /**
    * These descriptors hold each field's wire name, Thrift type code and field id. The reader
    * matches raw numbers rather than these constants, so a change to an id or a type must be made
    * in both places.
    */
   private static final TStruct STRUCT_DESC = new TStruct("THogContext");
   private static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
   private static final TField ACTIVITY_ID_FIELD_DESC = new TField("activityId", (byte)11, (short)2);
   private static final TField MODE_FIELD_DESC = new TField("mode", (byte)8, (short)3);
   private static final TField COLLECTING_ITEMS_FIELD_DESC = new TField("collectingItems", (byte)15, (short)4);
   private static final TField COST_FIELD_DESC = new TField("cost", (byte)13, (short)6);
   private static final TField MUSIC_FIELD_DESC = new TField("music", (byte)11, (short)7);
   private static final TField TUTORIAL_FIELD_DESC = new TField("tutorial", (byte)2, (short)8);
   private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)9);
   private static final TField LOCKBOX_BAR_FIELD_DESC = new TField("lockboxBar", (byte)8, (short)10);
   private static final TField LOCKBOX_TIER_FIELD_DESC = new TField("lockboxTier", (byte)8, (short)12);
   private static final TField CHALLENGES_CONFIGURATIONS_FIELD_DESC = new TField("challengesConfigurations", (byte)15, (short)20);
   private static final TField DIFFICULTY_ADJUSTMENT_CONFIG_FIELD_DESC = new TField("difficultyAdjustmentConfig", (byte)12, (short)21);
   /**
    * Wire field 1 is named "id" but is stored as contextId. Both the validation message and
    * toString still use the label "id".
    */
   public String contextId;
   public String activityId;
   /**
    * Stays null when field 3 is absent, and also when its i32 is neither 0 nor 1, because
    * HogMode.fromValue returns null then. Either case fails validation in a().
    */
   public HogMode mode;
   public ArrayList<String> collectingItems;
   /**
    * Keys are Resource2 structs, so lookups and map equality rely on Resource2's own equals and
    * hashCode.
    */
   public HashMap<Resource2, Long> cost;
   public String music;
   /**
    * A primitive has no null state. Whether this value was received is recorded in
    * presenceFlags[0], not in the value itself.
    */
   public boolean tutorial;
   public String name;
   /**
    * Also primitive. Its received state lives in presenceFlags[1], so a default 0 and an explicit
    * 0 from the wire are told apart only by that flag.
    */
   public int lockboxBar;
   public LockboxType lockboxTier;
   public ArrayList<ChallengeConfiguration> challengesConfigurations;
   public ThogDifficultyAdjustmentConfig difficultyAdjustmentConfig;
   // [0] = tutorial set, [1] = lockboxBar set
   private boolean[] presenceFlags = new boolean[2];

   /**
    * Presence for every reference field is just a non-null test. An empty string or an empty list
    * still counts as present.
    */
   private boolean hasContextId() {
      return this.contextId != null;
   }

   private boolean hasActivityId() {
      return this.activityId != null;
   }

   private boolean hasMode() {
      return this.mode != null;
   }

   private boolean hasCollectingItems() {
      return this.collectingItems != null;
   }

   private boolean hasCost() {
      return this.cost != null;
   }

   private boolean hasMusic() {
      return this.music != null;
   }

   private boolean hasName() {
      return this.name != null;
   }

   private boolean hasLockboxTier() {
      return this.lockboxTier != null;
   }

   private boolean hasChallengesConfigurations() {
      return this.challengesConfigurations != null;
   }

   /**
    * Unlike the other presence checks, this one is public and final, so outside code can test for
    * the optional difficulty config.
    */
   public final boolean hasDifficultyAdjustmentConfig() {
      return this.difficultyAdjustmentConfig != null;
   }

   /**
    * Compares fields in declaration order and returns false at the first mismatch. A field matches
    * when both sides lack it, or both have it with equal values. So absent versus
    * present-but-empty differs: collectingItems null against an empty list returns false.
    */
   @Override
   public boolean equals(Object that) {
      if(that != null && that instanceof HogContext) {
         HogContext that1 = (HogContext)that;
         if(that1 == null) {
            return false;
         } else {
            boolean this_present_contextId = this.hasContextId();
            boolean that_present_contextId = that1.hasContextId();
            // Read the condition as "both absent, or both present and equal". Any one-sided
            // presence falls through to return false.
            if(!(!this_present_contextId && !that_present_contextId || this_present_contextId && that_present_contextId && this.contextId.equals(that1.contextId))) {
               return false;
            }

            boolean this_present_activityId = this.hasActivityId();
            boolean that_present_activityId = that1.hasActivityId();
            if(!(!this_present_activityId && !that_present_activityId || this_present_activityId && that_present_activityId && this.activityId.equals(that1.activityId))) {
               return false;
            }

            boolean this_present_mode = this.hasMode();
            boolean that_present_mode = that1.hasMode();
            if(!(!this_present_mode && !that_present_mode || this_present_mode && that_present_mode && this.mode.equals(that1.mode))) {
               return false;
            }

            boolean this_present_collectingItems = this.hasCollectingItems();
            boolean that_present_collectingItems = that1.hasCollectingItems();
            if(!(!this_present_collectingItems && !that_present_collectingItems || this_present_collectingItems && that_present_collectingItems && this.collectingItems.equals(that1.collectingItems))) {
               return false;
            }

            boolean this_present_cost = this.hasCost();
            boolean that_present_cost = that1.hasCost();
            if(!(!this_present_cost && !that_present_cost || this_present_cost && that_present_cost && this.cost.equals(that1.cost))) {
               return false;
            }

            boolean this_present_music = this.hasMusic();
            boolean that_present_music = that1.hasMusic();
            if(!(!this_present_music && !that_present_music || this_present_music && that_present_music && this.music.equals(that1.music))) {
               return false;
            }

            // Primitive fields are compared through the flags. Two instances with different
            // tutorial values are still equal when neither flag is set, and a value assigned
            // directly without setting the flag is ignored here.
            boolean this_present_tutorial = this.presenceFlags[0];
            boolean that_present_tutorial = that1.presenceFlags[0];
            if(!(!this_present_tutorial && !that_present_tutorial || this_present_tutorial && that_present_tutorial && this.tutorial == that1.tutorial)) {
               return false;
            }

            boolean this_present_name = this.hasName();
            boolean that_present_name = that1.hasName();
            if(!(!this_present_name && !that_present_name || this_present_name && that_present_name && this.name.equals(that1.name))) {
               return false;
            }

            boolean this_present_lockboxBar = this.presenceFlags[1];
            boolean that_present_lockboxBar = that1.presenceFlags[1];
            if(!(!this_present_lockboxBar && !that_present_lockboxBar || this_present_lockboxBar && that_present_lockboxBar && this.lockboxBar == that1.lockboxBar)) {
               return false;
            }

            boolean this_present_lockboxTier = this.hasLockboxTier();
            boolean that_present_lockboxTier = that1.hasLockboxTier();
            if(!(!this_present_lockboxTier && !that_present_lockboxTier || this_present_lockboxTier && that_present_lockboxTier && this.lockboxTier.equals(that1.lockboxTier))) {
               return false;
            }

            boolean this_present_challengesConfigurations = this.hasChallengesConfigurations();
            boolean that_present_challengesConfigurations = that1.hasChallengesConfigurations();
            if(!(!this_present_challengesConfigurations && !that_present_challengesConfigurations || this_present_challengesConfigurations && that_present_challengesConfigurations && this.challengesConfigurations.equals(that1.challengesConfigurations))) {
               return false;
            }

            boolean this_present_difficultyAdjustmentConfig = this.hasDifficultyAdjustmentConfig();
            boolean that_present_difficultyAdjustmentConfig = that1.hasDifficultyAdjustmentConfig();
            // The nested config is compared with deepEquals rather than equals, and this last
            // comparison is returned directly.
            return !this_present_difficultyAdjustmentConfig && !that_present_difficultyAdjustmentConfig || this_present_difficultyAdjustmentConfig && that_present_difficultyAdjustmentConfig && this.difficultyAdjustmentConfig.deepEquals(that1.difficultyAdjustmentConfig);
         }
      } else {
         return false;
      }
   }

   /**
    * Folds the fields in the same order as equals. Each field first adds a marker, 131071 if
    * present or 524287 if absent, then its value only when present. The running total is
    * multiplied by 8191 at every step and int overflow wraps silently. Example: with contextId
    * absent, 1 * 8191 + 524287 = 532478 before activityId is folded in.
    */
   @Override
   public int hashCode() {
      int hashCode = 1;
      hashCode = hashCode * 8191 + (this.hasContextId()?131071:524287);
      if(this.hasContextId()) {
         hashCode = hashCode * 8191 + this.contextId.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasActivityId()?131071:524287);
      if(this.hasActivityId()) {
         hashCode = hashCode * 8191 + this.activityId.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasMode()?131071:524287);
      if(this.hasMode()) {
         // mode hashes by its int value. fromValue maps each value to a single shared instance, so
         // this agrees with the identity-based equals used above.
         hashCode = hashCode * 8191 + this.mode.value;
      }

      hashCode = hashCode * 8191 + (this.hasCollectingItems()?131071:524287);
      if(this.hasCollectingItems()) {
         hashCode = hashCode * 8191 + this.collectingItems.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasCost()?131071:524287);
      if(this.hasCost()) {
         hashCode = hashCode * 8191 + this.cost.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasMusic()?131071:524287);
      if(this.hasMusic()) {
         hashCode = hashCode * 8191 + this.music.hashCode();
      }

      hashCode = hashCode * 8191 + (this.presenceFlags[0]?131071:524287);
      if(this.presenceFlags[0]) {
         // The tutorial boolean reuses the marker constants: true adds 131071 and false adds
         // 524287.
         hashCode = hashCode * 8191 + (this.tutorial?131071:524287);
      }

      hashCode = hashCode * 8191 + (this.hasName()?131071:524287);
      if(this.hasName()) {
         hashCode = hashCode * 8191 + this.name.hashCode();
      }

      hashCode = hashCode * 8191 + (this.presenceFlags[1]?131071:524287);
      if(this.presenceFlags[1]) {
         // lockboxBar is added as its raw int, so values differing by 1 give totals differing by 1
         // at this step.
         hashCode = hashCode * 8191 + this.lockboxBar;
      }

      hashCode = hashCode * 8191 + (this.hasLockboxTier()?131071:524287);
      if(this.hasLockboxTier()) {
         hashCode = hashCode * 8191 + this.lockboxTier.value;
      }

      hashCode = hashCode * 8191 + (this.hasChallengesConfigurations()?131071:524287);
      if(this.hasChallengesConfigurations()) {
         hashCode = hashCode * 8191 + this.challengesConfigurations.hashCode();
      }

      hashCode = hashCode * 8191 + (this.hasDifficultyAdjustmentConfig()?131071:524287);
      if(this.hasDifficultyAdjustmentConfig()) {
         hashCode = hashCode * 8191 + this.difficultyAdjustmentConfig.hashCode();
      }

      return hashCode;
   }

   /**
    * Reads fields until the stop marker, accepting them in any order. A repeated id overwrites the
    * earlier value. Validation runs only after the whole struct is consumed. If the protocol
    * throws mid-read, earlier fields stay assigned and a() never runs.
    */
   @Override
   public final void a(TProtocol iprot) throws TException {
      iprot.readStructBegin();

      while(true) {
         TField field = iprot.readFieldBegin();
         // Type 0 is the stop marker that ends the struct. This is the only path that returns
         // normally, and it always validates first.
         if(field.type == 0) {
            iprot.readStructEnd();
            this.a();
            return;
         }

         switch(field.id) {
         case 1:
            // Each case keeps a value only when the wire type code matches: 11 string, 8 i32, 15
            // list, 13 map, 2 bool, 12 struct. On a mismatch the value is skipped and the field
            // stays unset. For example, an id sent as i32 is skipped, and a() then throws for
            // 'id'.
            if(field.type == 11) {
               this.contextId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 2:
            if(field.type == 11) {
               this.activityId = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 3:
            if(field.type == 8) {
               // An i32 other than 0 or 1 yields null here, which a() later rejects as an unset
               // mode.
               this.mode = HogMode.fromValue(iprot.readI32());
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 4:
            if(field.type == 15) {
               TList itemList = iprot.readListBegin();
               // The list is presized from the header count and filled with exactly that many
               // string reads. A second occurrence of field 4 replaces the list rather than
               // merging into it.
               this.collectingItems = new ArrayList<>(itemList.size);

               for(int index = 0; index < itemList.size; ++index) {
                  String item = iprot.readString();
                  this.collectingItems.add(item);
               }
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         // Ids with no field in this struct, and any other unknown id, are skipped whole according
         // to their type. This keeps the reader aligned with the next field header.
         case 5:
         case 11:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         default:
            TProtocolUtil.skip(iprot, field.type);
            break;
         case 6:
            if(field.type == 13) {
               TMap costMap = iprot.readMapBegin();
               // Asking for twice the entry count keeps a default-load-factor HashMap below its
               // resize threshold while all entries go in. Example: 3 entries request capacity 6,
               // which HashMap rounds to 8 with a threshold of 6.
               this.cost = new HashMap<>(2 * costMap.size);

               for(int index = 0; index < costMap.size; ++index) {
                  // Each entry is consumed key first, then its i64 amount. A key equal to an
                  // earlier one replaces that entry's amount, so the map can end with fewer
                  // entries than the header count.
                  Resource2 resource = new Resource2();
                  resource.a(iprot);
                  long amount = iprot.readI64();
                  this.cost.put(resource, new Long(amount));
               }
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 7:
            if(field.type == 11) {
               this.music = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 8:
            if(field.type == 2) {
               this.tutorial = iprot.readBool();
               // The flag is set only after a bool is actually read, and nothing in this class
               // clears it.
               this.presenceFlags[0] = true;
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 9:
            if(field.type == 11) {
               this.name = iprot.readString();
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 10:
            if(field.type == 8) {
               // The value is stored before its flag is set. A type mismatch therefore leaves both
               // the old value and the old flag untouched.
               this.lockboxBar = iprot.readI32();
               this.presenceFlags[1] = true;
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 12:
            if(field.type == 8) {
               // lockboxTier is not checked in a(), so whatever findByValue returns is kept as is.
               this.lockboxTier = LockboxType.findByValue(iprot.readI32());
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 20:
            if(field.type == 15) {
               TList configList = iprot.readListBegin();
               this.challengesConfigurations = new ArrayList<>(configList.size);

               for(int index = 0; index < configList.size; ++index) {
                  ChallengeConfiguration configuration = new ChallengeConfiguration();
                  // Each list element is a fresh ChallengeConfiguration that consumes its own
                  // portion of the stream before the next element is read.
                  configuration.a(iprot);
                  this.challengesConfigurations.add(configuration);
               }
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
            break;
         case 21:
            if(field.type == 12) {
               // A new nested config is allocated each time field 21 arrives, and it reads itself
               // from the protocol. This last case needs no break: control leaves the switch and
               // the loop reads the next field header.
               this.difficultyAdjustmentConfig = new ThogDifficultyAdjustmentConfig();
               this.difficultyAdjustmentConfig.a(iprot);
            } else {
               TProtocolUtil.skip(iprot, field.type);
            }
         }
      }
   }

   /**
    * The three required fields always print, showing null when absent. Optional fields print only
    * when present. For example, a context with only id, activityId and mode set gives
    * THogContext(id:…, activityId:…, mode:…) with no trailing entries.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer("THogContext(");
      sb.append("id:");
      if(this.contextId == null) {
         sb.append("null");
      } else {
         sb.append(this.contextId);
      }

      sb.append(", ");
      sb.append("activityId:");
      if(this.activityId == null) {
         sb.append("null");
      } else {
         sb.append(this.activityId);
      }

      sb.append(", ");
      sb.append("mode:");
      if(this.mode == null) {
         sb.append("null");
      } else {
         sb.append(this.mode);
      }

      if(this.hasCollectingItems()) {
         sb.append(", ");
         sb.append("collectingItems:");
         if(this.collectingItems == null) {
            sb.append("null");
         } else {
            sb.append(this.collectingItems);
         }
      }

      if(this.hasCost()) {
         sb.append(", ");
         sb.append("cost:");
         if(this.cost == null) {
            sb.append("null");
         } else {
            sb.append(this.cost);
         }
      }

      if(this.hasMusic()) {
         sb.append(", ");
         sb.append("music:");
         if(this.music == null) {
            sb.append("null");
         } else {
            sb.append(this.music);
         }
      }

      // The primitive fields print only when their presence flag is set, matching how equals and
      // hashCode treat them.
      if(this.presenceFlags[0]) {
         sb.append(", ");
         sb.append("tutorial:");
         sb.append(this.tutorial);
      }

      if(this.hasName()) {
         sb.append(", ");
         sb.append("name:");
         if(this.name == null) {
            sb.append("null");
         } else {
            sb.append(this.name);
         }
      }

      if(this.presenceFlags[1]) {
         sb.append(", ");
         sb.append("lockboxBar:");
         sb.append(this.lockboxBar);
      }

      if(this.hasLockboxTier()) {
         sb.append(", ");
         sb.append("lockboxTier:");
         if(this.lockboxTier == null) {
            sb.append("null");
         } else {
            sb.append(this.lockboxTier);
         }
      }

      if(this.hasChallengesConfigurations()) {
         sb.append(", ");
         sb.append("challengesConfigurations:");
         if(this.challengesConfigurations == null) {
            sb.append("null");
         } else {
            sb.append(this.challengesConfigurations);
         }
      }

      if(this.hasDifficultyAdjustmentConfig()) {
         sb.append(", ");
         sb.append("difficultyAdjustmentConfig:");
         if(this.difficultyAdjustmentConfig == null) {
            sb.append("null");
         } else {
            sb.append(this.difficultyAdjustmentConfig);
         }
      }

      sb.append(")");
      return sb.toString();
   }

   /**
    * Checks the required fields in the order id, activityId, mode, and throws on the first one
    * missing with the struct's toString appended. So a missing id is reported even if activityId
    * is also missing. music, name, tutorial, lockboxBar and lockboxTier are not checked here.
    */
   @Override
   public final void a() throws TProtocolException {
      if(!this.hasContextId()) {
         throw new TProtocolException("Required field \'id\' is unset! Struct:" + this.toString(), (byte)0);
      } else {
         a(this.contextId, "id");
         if(!this.hasActivityId()) {
            throw new TProtocolException("Required field \'activityId\' is unset! Struct:" + this.toString(), (byte)0);
         } else {
            a(this.activityId, "activityId");
            if(!this.hasMode()) {
               throw new TProtocolException("Required field \'mode\' is unset! Struct:" + this.toString(), (byte)0);
            } else {
               a(this.mode, "mode");
               // The optional collections and the nested config are passed to the two-argument a
               // only when non-null.
               if(this.collectingItems != null) {
                  a(this.collectingItems, "collectingItems");
               }

               if(this.cost != null) {
                  a(this.cost, "cost");
               }

               if(this.challengesConfigurations != null) {
                  a(this.challengesConfigurations, "challengesConfigurations");
               }

               if(this.difficultyAdjustmentConfig != null) {
                  a(this.difficultyAdjustmentConfig, "difficultyAdjustmentConfig");
               }

            }
         }
      }
   }
}
