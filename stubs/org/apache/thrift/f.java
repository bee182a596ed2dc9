// Stand-in for Thrift's TEnum under its obfuscated name (a marker for the generated enums).
package org.apache.thrift;

public interface f {
}
