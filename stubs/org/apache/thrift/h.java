// Stand-in for Thrift's TServiceClient under its obfuscated name, as the generated clients implement it.
package org.apache.thrift;

public interface h extends TServiceClient {
}
