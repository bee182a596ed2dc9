/*
 * Carries the six saveStackTrace arguments in both directions: write emits each field only when it
 * is present, and the a() that takes a protocol reads the fields back by id. The descriptors give
 * the name, byte and id of each field. A String or enum field counts as present when it is
 * non-null. Presence of the two primitives, timestamp and memory, is kept in __isset_vector, which
 * read sets and write checks. Both directions end in the argument-less a(), whose body is empty.
 */
package com.telrilin.projectx.protocol.rpc;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Arguments of the saveStackTrace call. Null fields are not sent.
 */
public class SaveStackTraceArgs extends org.apache.thrift.i implements org.apache.thrift.b {
  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("saveStackTrace_args");
  static final org.apache.thrift.protocol.c APP_ID_FIELD_DESC = new org.apache.thrift.protocol.c("appId", (byte) 11, (short) 1);
  static final org.apache.thrift.protocol.c TIMESTAMP_FIELD_DESC = new org.apache.thrift.protocol.c("timestamp", (byte) 10, (short) 2);
  static final org.apache.thrift.protocol.c OS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.c("osType", (byte) 8, (short) 3);
  static final org.apache.thrift.protocol.c STACK_TRACE_FIELD_DESC = new org.apache.thrift.protocol.c("stackTrace", (byte) 11, (short) 4);
  static final org.apache.thrift.protocol.c MEMORY_FIELD_DESC = new org.apache.thrift.protocol.c("memory", (byte) 8, (short) 5);
  static final org.apache.thrift.protocol.c CRASH_INFO_FIELD_DESC = new org.apache.thrift.protocol.c("crashInfo", (byte) 11, (short) 6);

  public String appId;
  /**
   * Sent only when __isset_vector[0] is true, so assigning this field without setting the flag
   * leaves it out of write. For example, timestamp 1500 with the flag false is not sent, while
   * memory 0 with __isset_vector[1] true is sent.
   */
  public long timestamp;
  /**
   * Read sets this through Difficulty.findByCode on the value read for id 3, and write sends
   * osType.code. The two must therefore map the same numbers.
   */
  public Difficulty osType;
  public String stackTrace;
  public int memory;
  public String crashInfo;
  /** isset flags: 0 = timestamp, 1 = memory */
  public boolean[] __isset_vector = new boolean[2];

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      // An entry whose id has no case, or whose byte differs from the one in its descriptor, goes
      // to org.apache.thrift.protocol.i.a and leaves the fields unchanged. A field absent from the
      // input keeps whatever value it had before.
      switch (field.c) {
        case 1:
          if (field.b == 11) {
            this.appId = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 2:
          if (field.b == 10) {
            this.timestamp = iprot.o();
            this.__isset_vector[0] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 3:
          if (field.b == 8) {
            this.osType = Difficulty.findByCode(iprot.n());
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 4:
          if (field.b == 11) {
            this.stackTrace = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 5:
          if (field.b == 8) {
            this.memory = iprot.n();
            this.__isset_vector[1] = true;
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        case 6:
          if (field.b == 11) {
            this.crashInfo = iprot.q();
          } else {
            org.apache.thrift.protocol.i.a(iprot, field.b);
          }
          break;
        default:
          org.apache.thrift.protocol.i.a(iprot, field.b);
      }
    }
    iprot.f();
    a();
  }

  /**
   * Writes the set fields; unset ones are left out.
   */
  public final void write(org.apache.thrift.protocol.g oprot) throws TException {
    // a() runs first, so any check it gains stops the write before anything reaches oprot.
    a();
    oprot.a();
    if (this.appId != null) {
      oprot.a(APP_ID_FIELD_DESC);
      oprot.a(this.appId);
    }
    if (this.__isset_vector[0]) {
      oprot.a(TIMESTAMP_FIELD_DESC);
      oprot.a(this.timestamp);
    }
    if (this.osType != null) {
      oprot.a(OS_TYPE_FIELD_DESC);
      oprot.a(this.osType.code);
    }
    if (this.stackTrace != null) {
      oprot.a(STACK_TRACE_FIELD_DESC);
      oprot.a(this.stackTrace);
    }
    if (this.__isset_vector[1]) {
      oprot.a(MEMORY_FIELD_DESC);
      oprot.a(this.memory);
    }
    if (this.crashInfo != null) {
      oprot.a(CRASH_INFO_FIELD_DESC);
      oprot.a(this.crashInfo);
    }
    oprot.c();
    oprot.b();
  }

  @Override
  public final void a() throws TProtocolException {
    // no required fields
  }
}
