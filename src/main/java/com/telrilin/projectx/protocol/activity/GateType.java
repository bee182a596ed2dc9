/*
 * Defines 24 fixed instances for the integer codes 0 to 23, plus alias names that point at the
 * same instances, so ACTIVITY_HOG and HOG are one object and == works across names. findByValue
 * turns a decoded code into its shared instance, and VALUES lists them in code order. No equals or
 * hashCode is overridden, so identity is equality.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

public final class GateType implements f {
   /**
    * The alias fields and VALUES are declared below these and read them during static
    * initialization, so moving any alias or VALUES above the VALUE_ constants would leave it null.
    */
   public static final GateType VALUE_0 = new GateType(0);
   public static final GateType VALUE_1 = new GateType(1);
   public static final GateType VALUE_2 = new GateType(2);
   public static final GateType VALUE_3 = new GateType(3);
   public static final GateType VALUE_4 = new GateType(4);
   public static final GateType VALUE_5 = new GateType(5);
   public static final GateType VALUE_6 = new GateType(6);
   public static final GateType VALUE_7 = new GateType(7);
   public static final GateType VALUE_8 = new GateType(8);
   public static final GateType VALUE_9 = new GateType(9);
   public static final GateType VALUE_10 = new GateType(10);
   public static final GateType VALUE_11 = new GateType(11);
   public static final GateType VALUE_12 = new GateType(12);
   public static final GateType VALUE_13 = new GateType(13);
   public static final GateType VALUE_14 = new GateType(14);
   public static final GateType VALUE_15 = new GateType(15);
   public static final GateType VALUE_16 = new GateType(16);
   public static final GateType VALUE_17 = new GateType(17);
   public static final GateType VALUE_18 = new GateType(18);
   public static final GateType VALUE_19 = new GateType(19);
   public static final GateType VALUE_20 = new GateType(20);
   public static final GateType VALUE_21 = new GateType(21);
   public static final GateType VALUE_22 = new GateType(22);
   public static final GateType VALUE_23 = new GateType(23);
   /** Names the game uses for the activity kinds (the screens ChapterApi2.startActivity opens for each value). */
   public static final GateType ACTIVITY_HOG = VALUE_0, HOG = VALUE_0, ACTIVITY_HOPA = VALUE_1, ACTIVITY_DIALOG = VALUE_2,
         ACTIVITY_CUTSCENE = VALUE_3, ACTIVITY_INSTANT = VALUE_4, ACTIVITY_OPEN_SCREEN = VALUE_5,
         ACTIVITY_INTERROGATION = VALUE_6, INTERROGATION = VALUE_6, ACTIVITY_SHOOTING = VALUE_7, SHOOTING = VALUE_7,
         ACTIVITY_CHEMICAL_ANALYSIS = VALUE_8, ACTIVITY_AUTOPSY = VALUE_9, AUTOPSY = VALUE_9, ACTIVITY_CASE_REPORT = VALUE_10,
         ACTIVITY_LOCK_PICKING = VALUE_11, LOCKPICKING = VALUE_11, ACTIVITY_RESTORE_IMAGE = VALUE_12, RESTORE_IMAGE = VALUE_12,
         ACTIVITY_SEARCH_AREA = VALUE_13, SEARCH_AREA = VALUE_13, ACTIVITY_JIGSAW_PUZZLE = VALUE_14, JIGSAW_PUZZLE = VALUE_14,
         ACTIVITY_TRIANGULATION = VALUE_15, ACTIVITY_FINDING_CLUES = VALUE_16, FINDING_CLUES = VALUE_16,
         ACTIVITY_STORY_DECISION = VALUE_17, ACTIVITY_HACKING = VALUE_18, ACTIVITY_DECODING = VALUE_19,
         ACTIVITY_CONNECTION_WIRES = VALUE_20, CONNECTION_WIRES = VALUE_20, ACTIVITY_FINGERPRINTS = VALUE_21,
         FINGERPRINTS = VALUE_21, ACTIVITY_RADIO_INTERCEPTION = VALUE_22, RADIO_INTERCEPTION = VALUE_22,
         ACTIVITY_PLACEHOLDER = VALUE_23;
   /** Guesses: the activities that use boosters (hog, hopa) and the case report that closes a chapter. */
   public static final GateType PRIMARY = VALUE_0, SECONDARY = VALUE_1, FINAL = VALUE_10;
   /**
    * Built in code order, so VALUES[n].value is n for every n from 0 to 23; aliases are not
    * repeated, giving exactly 24 entries.
    */
   public static final GateType[] VALUES = new GateType[]{VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5, VALUE_6, VALUE_7, VALUE_8, VALUE_9, VALUE_10, VALUE_11, VALUE_12, VALUE_13, VALUE_14, VALUE_15, VALUE_16, VALUE_17, VALUE_18, VALUE_19, VALUE_20, VALUE_21, VALUE_22, VALUE_23};
   /**
    * The integer code of this instance, from 0 to 23.
    */
   public final int value;

   /**
    * Private, so the 24 constants are the only instances and reference comparison is reliable.
    */
   private GateType(int value) {
      this.value = value;
   }

   /**
    * Returns the shared instance for a code: for example, 10 gives VALUE_10, the same object FINAL
    * and ACTIVITY_CASE_REPORT name. Any code outside 0 to 23, such as -1 or 24, gives null, which
    * callers must handle.
    */
   public static GateType findByValue(int value) {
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
      case 7:
         return VALUE_7;
      case 8:
         return VALUE_8;
      case 9:
         return VALUE_9;
      case 10:
         return VALUE_10;
      case 11:
         return VALUE_11;
      case 12:
         return VALUE_12;
      case 13:
         return VALUE_13;
      case 14:
         return VALUE_14;
      case 15:
         return VALUE_15;
      case 16:
         return VALUE_16;
      case 17:
         return VALUE_17;
      case 18:
         return VALUE_18;
      case 19:
         return VALUE_19;
      case 20:
         return VALUE_20;
      case 21:
         return VALUE_21;
      case 22:
         return VALUE_22;
      case 23:
         return VALUE_23;
      default:
         return null;
      }
   }
}
