/*
 * Maps codes 0 to 2 onto three shared SyncState instances, with VALUES in code order so that
 * VALUES[i].code equals i.
 */
package com.telrilin.projectx.protocol.rpc;

public final class SyncState implements org.apache.thrift.f {

  public final int code;

  private SyncState(int code) {
    this.code = code;
  }

  /**
   * Codes other than 0, 1 and 2 return null.
   */
  public static SyncState findByCode(int code) {
    switch (code) {
      case 0:
        return SyncState.CODE_0;
      case 1:
        return SyncState.CODE_1;
      case 2:
        return SyncState.CODE_2;
    }
    return null;
  }

  public static final SyncState CODE_0 = new SyncState(0);
  public static final SyncState CODE_1 = new SyncState(1);
  public static final SyncState CODE_2 = new SyncState(2);
  public static final SyncState[] VALUES = new SyncState[] { SyncState.CODE_0, SyncState.CODE_1, SyncState.CODE_2 };
}
