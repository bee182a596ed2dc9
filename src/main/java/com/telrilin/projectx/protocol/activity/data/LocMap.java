/*
 * Holds one map from String keys to LocEntry values. a(iprot) reads it from iprot and then calls
 * a(), which throws if no entries field arrived, though an empty map passes.
 */
package com.telrilin.projectx.protocol.activity.data;

import com.telrilin.projectx.protocol.activity.LocEntry;

import java.util.HashMap;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Localized texts of one language by key, as the localization bin files hold them.
 */
public class LocMap extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TLocMap");
  private static final org.apache.thrift.protocol.c ENTRIES_FIELD_DESC = new org.apache.thrift.protocol.c("entries", (byte) 13, (short) 1);

  /**
   * Required: a null map fails a(), but a map with zero entries is accepted.
   */
  public HashMap<String, LocEntry> entries;

  private boolean isSetEntries() {
    return this.entries != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof LocMap)) {
      return false;
    }
    LocMap other = (LocMap) that;
    if (isSetEntries() != other.isSetEntries() || (isSetEntries() && !this.entries.equals(other.entries))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    hash = hash * 8191 + (isSetEntries() ? 131071 : 524287);
    if (isSetEntries()) {
      hash = hash * 8191 + this.entries.hashCode();
    }
    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    iprot.e();
    while (true) {
      org.apache.thrift.protocol.c field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 13) {
            org.apache.thrift.protocol.e map = iprot.h();
            // The count both sizes the map at twice its value and bounds the loop; a count of 2
            // gives capacity 4 and two key-value reads.
            this.entries = new HashMap<String, LocEntry>(2 * map.c);
            for (int _i = 0; _i < map.c; ++_i) {
              // The key string is read before its LocEntry, and a key repeated within one map
              // replaces the earlier entry.
              String key = iprot.q();
              LocEntry value = new LocEntry();
              value.a(iprot);
              this.entries.put(key, value);
            }
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    // Validation runs after the loop, so a missing entries field throws only after the struct's
    // fields have been read.
    a();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TLocMap(");
    sb.append("entries:");
    // entries is printed even when null, using the map's own toString otherwise.
    sb.append(this.entries);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (!isSetEntries()) {
      throw new TProtocolException("Required field 'entries' is unset! Struct:" + toString(), (byte) 0);
    }
    if (this.entries != null) {
      a(this.entries, "entries");
    }
  }
}
