package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

/**
 * Wire enum with values 0 to 5, held in VALUES in value order. The constructor is private, so
 * these are the only instances and == compares them.
 */
public final class ActivityPhase implements f {
  public static final ActivityPhase VALUE_0 = new ActivityPhase(0);
  public static final ActivityPhase VALUE_1 = new ActivityPhase(1);
  public static final ActivityPhase VALUE_2 = new ActivityPhase(2);
  public static final ActivityPhase VALUE_3 = new ActivityPhase(3);
  public static final ActivityPhase VALUE_4 = new ActivityPhase(4);
  public static final ActivityPhase VALUE_5 = new ActivityPhase(5);

  /** Names the game uses for a mission reward's kind (the cases of ChapterApi2's reward switch). */
  public static final ActivityPhase PLAYER_MISSION = VALUE_0, PLAYER_GATE = VALUE_2, ACTIVITY_HOG = VALUE_3;
  /** HOG_SCENE unlocks a hog context as ACTIVITY_HOG does; CASE_PROGRESS (the kind the reward switch skips) is a guess. */
  public static final ActivityPhase HOG_SCENE = VALUE_3, CASE_PROGRESS = VALUE_4;
  public static final ActivityPhase[] VALUES = { VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5 };

  public final int value;

  private ActivityPhase(int value) {
    this.value = value;
  }

  /**
   * Returns null for any value outside 0 to 5.
   */
  public static ActivityPhase findByValue(int value) {
    ActivityPhase result;

    switch (value) {
    case 0:
      result = VALUE_0;
      break;
    case 1:
      result = VALUE_1;
      break;
    case 2:
      result = VALUE_2;
      break;
    case 3:
      result = VALUE_3;
      break;
    case 4:
      result = VALUE_4;
      break;
    case 5:
      result = VALUE_5;
      break;
    default:
      result = null;
      break;
    }

    return result;
  }
}
