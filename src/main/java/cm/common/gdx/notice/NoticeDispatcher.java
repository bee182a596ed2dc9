/*
 * Posts named events to registered listeners using pooled Notice objects. Each post takes a notice
 * from the shared static pool, sets its name and arguments, and hands it to each listener in turn.
 * The notice is then cleared and put back in the pool. Listeners must not keep a notice after
 * onNotice returns, because later posts from any dispatcher reuse the same object.
 */
package cm.common.gdx.notice;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ah;

public class NoticeDispatcher {
	
	/**
	 * NoticeHandler.unregister reads this to decide whether to check membership before removing a
	 * listener.
	 */
	static final boolean assertionsOff = !NoticeDispatcher.class.desiredAssertionStatus();
	
	/**
	 * Shared by all dispatchers; it is also the lock for pool access and for the lazy creation of
	 * consumers.
	 */
	static final a_2<Notice> noticePool = new a_2<Notice>(false, 8, Notice.class);
	
	protected ah<NoticeListener> consumers;
	
	public final void register(NoticeListener consumer) {
		// Double-checked creation, so concurrent first registrations build the listener list only
		// once.
		if(consumers==null) synchronized(noticePool) {
			if(consumers==null) consumers = new ah<NoticeListener>(8, NoticeListener.class);
		}
		
		// Runs only with assertions enabled, so without them a repeated registration is not
		// checked here.
		assert(!consumers.a(consumer, true)) : 
			"Dublicate consumer: " +consumer.getClass().getSimpleName()+
			" api: " +getClass().getSimpleName();
		
		consumers.a(consumer);
	}
	
	public final void post(String event) {
		// Returns before touching the pool when nothing is registered, so posting with no
		// listeners takes no notice.
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		dispatch(notice);
	}
	
	public final void postValue1(String event, Object value1) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		
		dispatch(notice);
	}
	
	public final void postValue2(String event, Object value1, Object value2) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		notice.args.a(value2);
		
		dispatch(notice);
	}
	
	public final void postValue3(String event, Object value1, Object value2, Object value3) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		notice.args.a(value2);
		notice.args.a(value3);
		
		dispatch(notice);
	}
	
	public final void postValue4(String event, Object value1, Object value2, Object value3, Object value4) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		notice.args.a(value2);
		notice.args.a(value3);
		notice.args.a(value4);
		
		dispatch(notice);
	}
	
	public final void postValue5(String event, Object value1, Object value2, Object value3, Object value4, Object value5) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		notice.args.a(value2);
		notice.args.a(value3);
		notice.args.a(value4);
		notice.args.a(value5);
		
		dispatch(notice);
	}
	
	public final void postValue6(String event, Object value1, Object value2, Object value3, Object value4, Object value5, Object value6) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		notice.args.a(value1);
		notice.args.a(value2);
		notice.args.a(value3);
		notice.args.a(value4);
		notice.args.a(value5);
		notice.args.a(value6);
		
		dispatch(notice);
	}
	
	/** Posts the event with any number of values, in argument order. */
	public final void fireNotice(String event, Object... values) {
		if( consumers==null || consumers.b<=0 ) return;
		
		Notice notice = findType(event);
		
		for(Object value : values) notice.args.a(value);
		
		dispatch(notice);
	}
	
	/** fireNotice under the names the services and screens call it by. */
	public final void fireEvent(String event, Object... values) { fireNotice(event, values); }
	public final void postEvent(String event, Object... values) { fireNotice(event, values); }
	public final void postValue(String event, Object... values) { fireNotice(event, values); }
	public final void sendNotice(String event) { post(event); }
	
	private void dispatch(Notice notice) {
		// The finally block returns the notice to the pool even when a listener throws; the
		// exception still propagates to the caller that posted.
		try {
			final NoticeListener[] listeners = consumers.h();
			// The count is read once before the loop, so listeners registered or removed during
			// delivery do not change how many entries are visited.
			final int count = consumers.b;
			for(int i=0; i < count; i++) {
				listeners[i].onNotice(notice);
			}
		} finally {
			consumers.i();
			releaseNotice(notice);
		}
	}
	
	private Notice findType(String type) {
		Notice notice;
		
		synchronized(noticePool) {
			// Falls back to a new Notice when the pool is empty or yields null.
			if(noticePool.b > 0) {
				notice = noticePool.b(0);
				if(notice==null) {
					notice = new Notice();
				}
			} else {
				notice = new Notice();
			}
		}
		
		assert(notice.args.b==0);
		
		// Name and dispatcher are set outside the lock because the notice has already left the
		// pool.
		notice.dispatcher = this;
		notice.name = type;
		
		return notice;
	}

	private static void releaseNotice(Notice nb) {
		// Clears both references before pooling, so a pooled notice holds no dispatcher or event
		// name.
		nb.dispatcher = null;
		nb.name = null;
		nb.args.d();
		synchronized(noticePool) {
			noticePool.a(nb);
		}
	}
	
	public static void clearPool() {
		noticePool.d();
	}
	
	public static String classTag(Class<?> c) {
		// For example, NoticeHandler.class gives "NoticeHandler:".
		return c.getSimpleName()+":";
	}

	/** The event-name prefix of a service: its class tag. */
	public static String getPrefix(Class<?> c) {
		return classTag(c);
	}
}
