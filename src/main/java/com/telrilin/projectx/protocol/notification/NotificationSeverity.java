/*
 * Closed set of three severity levels, each carrying the int that NewsNotification reads and
 * hashes. The constructor is private, so LOW, MEDIUM and HIGH are the only instances. VALUES lists
 * them in ascending order, so VALUES[n].value == n.
 */
package com.telrilin.projectx.protocol.notification;

import org.apache.thrift.f;

public final class NotificationSeverity implements f {
    public static final NotificationSeverity LOW = new NotificationSeverity(0);
    public static final NotificationSeverity MEDIUM = new NotificationSeverity(1);
    public static final NotificationSeverity HIGH = new NotificationSeverity(2);
    public static final NotificationSeverity[] VALUES = {LOW, MEDIUM, HIGH};
    public final int value;

    private NotificationSeverity(int value) {
        this.value = value;
    }

    /**
     * Maps 0, 1 and 2 to LOW, MEDIUM and HIGH, and any other int to null, which callers must treat
     * as absent.
     */
    public static NotificationSeverity findByValue(int value) {
        switch (value) {
            case 0:
                return LOW;
            case 1:
                return MEDIUM;
            case 2:
                return HIGH;
            default:
                return null;
        }
    }
}
