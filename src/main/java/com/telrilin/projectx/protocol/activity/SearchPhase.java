package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

/**
 * Wire enum with values 0 to 4, held in VALUES in value order. The private constructor keeps these
 * as the only instances.
 */
public class SearchPhase implements f {
  public static final SearchPhase VALUE_0 = new SearchPhase(0);
  public static final SearchPhase VALUE_1 = new SearchPhase(1);
  public static final SearchPhase VALUE_2 = new SearchPhase(2);
  public static final SearchPhase VALUE_3 = new SearchPhase(3);
  public static final SearchPhase VALUE_4 = new SearchPhase(4);

  /** Scene modes by SceneModeHelper.sceneModeToString: 1 NIGHT, 2 FLIP, 3 GRAYSCALE, 4 NIGHTVISION (tinted green). */
  public static final SearchPhase SECOND = VALUE_1, TIME_RELATED_2 = VALUE_1, MIRRORED = VALUE_2, GREYSCALE = VALUE_3,
      NEGATIVE_RESULT_1 = VALUE_4;
  public static final SearchPhase[] VALUES = { VALUE_0, VALUE_1, VALUE_2, VALUE_3, VALUE_4 };

  public final int value;
  /** The mode a hog board switches on (1: the night mask) and the code BoosterApi maps to a booster (1: lights up). */
  public final int mode, boosterCode;

  private SearchPhase(int value) {
    this.value = value;
    this.mode = value;
    this.boosterCode = value;
  }

  /**
   * Returns null for any value outside 0 to 4.
   */
  public static SearchPhase findByValue(int value) {
    SearchPhase result;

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
    default:
      result = null;
      break;
    }

    return result;
  }
}
