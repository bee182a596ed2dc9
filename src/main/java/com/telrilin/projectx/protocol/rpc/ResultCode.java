/*
 * Maps result codes 1 to 4 and 101 to 103 onto shared ResultCode instances, plus SUCCESS with code
 * 0. Because the numbering has a gap, VALUES is not indexed by code: VALUES[4] is CODE_101.
 */
package com.telrilin.projectx.protocol.rpc;

public final class ResultCode implements org.apache.thrift.f {

  public final int code;

  private ResultCode(int code) {
    this.code = code;
  }

  /**
   * Codes in the gap between 4 and 101, such as 5 or 100, return null like any other unlisted
   * code.
   */
  public static ResultCode findByCode(int code) {
    switch (code) {
      case 1:
        return ResultCode.CODE_1;
      case 2:
        return ResultCode.CODE_2;
      case 3:
        return ResultCode.CODE_3;
      case 4:
        return ResultCode.CODE_4;
      case 101:
        return ResultCode.CODE_101;
      case 102:
        return ResultCode.CODE_102;
      case 103:
        return ResultCode.CODE_103;
    }
    return null;
  }

  /** A request's answer when the server accepted it; not a listed code, so findByCode never gives it. */
  public static final ResultCode SUCCESS = new ResultCode(0);
  public static final ResultCode CODE_1 = new ResultCode(1);
  public static final ResultCode CODE_2 = new ResultCode(2);
  public static final ResultCode CODE_3 = new ResultCode(3);
  public static final ResultCode CODE_4 = new ResultCode(4);
  public static final ResultCode CODE_101 = new ResultCode(101);
  public static final ResultCode CODE_102 = new ResultCode(102);
  public static final ResultCode CODE_103 = new ResultCode(103);
  /**
   * Holds the seven listed codes in ascending order and leaves SUCCESS out, so iterating VALUES
   * never visits code 0.
   */
  public static final ResultCode[] VALUES = new ResultCode[] { ResultCode.CODE_1, ResultCode.CODE_2, ResultCode.CODE_3,
      ResultCode.CODE_4, ResultCode.CODE_101, ResultCode.CODE_102, ResultCode.CODE_103 };
}
