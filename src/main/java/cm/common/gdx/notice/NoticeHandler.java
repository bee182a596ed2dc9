/*
 * Base for services that both post notices and listen to them. Static helpers look up a dispatcher
 * service by class through AppCore and add or remove a listener there.
 */
package cm.common.gdx.notice;

import cm.common.gdx.app.AppCore;
import cm.common.util.array.ArrayUtils;

public class NoticeHandler extends NoticeDispatcher implements NoticeListener {
	
	static final boolean assertionsDisabled = !NoticeHandler.class.desiredAssertionStatus();
		
	@Override
	public void onNotice(Notice notice) {
		/**OVERRIDE*/
	}
	
	/**Common using*/
	public static final void registerAll(NoticeListener consumer, Class<?> ... types) {
		
		// A duplicate type would register the same consumer twice on one dispatcher, which
		// register's own assertion rejects.
		assert(ArrayUtils.isUnique(types)) : "Not unique element: "+ArrayUtils.findDuplicate(types);
		
		for(Class<?> c : types) {
			// The cast throws ClassCastException when the service for c is not a NoticeDispatcher.
			NoticeDispatcher dispatcher = (NoticeDispatcher) AppCore.getService(c);
			dispatcher.register(consumer);
		}
	}
	
	public static void register(NoticeListener consumer, Class<?> type) {
		NoticeDispatcher dispatcher = (NoticeDispatcher) AppCore.getService(type);
		dispatcher.register(consumer);
	}
	
	public static void unregister(NoticeListener consumer, Class<?> type) {
		NoticeDispatcher dispatcher = (NoticeDispatcher) AppCore.getService(type);
		
		// With assertions enabled, removing a listener that was never registered fails here.
		if(!assertionsOff && !dispatcher.consumers.a(consumer, true)) {
			throw new AssertionError();
		}
		
		dispatcher.consumers.c(consumer, true);
	}
	
	private Class<?>[] noticeTypes;
	
	/**Internal using*/
	protected final void registerTypes(Class<?> ... types) {
		// The type list is kept only when assertions are enabled.
		if(!assertionsDisabled) {
			this.noticeTypes = types;
		}
		registerAll(this, types);
	}
	
	protected final void registerType(Class<?> type) {
		if(!assertionsDisabled) {
			this.noticeTypes = ArrayUtils.asArray(new Class<?>[]{type});
		}
		register(this, type);
	}
	
	@Override
	public String toString() {
		return getClass().getSimpleName()+" NoticeHandler";
	}
	
}
