/*
 * Carries an integer code and an optional message as a checked exception whose fields are filled
 * from a protocol reader. a(g) loops over incoming fields, stores the code (id 1) and the message
 * (id 2), and fails if no code arrived. getMessage returns the stored field rather than any
 * message held by Throwable. equals, hashCode and toString all treat an absent (null) message as a
 * state distinct from every string.
 */
package com.telrilin.projectx.protocol.common;

import org.apache.thrift.TException;
import org.apache.thrift.b;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.c;
import org.apache.thrift.protocol.g;
import org.apache.thrift.protocol.i;
import org.apache.thrift.protocol.k;

public class TProjectXException extends Exception implements b {
  private static final k STRUCT_DESC = new k("TProjectXException");
  private static final c CODE_FIELD_DESC = new c("code", (byte)8, (short)1);
  private static final c MESSAGE_FIELD_DESC = new c("message", (byte)11, (short)2);

  /**
   * Public, and equals compares it directly without regard to issetBits[0]; that bit is written
   * only by a(g), so assigning code directly leaves it unchanged.
   */
  public int code;
  private String message;
  private boolean[] issetBits = new boolean[1];

  /**
   * Returns the message of this Throwable
   *
   * @return the Throwable's message
   */
  @Override
  public String getMessage() {
    return message;
  }

  /**
   * Returns true if the message of this exception is set (has been assigned a value) and false
   * otherwise
   *
   * @return `true` if the message of this exception is set (has been assigned a value) and false
   * otherwise
   */
  private boolean hasMessage() {
    return message != null;
  }

  @Override
  public boolean equals(Object _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else if (! (_that instanceof TProjectXException)) {
      _temp0 = false;
    } else {
      TProjectXException _that1 = (TProjectXException)_that;
      _temp0 = this.isEqualTo(_that1);
    }
    return _temp0;
  }

  /**
   * Two null messages count as equal, one null and one set never do, and only with both set is
   * String.equals used; e.g. code 3 with no message equals code 3 with no message but not code 3
   * with message "x".
   */
  public final boolean isEqualTo(TProjectXException _that) {
    boolean _temp0;
    if (_that == null){
      _temp0 = false;
    } else if (this.code != _that.code) {
      _temp0 = false;
    } else {
      boolean _temp1;
      boolean temp_this0 = this.hasMessage();
      boolean temp_that1 = _that.hasMessage();
      if (temp_this0 || temp_that1) {
        if ((temp_this0 && temp_that1)){
          _temp1 = (((this.message).equals(_that.message)));
        } else {
          _temp1 = false;
        }
      } else {
        _temp1 = true;
      }
      _temp0 = _temp1;
    }
    return _temp0;
  }

  @Override
  public int hashCode() {
    int _hashCode;
    _hashCode = 1;
    // The code is folded in first, then a presence marker (131071 if the message is set, 524287 if
    // not), then the message hash when set. Worked: code 5 with no message gives 8191*1+5 = 8196,
    // then 8191*8196+524287 = 67657723.
    _hashCode = (8191 * _hashCode) + code;
    int _currentHash;
    int _temp0;
    boolean _temp1;
    _currentHash = _hashCode;
    if (this.hasMessage()) {
      _temp1 = true;
    } else {
      _temp1 = false;
    }
    int _hash;
    if (_temp1) {
      _hash = 131071;
    } else {
      _hash = 524287;
    }
    _temp0 = (8191 * _currentHash) + _hash;
    _hashCode = _temp0;
    if (this.hasMessage()) {
      _hashCode = (8191 * _hashCode) + message.hashCode();
    }
    return _hashCode;
  }

  @Override
  public final void a(g iprot) throws TException {
    iprot.e();
    boolean _done = false;
    while (! _done) {
      // Fields are matched on type byte b first and id c second, and the loop ends when b is 0;
      // anything unmatched, including a known id under another type byte, goes to i.a with its b
      // value and is not stored.
      c _field = iprot.g();
      switch (_field.b) {
        case 0:
          _done = true;
          break;
        case 8:
          switch (_field.c) {
            case 1:
              if (_field.b == 8) {
                this.code = iprot.n();
                this.issetBits[0] = true;
              } else {
                i.a(iprot, _field.b);
              }
              break;
            default:
              i.a(iprot, _field.b);
              break;
          }
          break;
        case 11:
          switch (_field.c) {
            case 2:
              if (_field.b == 11) {
                this.message = iprot.q();
              } else {
                i.a(iprot, _field.b);
              }
              break;
            default:
              i.a(iprot, _field.b);
              break;
          }
          break;
        default:
          i.a(iprot, _field.b);
          break;
      }
    }

    iprot.f();

    // check that all required fields have been set
    if (!this.issetBits[0]) { 
      // The message may be absent, but a read that never saw field 1 fails here, after f() has
      // run; the toString in the error shows whatever code held before the read.
      throw new TProtocolException("Required field 'code' is unset! Struct:" + toString(), (byte)0);
    }

  }

  @Override
  public String toString() {
    StringBuffer _sb = new StringBuffer("TProjectXException(");
    _sb.append("code:");
    _sb.append(code);
    if (hasMessage()){
      _sb.append(", ");
      _sb.append("message:");
      if (message == null) {
        _sb.append("null");
      } else {
        _sb.append(message);
      }
    }
    _sb.append(")");
    return _sb.toString();
  }
}
