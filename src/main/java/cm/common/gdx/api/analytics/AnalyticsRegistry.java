package cm.common.gdx.api.analytics;

import com.badlogic.gdx.utils.a_2;

/**
 * The analytics service, registered by the application under this class: keeps the sinks
 * (trackers) that tracked events are handed to.
 */
public class AnalyticsRegistry {
	public final a_2<AnalyticsSink> trackers = new a_2<AnalyticsSink>(false, 4, AnalyticsSink.class);

	/** Adds the sink and flushes it, so that it starts taking what it tracks. */
	public void addSink(AnalyticsSink sink) {
		trackers.a(sink);
		sink.flush();
	}
}
