/*
 * Maps codes 0 to 7 onto eight shared ItemKind instances. With the constructor private, each code
 * has exactly one instance, so == comparison works, and VALUES holds the instances in code order
 * so that VALUES[i].code equals i.
 */
package com.telrilin.projectx.protocol.rpc;

public final class ItemKind implements org.apache.thrift.f {

  public final int code;

  private ItemKind(int code) {
    this.code = code;
  }

  /**
   * Codes 0 through 7 return their constant; anything else, such as 8, returns null rather than
   * throwing.
   */
  public static ItemKind findByCode(int code) {
    switch (code) {
      case 0:
        return ItemKind.CODE_0;
      case 1:
        return ItemKind.CODE_1;
      case 2:
        return ItemKind.CODE_2;
      case 3:
        return ItemKind.CODE_3;
      case 4:
        return ItemKind.CODE_4;
      case 5:
        return ItemKind.CODE_5;
      case 6:
        return ItemKind.CODE_6;
      case 7:
        return ItemKind.CODE_7;
    }
    return null;
  }

  public static final ItemKind CODE_0 = new ItemKind(0);
  public static final ItemKind CODE_1 = new ItemKind(1);
  public static final ItemKind CODE_2 = new ItemKind(2);
  public static final ItemKind CODE_3 = new ItemKind(3);
  public static final ItemKind CODE_4 = new ItemKind(4);
  public static final ItemKind CODE_5 = new ItemKind(5);
  public static final ItemKind CODE_6 = new ItemKind(6);
  public static final ItemKind CODE_7 = new ItemKind(7);
  public static final ItemKind[] VALUES = new ItemKind[] { ItemKind.CODE_0, ItemKind.CODE_1, ItemKind.CODE_2,
      ItemKind.CODE_3, ItemKind.CODE_4, ItemKind.CODE_5, ItemKind.CODE_6, ItemKind.CODE_7 };
}
