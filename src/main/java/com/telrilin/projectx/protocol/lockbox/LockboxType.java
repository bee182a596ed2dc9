/*
 * Provides a fixed set of three lockbox type constants, each identified by an int, with
 * findByValue mapping 0, 1 and 2 back to the shared instances.
 */
package com.telrilin.projectx.protocol.lockbox;

import org.apache.thrift.f;

public class LockboxType implements f {
    public static final LockboxType ZERO = new LockboxType(0);
    public static final LockboxType ONE = new LockboxType(1);
    public static final LockboxType TWO = new LockboxType(2);
    public static final LockboxType[] VALUES={
            ZERO,
            ONE,
            TWO,
    };

    public final int value;

    /**
     * The private constructor keeps these three constants as the only instances, so reference
     * comparison and default identity hashing serve when they are used as map keys.
     */
    private LockboxType(int value) {
        this.value = value;
    }

    /**
     * Finds the type by its integer value.
     * @return null if the value is not found.
     */
    public static LockboxType findByValue(int value) {
        // Any other value, such as 3 or -1, returns null instead of throwing.
        LockboxType result;
        switch (value) {

            case 0: result = ZERO; break;
            case 1: result = ONE; break;
            case 2: result = TWO; break;
            default: result=null;
        }
        return result;
    }
}
