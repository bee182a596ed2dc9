package com.telrilin.projectx.api.notification;

import com.telrilin.projectx.protocol.notification.NotificationSeverity;

/** How a news message is shown: good news, plain news, or a warning. */
public enum NewsSeverity {
	GOOD, NEUTRAL, IMPORTANT;

	/** LOW, MEDIUM and HIGH severity in that order; null for none. */
	public static NewsSeverity fromCode(NotificationSeverity severity) {
		return severity == null ? null : values()[Math.min(severity.value, 2)];
	}
}
