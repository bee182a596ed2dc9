/*
 * Represents three fixed options as shared instances holding 0, 1 and 2, and findByValue maps an
 * incoming integer back to the matching instance.
 */
package com.telrilin.projectx.protocol.config;

public final class ConfigOption implements org.apache.thrift.f {
    public static final ConfigOption ZERO = new ConfigOption(0);
    public static final ConfigOption ONE = new ConfigOption(1);
    public static final ConfigOption TWO = new ConfigOption(2);
    public static final ConfigOption[] VALUES = {ZERO, ONE, TWO};
    final int value;

    private ConfigOption(int value) {
        this.value = value;
    }

    /**
     * Returns the shared instance for 0, 1 or 2. Any other value, such as 3 or -1, yields null, so
     * callers must check the result before using it.
     */
    public static ConfigOption findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            case 2:
                return TWO;
            default:
                return null;
        }
    }
}
