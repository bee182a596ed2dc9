/*
 * Reacts to notices through AnalyticsBase and keeps a string-keyed store obtained from the
 * ObjectRegistry. setup attaches that store and, if setTrackedClasses ran first, calls listen with
 * those classes. From then on, every notice that reaches onNotice marks the store dirty. markOnce
 * and keyFilter use the same store to tell whether a key is new. The static functions and indexers
 * turn notice parameters into numbers: an Indexed value's index, an enum ordinal, or one plus an
 * enum parameter's ordinal.
 */
package cm.common.gdx.api.analytics;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.serial.StringKeyStorable;
import cm.common.util.Callbacks;
import cm.common.util.uuid.Indexed;

public class EventTracker extends AnalyticsBase implements Setup {
	
	protected static final Callbacks.Function<Object, Object> boxedUnwrapper = new Callbacks.Function<Object, Object>() {
		@Override public final Object apply(Object value) {
			assert value instanceof Indexed;
			return ((Indexed)value).index();
		}
	}; 
	
	protected static final Callbacks.Function<Object, Object> enumOrdinal = new Callbacks.Function<Object, Object>() {
		final int offset = 0;
		@Override
		public final Object apply(Object value) {
			// With assertions off, a non-enum value gives null instead of failing. The offset is
			// 0, so the result equals the ordinal.
			assert value.getClass().isEnum() : " " + value;
			return value.getClass().isEnum() ? ((Enum<?>)value).ordinal() + offset : null;
		}
	}; 
	
	protected static final Callbacks.Function<Object, Object> enumOrdinalAlt = new Callbacks.Function<Object, Object>() {
		final int offset = 0;
		@Override
		public final Object apply(Object value) {
			assert value.getClass().isEnum() : " " + value;
			return value.getClass().isEnum() ? ((Enum<?>)value).ordinal() + offset : null;
		}
	}; 
	
	/**
	 * Adds one to the ordinal of parameter 0, so the first constant maps to 1 and 0 is never
	 * produced; for example, ordinal 2 gives 3. The parameter must be an enum or the cast fails.
	 */
	protected static NoticeIndexer firstParamIndex = new NoticeIndexer() {
		@Override public final int indexOf(Notice notice) {
			return 1 + ((Enum<?>)notice.getParam(0)).ordinal();
		}
	};
	
	/**
	 * Works like firstParamIndex but reads parameter 1.
	 */
	protected static NoticeIndexer secondParamIndex = new NoticeIndexer() {
		@Override public final int indexOf(Notice notice) {
			return 1 + ((Enum<?>)notice.getParam(1)).ordinal();
		}
	};
	
	
	
	@Override
	protected final void onNotice(Notice notice) {
		super.onNotice(notice);
		// prefs is assigned in setup, so setup must run before any notice arrives here.
		prefs.markDirty();
	}


	protected StringKeyStorable prefs;
	
	@Override public void setup() {
		prefs = AppCore.getService(ObjectRegistry.class).attach(new StringKeyStorable("fnm.bndr"));
		
		// trackedClasses stays null unless setTrackedClasses ran before setup, and in that case
		// listen is never called.
		if (trackedClasses==null){
			return;
		} 
		listen(trackedClasses);
	}
	
	
	/**
	 * Has an effect only when called before setup, which is the one place the classes are read.
	 */
	protected final void setTrackedClasses(Class<?>...classes) {
		this.trackedClasses = classes;
	}
	
	protected Class<?>[] trackedClasses;
	
	private Callbacks.IndexedPredicate<Notice, String> keyFilter = new Callbacks.IndexedPredicate() {
		@Override
		public final boolean testValue(Object value) {
			String key = (String) value;
			return markOnce(key);
		}
	}; 
	
	/** Returns true only the first time the key is seen, and remembers it. */
	protected final boolean markOnce(String key) {
		boolean fresh = false;
		// Any stored value other than 0 counts as seen. For example, a new key reads the default
		// 0, gets 1 stored and returns true; every later call reads 1 and returns false.
		Byte value = prefs.getOrDefault(key, (byte)0);
		if (value==0) {
			prefs.put(key, (byte)1);
			fresh = true;
		} 
		return fresh;
	}
}
