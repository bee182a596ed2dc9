/*
 * Wraps a single optional TConfig. a(iprot) fills tConfig when number 1 arrives with schemeField.b
 * equal to 12, and hands reading to TConfig's own reader, which validates the inner record. The
 * pack has no required fields of its own, so its a() only passes a present tConfig to the
 * inherited a.
 */
package com.telrilin.projectx.protocol.config;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class TConfigPack extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final org.apache.thrift.protocol.k STRUCT_DESC = new org.apache.thrift.protocol.k("TConfigPack");
    private static final org.apache.thrift.protocol.c TCONFIG_FIELD_DESC = new org.apache.thrift.protocol.c("tConfig", (byte) 12, (short) 1);
    private TConfig tConfig;

    private boolean isSetTConfig() {
        return this.tConfig != null;
    }

    @Override
    public boolean equals(Object that) {
        boolean result = false;
        if (that == null || !(that instanceof TConfigPack) || !isEqual((TConfigPack) that)) {
            return result;
        }
        return true;
    }

    /**
     * Both absent counts as equal and exactly one absent as unequal. Otherwise the result is
     * TConfig.isEqual, which starts with version.
     */
    public final boolean isEqual(TConfigPack that) {
        boolean result = false;
        if (that == null) {
            return result;
        }
        boolean this_present_tConfig = isSetTConfig();
        boolean that_present_tConfig = that.isSetTConfig();
        if (!this_present_tConfig && !that_present_tConfig) {
            return true;
        }
        if (this_present_tConfig && that_present_tConfig) {
            return this.tConfig.isEqual(that.tConfig);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Absent gives 524287 + 8191 = 532,478. Present gives (131071 + 8191) * 8191 =
        // 1,140,695,042 plus tConfig.hashCode(), wrapping on overflow.
        int hashCode = isSetTConfig() ? 131071 : 524287;
        hashCode += 8191;
        if (isSetTConfig()) {
            hashCode = hashCode * 8191 + this.tConfig.hashCode();
        }
        return hashCode;
    }

    @Override
    public final void a(org.apache.thrift.protocol.g iprot) throws TException {
        iprot.e();
        while (true) {
            org.apache.thrift.protocol.c schemeField = iprot.g();
            if (schemeField.b == 0) {
                iprot.f();
                a();
                return;
            } else if (schemeField.c != 1) {
                org.apache.thrift.protocol.i.a(iprot, schemeField.b);
            } else if (schemeField.b == 12) {
                this.tConfig = new TConfig();
                this.tConfig.a(iprot);
            } else {
                org.apache.thrift.protocol.i.a(iprot, schemeField.b);
            }
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TConfigPack(");
        if (isSetTConfig()) {
            sb.append("tConfig:");
            if (this.tConfig == null) {
                sb.append("null");
            } else {
                sb.append(this.tConfig);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws TProtocolException {
        if (this.tConfig != null) {
            a(this.tConfig, "tConfig");
        }
    }
}
