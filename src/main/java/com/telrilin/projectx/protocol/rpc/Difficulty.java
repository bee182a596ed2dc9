/*
 * Maps codes 0 to 4 onto five shared Difficulty instances. The private constructor keeps one
 * instance per code, which findByCode hands back and VALUES lists in code order.
 */
package com.telrilin.projectx.protocol.rpc;

public final class Difficulty implements org.apache.thrift.f {

  public final int code;

  private Difficulty(int code) {
    this.code = code;
  }

  /**
   * Any code outside 0 to 4, such as 5, falls through the switch and yields null.
   */
  public static Difficulty findByCode(int code) {
    switch (code) {
      case 0:
        return Difficulty.CODE_0;
      case 1:
        return Difficulty.CODE_1;
      case 2:
        return Difficulty.CODE_2;
      case 3:
        return Difficulty.CODE_3;
      case 4:
        return Difficulty.CODE_4;
    }
    return null;
  }

  public static final Difficulty CODE_0 = new Difficulty(0);
  public static final Difficulty CODE_1 = new Difficulty(1);
  public static final Difficulty CODE_2 = new Difficulty(2);
  public static final Difficulty CODE_3 = new Difficulty(3);
  public static final Difficulty CODE_4 = new Difficulty(4);
  public static final Difficulty[] VALUES = new Difficulty[] { Difficulty.CODE_0, Difficulty.CODE_1, Difficulty.CODE_2, Difficulty.CODE_3, Difficulty.CODE_4 };
}
