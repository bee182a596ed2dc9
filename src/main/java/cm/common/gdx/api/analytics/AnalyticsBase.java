package cm.common.gdx.api.analytics;

import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.notice.NoticeListener;
import cm.common.util.Callbacks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the notices of the services it listens to into analytics events: a notice name mapped
 * with map() becomes an event handed to every sink, its parameters read from the notice's
 * arguments.
 */
public abstract class AnalyticsBase extends AnalyticsRegistry {
	private final HashMap<String, Mapping> mappings = new HashMap<String, Mapping>();
	private final NoticeListener listener = new NoticeListener() {
		@Override public void onNotice(Notice notice) {
			AnalyticsBase.this.onNotice(notice);
		}
	};

	/** Listens to the notices of the services registered under the given classes. */
	protected final void listen(Class<?>... types) {
		NoticeHandler.registerAll(listener, types);
	}

	/** Maps the notice to the event; add its parameters to the returned mapping. */
	protected final Mapping map(String notice, String event) {
		Mapping mapping = new Mapping(event);
		mappings.put(notice, mapping);
		return mapping;
	}

	/** Tracks the mapped event of the notice, if it has one. */
	protected void onNotice(Notice notice) {
		Mapping mapping = mappings.get(notice.name);
		if (mapping == null) return;
		Map<EventParam, String> values = new LinkedHashMap<EventParam, String>();
		for (Map.Entry<EventParam, Param> entry : mapping.params.entrySet()) {
			Param param = entry.getValue();
			Object value = param.arg < notice.args.b ? notice.args.a(param.arg) : null;
			if (value != null && param.convert != null) value = param.convert.apply(value);
			if (value != null) values.put(entry.getKey(), String.valueOf(value));
		}
		track(mapping.event, values);
	}

	/** Hands the event to every sink. */
	public final void track(String event, Map<EventParam, String> params) {
		for (int i = 0; i < trackers.b; i++) trackers.a(i).trackEvent(event, params);
	}

	public static final class Mapping {
		final String event;
		final LinkedHashMap<EventParam, Param> params = new LinkedHashMap<EventParam, Param>();

		Mapping(String event) {
			this.event = event;
		}

		/** The parameter's value is the notice's argument arg, passed through convert when given. */
		public Mapping param(EventParam param, int arg, Callbacks.Function<Object, Object> convert) {
			params.put(param, new Param(arg, convert));
			return this;
		}
	}

	private static final class Param {
		final int arg;
		final Callbacks.Function<Object, Object> convert;

		Param(int arg, Callbacks.Function<Object, Object> convert) {
			this.arg = arg;
			this.convert = convert;
		}
	}
}
