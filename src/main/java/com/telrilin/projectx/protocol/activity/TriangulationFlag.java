/*
 * Single-instance type: DEFAULT carries value 0 and is the only constant in VALUES. findByValue(0)
 * returns it, and every other int returns null.
 */
package com.telrilin.projectx.protocol.activity;

import org.apache.thrift.f;

public final class TriangulationFlag implements f {
    public static final TriangulationFlag DEFAULT = new TriangulationFlag();
    public static final TriangulationFlag[] VALUES = new TriangulationFlag[]{DEFAULT};
    public final int value;

    private TriangulationFlag() {
        value = 0;
    }

    public static TriangulationFlag findByValue(int value) {
        switch (value) {
            case 0:
                return DEFAULT;
            default:
                return null;
        }
    }
}
