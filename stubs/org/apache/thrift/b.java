// Stand-in for Thrift's TBase under its obfuscated name, as the generated structs implement it.
package org.apache.thrift;

public interface b extends TBase {
}
