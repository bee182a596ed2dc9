/*
 * Two fixed values, OFF with 0 and ON with 1, created by a private constructor, so these are the
 * only instances; fromValue maps 0 and 1 back to them.
 */
package com.telrilin.projectx.protocol.toggle;

import org.apache.thrift.f;

public final class ToggleState
    implements f
{
    public static final ToggleState OFF = new ToggleState(0);
    public static final ToggleState ON = new ToggleState(1);
    public static final ToggleState[] VALUES = { OFF, ON };
    public final int value;

    private ToggleState(int value)
    {
      this.value = value;
    }

    public static ToggleState fromValue(int value)
    {
        ToggleState result;
        switch(value) {
            case 0:
                result = OFF;
                break;
            case 1:
                result = ON;
                break;
            default:
                // Any other number, such as 2 or -1, gives null rather than an exception, so
                // callers must check the result.
                result = null;
        }
        return result;
    }
}
