/*
 * Receives tracked events as a category with parameter values, and can be flushed.
 */
package cm.common.gdx.api.analytics;

import java.util.Map;

public interface AnalyticsSink {
	void trackEvent(String category, Map<EventParam, String> params);

	void flush();
}
