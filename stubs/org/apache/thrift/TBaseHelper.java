// Stand-in for Apache Thrift's TBaseHelper: the hash helpers the generated hashCode methods call.
package org.apache.thrift;

public class TBaseHelper {
	public static int hashCode(long value) {
		return (int) (value ^ (value >>> 32));
	}

	public static int hashCode(double value) {
		return hashCode(Double.doubleToLongBits(value));
	}
}
