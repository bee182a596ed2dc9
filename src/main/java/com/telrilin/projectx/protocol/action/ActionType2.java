/*
 * Defines a closed set of twelve integer-valued constants, 0 through 11, and findByValue maps an
 * int back to its constant. The constructor is private, so these twelve are the only instances
 * this class creates, and == between them agrees with comparing value.
 */
package com.telrilin.projectx.protocol.action;

public final class ActionType2 implements org.apache.thrift.f {
  public static final ActionType2 ZERO_VALUE_TYPE = new ActionType2(0);
  public static final ActionType2 VALUE_1 = new ActionType2(1);
  public static final ActionType2 VALUE_2 = new ActionType2(2);
  public static final ActionType2 VALUE_3 = new ActionType2(3);
  public static final ActionType2 VALUE_4 = new ActionType2(4);
  public static final ActionType2 VALUE_5 = new ActionType2(5);
  public static final ActionType2 VALUE_6 = new ActionType2(6);
  public static final ActionType2 VALUE_7 = new ActionType2(7);
  public static final ActionType2 VALUE_8 = new ActionType2(8);
  public static final ActionType2 VALUE_9 = new ActionType2(9);
  public static final ActionType2 VALUE_10 = new ActionType2(10);
  public static final ActionType2 VALUE_11 = new ActionType2(11);

  /**
   * Each entry's index equals its value, so VALUES[v] gives the same constant as findByValue(v)
   * for v from 0 to 11. Outside that range the array access throws ArrayIndexOutOfBoundsException,
   * while findByValue returns null.
   */
  public static final ActionType2[] VALUES = {
    ZERO_VALUE_TYPE,
    VALUE_1,
    VALUE_2,
    VALUE_3,
    VALUE_4,
    VALUE_5,
    VALUE_6,
    VALUE_7,
    VALUE_8,
    VALUE_9,
    VALUE_10,
    VALUE_11
  }; 

  /**
   * Final and set once by the constructor, so a constant's value never changes.
   */
  public final int value;

  private ActionType2(int value) {
    this.value = value;
  }

  /**
   * Finds the type by its integer value.
   * @return null if the value is not found.
   */
  public static ActionType2 findByValue(int value) { 
    // Negative numbers, and anything from 12 up, fall to the default branch. A new constant needs
    // both a case here and an entry in VALUES at the index equal to its value.
    switch (value) {
      case 0:
        return com.telrilin.projectx.protocol.action.ActionType2.ZERO_VALUE_TYPE;
      case 1:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_1;
      case 2:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_2;
      case 3:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_3;
      case 4:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_4;
      case 5:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_5;
      case 6:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_6;
      case 7:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_7;
      case 8:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_8;
      case 9:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_9;
      case 10:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_10;
      case 11:
        return com.telrilin.projectx.protocol.action.ActionType2.VALUE_11;
      default:
        return null;
    }
  }
}
