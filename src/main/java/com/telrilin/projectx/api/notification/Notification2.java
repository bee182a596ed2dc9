package com.telrilin.projectx.api.notification;

import com.telrilin.projectx.protocol.customization.CustomizationItem2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Client-side notification model. NotificationQueue builds it from server data and converts its
 * times to client-local millis.
 */
public class Notification2 {
	/** Notification type. */
	public NotificationType type;
	public NewsSeverity severity;
	/** The notification message id. */
	public String id;
	/** The name of the sender. */
	public String sender;
	/** The URL link of the sender icon. */
	public String senderIconLink;
	/** The title of the notification message. */
	public String title;
	/** The text of the notification message. */
	public String text;
	/** The image of the notification message. */
	public String imageLink;
	/** The id of the notification item. */
	public String itemId;
	/** The expiration time of the notification in client-local millis. */
	public long expirationTime;
	/** The send time of the notification in client-local millis. */
	public long sendTime;
	/**
	 * NotificationQueue fills resources and items only for reward notifications.
	 */
	public HashMap<String, Long> resources;
	public ArrayList<CustomizationItem2> items;

	@Override
	public String toString() {
		return "Notification [type=" + type + ", id=" + id + ", sender=" + sender + ", senderIconLink=" + senderIconLink + ", title="
				+ title + ", text=" + text + ", imageLink=" + imageLink + ", itemId=" + itemId + ", expirationTime=" + expirationTime + ", sendTime=" + sendTime + "]";}

	@Override
	public boolean equals(final Object obj) {
		// Equality is by id alone, and the other object's id must not be null.
		return obj != null && obj instanceof Notification2 ? ((Notification2) obj).id.equals(id) : false;
	}
}
