/*
 * Maps codes 0 to 4 onto five shared Priority instances. The constructor is private, so findByCode
 * and VALUES hand out only these instances.
 */
package com.telrilin.projectx.protocol.rpc;

public final class Priority implements org.apache.thrift.f {

  final int code;

  private Priority(int code) {
    this.code = code;
  }

  /**
   * Unlisted codes, such as 5 or -1, return null, so callers must check the result.
   */
  public static Priority findByCode(int code) {
    switch (code) {
      case 0:
        return Priority.CODE_0;
      case 1:
        return Priority.CODE_1;
      case 2:
        return Priority.CODE_2;
      case 3:
        return Priority.CODE_3;
      case 4:
        return Priority.CODE_4;
    }
    return null;
  }

  public static final Priority CODE_0 = new Priority(0);
  public static final Priority CODE_1 = new Priority(1);
  public static final Priority CODE_2 = new Priority(2);
  public static final Priority CODE_3 = new Priority(3);
  public static final Priority CODE_4 = new Priority(4);
  public static final Priority[] VALUES = new Priority[] { Priority.CODE_0, Priority.CODE_1, Priority.CODE_2,
      Priority.CODE_3, Priority.CODE_4 };
}
