package com.telrilin.projectx.protocol.activity;

/**
 * Fixed set of six levels, 0 to 5. The private constructor means these are the only instances, so
 * == agrees with comparing value.
 */
public class Tier implements org.apache.thrift.f {
  public static final Tier LEVEL_0 = new Tier(0);
  public static final Tier LEVEL_1 = new Tier(1);
  public static final Tier LEVEL_2 = new Tier(2);
  public static final Tier LEVEL_3 = new Tier(3);
  public static final Tier LEVEL_4 = new Tier(4);
  public static final Tier LEVEL_5 = new Tier(5);
  /** The silhouette mode (SceneModeHelper's names); the name is a guess. */
  public static final Tier SECOND = LEVEL_1;
  /**
   * VALUES is in value order, so VALUES[v] is the instance fromValue(v) returns for 0 to 5.
   */
  public static final Tier[] VALUES = {Tier.LEVEL_0, Tier.LEVEL_1, Tier.LEVEL_2, Tier.LEVEL_3, Tier.LEVEL_4, Tier.LEVEL_5};

  public final int value;
  /** The code BoosterApi maps to a booster (1, the silhouettes: true color). */
  public final int boosterCode;

  private Tier(int value) {
    this.value = value;
    this.boosterCode = value;
  }

  /**
   * Finds the instance by its integer value.
   * @return null if the value is not found.
   */
  public static Tier fromValue(int value) {
    switch (value) {
      case 0:
        return Tier.LEVEL_0;
      case 1:
        return Tier.LEVEL_1;
      case 2:
        return Tier.LEVEL_2;
      case 3:
        return Tier.LEVEL_3;
      case 4:
        return Tier.LEVEL_4;
      case 5:
        return Tier.LEVEL_5;
      default:
        return null;
    }
  }
}
