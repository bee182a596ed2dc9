// Stand-in for the Android support library's NotificationManagerCompat (ab): posts through the platform
// NotificationManager (b). Side-channel tasks (a, b) go to notification listener services, of which this
// device has none, so they are dropped as the library does then.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class ab {
	/** Side-channel task for a package; alone, it cancels all of the package's notifications. */
	public static class a {
		final String packageName;

		public a(String packageName) {
			this.packageName = packageName;
		}
	}

	/** Side-channel task that posts one notification. */
	public static final class b extends a {
		final int id;
		final Notification notification;

		public b(String packageName, int id, Notification notification) {
			super(packageName);
			this.id = id;
			this.notification = notification;
		}
	}

	public final Context a_4;
	public final NotificationManager b;

	private ab(Context context) {
		a_4 = context;
		b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static ab a(Context context) {
		return new ab(context);
	}

	/** Hands a task to the side channel: no listener service is installed, so nothing receives it. */
	public void a(a task) {
	}
}
