/*
 * Fixed pair of ToggleKind instances holding 0 and 1. VALUES lists them in value order, and
 * findByValue maps an int back to one of them.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

public final class ToggleKind implements f {
    public static final ToggleKind ZERO = new ToggleKind(0);
    public static final ToggleKind ONE = new ToggleKind(1);
    public static final ToggleKind[] VALUES = new ToggleKind[]{ZERO, ONE};
    final int value;

    private ToggleKind(int value) {
        this.value = value;
    }

    /**
     * Returns null for any int other than 0 and 1.
     */
    public static ToggleKind findByValue(int value) {
        switch (value) {
            case 0:
                return ZERO;
            case 1:
                return ONE;
            default:
                return null;
        }
    }
}
