/*
 * Maps integer codes 0 to 5 onto six shared ChapterStatus instances, one per code. The constructor
 * is private, so no other instances exist and values can be compared with ==. findByCode turns a
 * raw code into its instance, and VALUES lists the instances in code order.
 */
package com.telrilin.projectx.protocol.rpc;

public final class ChapterStatus implements org.apache.thrift.f {

  public final int code;

  private ChapterStatus(int code) {
    this.code = code;
  }

  /**
   * Returns the shared constant for codes 0 through 5 and null for any other code, such as 6 or
   * -1, so callers must handle null.
   */
  public static ChapterStatus findByCode(int code) {
    switch (code) {
      case 0:
        return ChapterStatus.CODE_0;
      case 1:
        return ChapterStatus.CODE_1;
      case 2:
        return ChapterStatus.CODE_2;
      case 3:
        return ChapterStatus.CODE_3;
      case 4:
        return ChapterStatus.CODE_4;
      case 5:
        return ChapterStatus.CODE_5;
    }
    return null;
  }

  public static final ChapterStatus CODE_0 = new ChapterStatus(0);
  public static final ChapterStatus CODE_1 = new ChapterStatus(1);
  public static final ChapterStatus CODE_2 = new ChapterStatus(2);
  public static final ChapterStatus CODE_3 = new ChapterStatus(3);
  public static final ChapterStatus CODE_4 = new ChapterStatus(4);
  public static final ChapterStatus CODE_5 = new ChapterStatus(5);
  /** English (Localization's code 0) is the fallback language. */
  public static final ChapterStatus DEFAULT = CODE_0;
  /**
   * DEFAULT is the same object as CODE_0, not an extra entry, so this array has six instances and
   * VALUES[i].code equals i.
   */
  public static final ChapterStatus[] VALUES = new ChapterStatus[] { ChapterStatus.CODE_0, ChapterStatus.CODE_1,
      ChapterStatus.CODE_2, ChapterStatus.CODE_3, ChapterStatus.CODE_4, ChapterStatus.CODE_5 };
}
