/*
 * Wraps a list of version metadata requests under field id 1. Reading creates the list and reads
 * each element with that element's own a(iprot), so each element is validated as it arrives and
 * one bad element stops the whole read. equals and hashCode delegate to the list and therefore to
 * each element's equals and hashCode, in order.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class VersionMetaRequests extends org.apache.thrift.i implements org.apache.thrift.b {

  private ArrayList<VersionMetaRequest> requests;

  private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TVersionMetaRequests");
  private static final org.apache.thrift.protocol.c REQUESTS_FIELD_DESC = new org.apache.thrift.protocol.c("requests", (byte) 15, (short) 1);

  private boolean hasRequests() {
    return this.requests != null;
  }

  @Override
  public boolean equals(Object that) {
    boolean isEqual = false;
    if ((that == null) || (!(that instanceof VersionMetaRequests))) {
      return isEqual;
    }

    VersionMetaRequests other = (VersionMetaRequests) that;
    if (other == null) {
      return isEqual;
    }

    boolean this_present_requests = hasRequests();
    boolean that_present_requests = other.hasRequests();
    // Returns false when only one side has a list, or when both do and ArrayList.equals finds a
    // difference in length or in any element at the same index.
    if ((this_present_requests || that_present_requests)
      && (!this_present_requests || !that_present_requests || !this.requests.equals(other.requests))) {
      return isEqual;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;

    hash = hash * 8191 + ((hasRequests()) ? 131071 : 524287);
    // The list's hashCode combines the element hashes in order, so the same requests in a
    // different order usually hash differently.
    if (hasRequests()) hash = hash * 8191 + requests.hashCode();

    return hash;
  }

  @Override
  public final void a(org.apache.thrift.protocol.g iprot) throws TException {
    org.apache.thrift.protocol.c field;
    iprot.e();
    while (true) {
      field = iprot.g();
      if (field.b == 0) {
        break;
      }
      switch (field.c) {
        case 1:
          if (field.b == 15) {
            // _list1.b sets both the initial capacity and the number of elements read; when it is
            // 0 the result is an empty but non-null list, so hasRequests is true.
            org.apache.thrift.protocol.d _list1 = iprot.i();
            this.requests = new ArrayList<VersionMetaRequest>(_list1.b);
            for (int i = 0; i < _list1.b; i++) {
              VersionMetaRequest _elem2;
              _elem2 = new VersionMetaRequest();
              // Each element reads its own fields and runs its own a(), so a request missing type
              // or version throws here and the outer read stops.
              _elem2.a(iprot);
              this.requests.add(_elem2);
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

    // a() runs after reading, so a stream without field 1, or with field 1 sent under the wrong
    // type code, leaves requests null and throws.
    this.a();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("TVersionMetaRequests(");
    sb.append("requests:");
    if (this.requests == null) {
      sb.append("null");
    } else {
      sb.append(this.requests);
    }
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void a() throws TProtocolException {
    // Only null is rejected; an empty list counts as present.
    if (!hasRequests()) {
      throw new TProtocolException("Required field 'requests' is unset! Struct:" + toString(), (byte) 0);
    }
    a(this.requests, "requests");
    if (this.requests != null) {
      a(this.requests, "requests");
    }
  }
}
