// Stand-in for Apache Thrift's TServiceClient: marker of a generated service client.
package org.apache.thrift;

public interface TServiceClient {
}
