/*
 * Holds a TLocalization struct with one string, id, filled from iprot by a(iprot) and checked by
 * a() after reading. id counts as present exactly when non-null, so an empty string passes, and
 * equals, hashCode and toString use the same test. Every field number other than 1 is left
 * unstored.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * A localization entry of the chapter data, known by its id.
 */
public class Localization extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TLocalization");
  private static final org.apache.thrift.protocol.c ID_FIELD_DESC = new org.apache.thrift.protocol.c("id", (byte) 11, (short) 1);

  public String id;

  private boolean isSetId() {
    return this.id != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof Localization)) {
      return false;
    }
    Localization other = (Localization) that;
    // Two Localization objects are equal when both ids are null or both are equal strings; there
    // are no other fields to compare.
    if (isSetId() != other.isSetId() || (isSetId() && !this.id.equals(other.id))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // A null id gives 1*8191+524287 = 532478, while a set id starts from 139262 before its own
    // hash is mixed in, so null and set ids never share the same path.
    hash = hash * 8191 + (isSetId() ? 131071 : 524287);
    if (isSetId()) {
      hash = hash * 8191 + this.id.hashCode();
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
          // An id with any tag other than 11 is not stored; on a fresh instance id stays null and
          // a() then throws.
          if (field.b == 11) {
            this.id = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    // The check runs after the loop, so an id appearing twice is judged by its last value.
    a();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TLocalization(");
    // id is printed even when null, which is how the message of a failed check shows it.
    sb.append("id:");
    sb.append(this.id);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (!isSetId()) {
      throw new TProtocolException("Required field 'id' is unset! Struct:" + toString(), (byte) 0);
    }
  }
}
