/*
 * Defines a closed set of ten integer codes, 0 to 9, as shared instances built only through the
 * private constructor. fromValue maps a wire integer back to its instance, so types can be
 * compared by identity, which is what the inherited Object.equals does.
 */
package com.telrilin.projectx.protocol.action;

public final class OperationType2
  implements org.apache.thrift.f
{
  public static final OperationType2 valueZero = new OperationType2(0);
  public static final OperationType2 valueOne = new OperationType2(1);
  public static final OperationType2 valueTwo = new OperationType2(2);
  public static final OperationType2 valueThree = new OperationType2(3);
  public static final OperationType2 valueFour = new OperationType2(4);
  public static final OperationType2 valueFive = new OperationType2(5);
  public static final OperationType2 valueSix = new OperationType2(6);
  public static final OperationType2 valueSeven = new OperationType2(7);
  public static final OperationType2 valueEight = new OperationType2(8);
  public static final OperationType2 valueNine = new OperationType2(9);
  /**
   * Ordered so that values[i].value equals i for every i from 0 to 9.
   */
  public static final OperationType2[] values = {valueZero, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight, valueNine };
  
  /**
   * Returns the shared instance for 0 to 9 and null for anything else, e.g. -1 or 10; Operation
   * relies on that null to reject an unknown type during validation.
   */
  public static OperationType2 fromValue(int value)
  {
    switch (value)
    {
    case 0: 
      return valueZero;case 1: 
      return valueOne;case 2: 
      return valueTwo;case 3: 
      return valueThree;case 4: 
      return valueFour;case 5: 
      return valueFive;case 6: 
      return valueSix;case 7: 
      return valueSeven;case 8: 
      return valueEight;case 9: 
      return valueNine;
    }
    return null;
  }
  
  /**
   * The integer that Operation passes to the output protocol and mixes into its hashCode.
   */
  public final int value;
  
  /**
   * Private, so no instances exist beyond the ten constants and identity comparison matches
   * comparing values.
   */
  private OperationType2(int value)
  {
    this.value = value;
  }
}
