/*
 * Creates a single ProtocolInstance on the first getInstance call and returns that same object on
 * later calls.
 */
package com.telrilin.projectx.protocol;

public final class ProtocolInstance {
    public static ProtocolInstance instance;

    private ProtocolInstance() {
    }

    public static ProtocolInstance getInstance() {
        if (instance == null) {
            instance = new ProtocolInstance();
        }
        return instance;
    }
}
