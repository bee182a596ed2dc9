package com.telrilin.projectx.protocol.activity;

/**
 * Which screen an open-screen context opens: 0 the customization tutorial, 1 the basement cutscene.
 */
public final class OpenScreenType implements org.apache.thrift.f {
  public static final OpenScreenType VALUE_0 = new OpenScreenType(0);
  public static final OpenScreenType VALUE_1 = new OpenScreenType(1);
  public final int value;

  private OpenScreenType(int value) {
    this.value = value;
  }

  /**
   * Values other than 0 and 1 return null.
   */
  public static OpenScreenType findByValue(int value) {
    switch (value) {
      case 0:
        return VALUE_0;
      case 1:
        return VALUE_1;
      default:
        return null;
    }
  }
}
