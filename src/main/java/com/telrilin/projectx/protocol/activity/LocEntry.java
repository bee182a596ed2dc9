/*
 * Holds a TLocEntry struct whose single string, textValue, is filled from iprot by a(iprot) and
 * checked by a() after reading. textValue counts as present exactly when non-null, so an empty
 * string is accepted, and equals, hashCode and toString use that same test.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * One localized text.
 */
public class LocEntry extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TLocEntry");
  private static final org.apache.thrift.protocol.c TEXT_VALUE_FIELD_DESC = new org.apache.thrift.protocol.c("textValue", (byte) 11, (short) 1);

  public String textValue;

  private boolean isSetTextValue() {
    return this.textValue != null;
  }

  @Override
  public boolean equals(Object that) {
    if (!(that instanceof LocEntry)) {
      return false;
    }
    LocEntry other = (LocEntry) that;
    if (isSetTextValue() != other.isSetTextValue() || (isSetTextValue() && !this.textValue.equals(other.textValue))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    // A null textValue gives 1*8191+524287 = 532478; a set one gives 1*8191+131071 = 139262, then
    // 139262*8191 = 1140695042 plus the string's hash, wrapping on int overflow.
    hash = hash * 8191 + (isSetTextValue() ? 131071 : 524287);
    if (isSetTextValue()) {
      hash = hash * 8191 + this.textValue.hashCode();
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
          // A textValue whose tag is not 11 is not stored, which leaves it null on a fresh
          // instance so that a() then throws.
          if (field.b == 11) {
            this.textValue = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    // If textValue appears more than once, the last value read is the one this check sees.
    a();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TLocEntry(");
    sb.append("textValue:");
    // textValue is printed even when null, so a failed check reports it as
    // "TLocEntry(textValue:null)".
    sb.append(this.textValue);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    if (!isSetTextValue()) {
      throw new TProtocolException("Required field 'textValue' is unset! Struct:" + toString(), (byte) 0);
    }
  }
}
