/*
 * Holds a notification limit, a list of push notifications and a push-enabled switch, all read
 * from a TProtocol by a(TProtocol). Primitive fields record presence in setFlags, index 0 for
 * maxNotifications and index 1 for pushNotificationsEnabled, while the list uses null. After
 * reading, a() requires only the limit. equals, hashCode and toString always include the limit but
 * include the list and the switch only when set.
 */
package com.telrilin.projectx.protocol.config;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import com.telrilin.projectx.protocol.model.config.push.PushNotification;

public class NotificationConfig extends org.apache.thrift.i implements org.apache.thrift.b {
    private static final TStruct STRUCT_DESC = new TStruct("TNotificationConfig");
    private static final TField MAX_NOTIFICATIONS_FIELD = new TField("maxNotifications",
            (byte) 8, (short) 1);
    private static final TField NOTIFICATIONS_FIELD = new TField("notifications", (byte) 15,
            (short) 2);
    private static final TField PUSH_NOTIFICATIONS_ENABLED_FIELD = new TField("pushNotificationsEnabled",
            (byte) 2, (short) 3);

    private ArrayList<PushNotification> notifications;
    private int maxNotifications;
    private boolean pushNotificationsEnabled;
	/**
	 * setFlags[0] marks maxNotifications as read and setFlags[1] marks pushNotificationsEnabled;
	 * the primitives' own values cannot show absence.
	 */
	private boolean[] setFlags = new boolean[2];

    private boolean isSetNotifications() {
        return notifications != null;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof NotificationConfig)
            return deepEquals((NotificationConfig) that);
        return false;
    }

    /**
     * The limit is compared by value regardless of its flag; the lists must be both null or both
     * set and equal; the switch counts only when both sides read it, so two configs that never
     * read it are equal whatever its value.
     */
    public final boolean deepEquals(NotificationConfig o) {
        if (o == null) {
            return false;
        }

        if (maxNotifications != o.maxNotifications) {
            return false;
        }

        boolean isPushNotificationEnabled1 = isSetNotifications();
        boolean isPushNotificationEnabled2 = o.isSetNotifications();
        boolean equal = (!isPushNotificationEnabled1 && !isPushNotificationEnabled2) || (isPushNotificationEnabled1 && isPushNotificationEnabled2
                && notifications.equals(o.notifications));
        if (!equal) {
            return false;
        }

        equal = (!setFlags[1] && !o.setFlags[1]) || (setFlags[1] && o.setFlags[1] && pushNotificationsEnabled == o.pushNotificationsEnabled);
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // The limit is added as is; the list and switch add a presence marker and then their value
        // only when set, so a switch read as false hashes differently from one never read.
        hash = hash * 8191 + maxNotifications;
        hash = hash * 8191 + (isSetNotifications() ? 131071 : 524287);
        if (isSetNotifications()) {
            hash = hash * 8191 + notifications.hashCode();
        }
        hash = hash * 8191 + (setFlags[1] ? 131071 : 524287);
        if (setFlags[1]) {
            hash = hash * 8191 + (pushNotificationsEnabled ? 131071 : 524287);
        }
        return hash;
    }

    /**
     * Read the object from the given Thrift Protocol
     * 
     */
    @Override
    public final void a(TProtocol iprot) throws TException {
        // Reads until field.b is 0, taking ids 1 to 3 only with the codes in the constants above
        // and skipping anything else with TProtocolUtil.skip; a() runs once the struct is closed.
        iprot.e();
        while (true) {
            TField field = iprot.g();
            if (field.b == 0) {
                break;
            }

            switch (field.c) {
                case 1: // MAX_NOTIFICATIONS
                {
                    if (field.b == 8) {
                        this.maxNotifications = iprot.n();
                        // The flag lets a() tell a limit of 0 that was read from one that never
                        // arrived.
                        setFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                }
                case 2: // NOTIFICATIONS
                {
                    if (field.b == 15) {
                        {
                            TList list = iprot.i();
                            // list.b sets the capacity and the item count; each PushNotification
                            // is given iprot through its a method, and a repeated id 2 replaces
                            // the earlier list.
                            this.notifications = new ArrayList<PushNotification>(list.b);
                            for (int i = 0; i < list.b; ++i) {
                                PushNotification notification = new PushNotification();
                                notification.a(iprot);
                                this.notifications.add(notification);
                            }
                        }
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                }
                case 3: // PUSH_NOTIFICATIONS_ENABLED
                    if (field.b == 2) {
                        this.pushNotificationsEnabled = iprot.k();
                        setFlags[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.b);
            }
        }
        iprot.f();
        a();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("TNotificationConfig(");

        sb.append("maxNotifications:");
        sb.append(maxNotifications);
        // The list and switch appear only when set, so the output always begins with the limit.
        if (isSetNotifications()) {
            sb.append(", ");
            sb.append("notifications:");
            if (notifications == null) {
                sb.append("null");
            } else {
                sb.append(notifications);
            }
        }
        if (setFlags[1]) {
            sb.append(", ");
            sb.append("pushNotificationsEnabled:");
            sb.append(pushNotificationsEnabled);
        }

        return sb.append(")").toString();
    }

    @Override
    public final void a() throws TProtocolException {
        // Only maxNotifications is required; the list goes to a just when non-null and the switch
        // is not checked, so a config without either still passes.
        if (!setFlags[0]) {
            throw new TProtocolException("Required field 'maxNotifications' is unset! Struct:" + toString(), (byte) 0);
        }
        a(maxNotifications, "maxNotifications");

        if (notifications != null) {
            a(notifications, "notifications");
        }
    }
}
