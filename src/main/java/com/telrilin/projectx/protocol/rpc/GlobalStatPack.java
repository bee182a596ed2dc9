/*
 * Holds the TGlobalStatPack struct, whose one field maps String keys to Long values. Reading fills
 * the map from the object passed to a(g), then runs the in-class a(). Equality and hashing treat a
 * null map as a state of its own, distinct from any non-null map, including an empty one.
 */
package com.telrilin.projectx.protocol.rpc;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.e;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class GlobalStatPack extends org.apache.thrift.i implements org.apache.thrift.b {

  private static final k STRUCT_DESC = new k("TGlobalStatPack");
  /**
   * The id 1 and byte 13 given here are the same pair that the read switch tests for.
   */
  private static final c MARKERS_DESC = new c("markers", (byte) 13, (short) 1);
  public HashMap<String, Long> markers;

  @Override
  public final void a(org.apache.thrift.protocol.g __iprot) throws TException {
    String __string0;

    long __int0;

    __iprot.e();
    while (true) {
      c __field = __iprot.g();
      if (__field.b == (byte) 0) {
        break;
      }
      switch (__field.c) {
        case 1: // MARKERS
          if (__field.b == 13) {
            e __map0 = __iprot.h();
            // The map is rebuilt each time field 1 arrives and is sized at twice the loop count. A
            // count of zero leaves an empty map rather than null, and a repeated key keeps its
            // last value.
            markers = new HashMap<String, Long>(__map0.c * 2);
            for (int __i0 = 0; __i0 < __map0.c; __i0++) {
              __string0 = __iprot.q();
              __int0 = __iprot.o();
              markers.put(__string0, new Long(__int0));
            }
          } else {
            // Field 1 under any other byte is passed to i.a with that byte and leaves markers
            // untouched; the default branch does the same for unknown ids.
            i.a(__iprot, __field.b);
          }
          break;
        default:
          i.a(__iprot, __field.b);
      }
    }
    __iprot.f();

    a();
  }

  @Override
  public String toString() {
    StringBuffer __sb = new StringBuffer("TGlobalStatPack(");
    __sb.append("markers:");
    if (this.markers == null) {
      __sb.append("null");
    } else {
      __sb.append(this.markers);
    }
    __sb.append(")");
    return __sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (this.markers != null) {
      a(this.markers, "markers");
    }
  }

  private boolean hasMarkers() {
    return this.markers != null;
  }

  @Override
  public boolean equals(Object __obj) {
    return (__obj != null) && (__obj instanceof GlobalStatPack) ? isEqual((GlobalStatPack) __obj) : false;
  }

  public final boolean isEqual(GlobalStatPack __obj) {
    boolean __result = false;
    if (__obj != null) {
      boolean __this0 = hasMarkers();
      boolean __that0 = __obj.hasMarkers();
      __result = ((!__this0) && (!__that0)) || ((__this0) && (__that0) && markers.equals(__obj.markers));
    }
    return __result;
  }

  @Override
  public int hashCode() {
    // A null map gives 8191 + 524287 = 532478. A non-null map starts from 8191 + 131071 = 139262,
    // multiplied by 8191, plus the map's hash, and int overflow wraps.
    int __result = 8191 + (hasMarkers() ? 131071 : 524287);
    if (hasMarkers()) {
      __result = __result * 8191 + markers.hashCode();
    }
    return __result;
  }
}
