/*
 * Defines a closed set of twenty int-coded resource kinds, TYPE_0 through TYPE_19, as singletons
 * built by a private constructor, plus alias fields that point at those same objects. findByValue
 * maps a wire int back to its singleton, and VALUES lists them so that VALUES[n].value equals n.
 * Since no two objects share a value, == and equals agree. Resource2 relies on that when it
 * compares type with equals but hashes type.value.
 */
package com.telrilin.projectx.protocol.common.cost;

import org.apache.thrift.f;

public final class ResourceType implements f {
  /**
   * A constant's number is what Resource2 writes and findByValue reads, so renumbering one changes
   * the meaning of any value already sent or stored.
   */
  public static final ResourceType TYPE_0 = new ResourceType(0);
  public static final ResourceType TYPE_1 = new ResourceType(1);
  public static final ResourceType TYPE_2 = new ResourceType(2);
  public static final ResourceType TYPE_3 = new ResourceType(3);
  public static final ResourceType TYPE_4 = new ResourceType(4);
  public static final ResourceType TYPE_5 = new ResourceType(5);
  public static final ResourceType TYPE_6 = new ResourceType(6);
  public static final ResourceType TYPE_7 = new ResourceType(7);
  public static final ResourceType TYPE_8 = new ResourceType(8);
  public static final ResourceType TYPE_9 = new ResourceType(9);
  public static final ResourceType TYPE_10 = new ResourceType(10);
  public static final ResourceType TYPE_11 = new ResourceType(11);
  public static final ResourceType TYPE_12 = new ResourceType(12);
  public static final ResourceType TYPE_13 = new ResourceType(13);
  public static final ResourceType TYPE_14 = new ResourceType(14);
  public static final ResourceType TYPE_15 = new ResourceType(15);
  public static final ResourceType TYPE_16 = new ResourceType(16);
  public static final ResourceType TYPE_17 = new ResourceType(17);
  public static final ResourceType TYPE_18 = new ResourceType(18);
  public static final ResourceType TYPE_19 = new ResourceType(19);
  /** Names the game uses for the numbered types (the mapping of PlayerResources2.toResource). */
  public static final ResourceType CASH = TYPE_0, TYPE_CASH = TYPE_0, SOFT_CURRENCY = TYPE_0;
  /**
   * Aliases are plain references, not new objects: CHANNEL == TYPE_1 holds and carries value 1, so
   * repointing an alias changes what every user of that name sends.
   */
  public static final ResourceType CHANNEL = TYPE_1, TYPE_CHAPTER_STAR = TYPE_1, CHAPTER_STARS = TYPE_1, STARS = TYPE_1;
  /**
   * Several names can cover one number while some numbers, such as 2, have a single alias; when
   * mapping a value, check the TYPE_n target, not the alias name.
   */
  public static final ResourceType TYPE_TOTAL_CHAPTER_STAR = TYPE_2, TYPE_ACTIVITY_REAL_POINTS = TYPE_3, CHAPTER_POINTS = TYPE_3, TYPE_ACTIVITY_STAR = TYPE_4;
  public static final ResourceType TYPE_UNLOCKED_ACTIVITIES = TYPE_5, TYPE_UNLOCKED_CHAPTERS = TYPE_6;
  public static final ResourceType MARKER = TYPE_7, TYPE_MARKER = TYPE_7, ENERGY = TYPE_8, TYPE_ENERGY = TYPE_8;
  public static final ResourceType LEVEL_POINTS = TYPE_9, TYPE_EXPERIENCE = TYPE_9, TIME = TYPE_11, TYPE_TIME = TYPE_11;
  public static final ResourceType TYPE_HUMANIST = TYPE_12, TYPE_XENOCENTRIC = TYPE_13, SKEPTIC = TYPE_14, TYPE_SKEPTIC = TYPE_14;
  public static final ResourceType BELIEVER = TYPE_15, TYPE_BELIEVER = TYPE_15, TYPE_HOGS_BAR = TYPE_16;
  public static final ResourceType TYPE_LOCKBOX_OPEN = TYPE_17, TYPE_LOCKBOX_DROP = TYPE_18;
  /** The two types no player counter stands for: a price in real money and a generic reward. */
  public static final ResourceType REAL_MONEY = TYPE_10, GENERIC = TYPE_19;
  /** The currency a shop price is normally given in (cash); a guess from the price popups. */
  public static final ResourceType PRIMARY = TYPE_0, DEFAULT = TYPE_0;
  /**
   * Built in value order from 0 to 19, so the index equals the value. It must be kept in step with
   * the constants and with findByValue when a type is added.
   */
  public static final ResourceType[] VALUES = {com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_0, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_1, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_2, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_3, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_4, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_5, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_6, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_7, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_8, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_9, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_10, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_11, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_12, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_13, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_14, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_15, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_16, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_17, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_18, com.telrilin.projectx.protocol.common.cost.ResourceType.TYPE_19};

  /**
   * The int written by Resource2.write and matched by findByValue.
   */
  public final int value;

  /**
   * Private, so no instance besides the twenty static ones can exist.
   */
  private ResourceType(int value) {
    this.value = value;
  }

  /**
   * Returns the shared instance for 0 to 19; no alias lookup is needed because aliases hold the
   * same objects, e.g. findByValue(8) returns TYPE_8, which is also ENERGY.
   */
  public static ResourceType findByValue(int value) {
    switch (value) {
      case 0:
        return TYPE_0;
      case 1:
        return TYPE_1;
      case 2:
        return TYPE_2;
      case 3:
        return TYPE_3;
      case 4:
        return TYPE_4;
      case 5:
        return TYPE_5;
      case 6:
        return TYPE_6;
      case 7:
        return TYPE_7;
      case 8:
        return TYPE_8;
      case 9:
        return TYPE_9;
      case 10:
        return TYPE_10;
      case 11:
        return TYPE_11;
      case 12:
        return TYPE_12;
      case 13:
        return TYPE_13;
      case 14:
        return TYPE_14;
      case 15:
        return TYPE_15;
      case 16:
        return TYPE_16;
      case 17:
        return TYPE_17;
      case 18:
        return TYPE_18;
      case 19:
        return TYPE_19;
      default:
        // Any other value, negative or above 19, gives null, and Resource2's reader relies on that
        // null to leave type unset.
        return null;
    }
  }
}
