// Stand-in for the Android support library's NotificationCompat (y) and its Builder (y.d): builds a
// platform Notification from the builder's fields.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public final class y {
	/** The notification's extras. */
	public static Bundle a(Notification notification) {
		return notification.extras;
	}

	public static final class d {
		final Context context;
		final String channelId;
		CharSequence title, text, ticker;
		long when;
		int smallIcon;
		boolean autoCancel;
		/** Content intent. */
		public PendingIntent e;
		/** The notification whose fields (contentView) the build carries over. */
		public final Notification M = new Notification();

		public d(Context context, String channelId) {
			this.context = context;
			this.channelId = channelId;
		}

		/** Content title. */
		public d a(CharSequence title) {
			this.title = title;
			return this;
		}

		/** Content text. */
		public d b(CharSequence text) {
			this.text = text;
			return this;
		}

		/** Ticker text. */
		public d c(CharSequence ticker) {
			this.ticker = ticker;
			return this;
		}

		/** Time stamp. */
		public d a(long when) {
			this.when = when;
			return this;
		}

		/** Cancels the notification when it is tapped. */
		public d a() {
			autoCancel = true;
			return this;
		}

		/** Small icon resource. */
		public d a(int smallIcon) {
			this.smallIcon = smallIcon;
			return this;
		}

		/** Builds the notification. */
		public Notification b() {
			Notification.Builder builder = new Notification.Builder(context, channelId).setContentTitle(title).setContentText(text)
					.setTicker(ticker).setWhen(when).setContentIntent(e).setAutoCancel(autoCancel);
			if (smallIcon != 0) builder.setSmallIcon(smallIcon);
			if (M.contentView != null) builder.setCustomContentView(M.contentView);
			return builder.build();
		}
	}
}
