/*
 * Filters incoming notices by event name, and optionally by a value at an index, before passing
 * the matches to the overridable deliver hook.
 */
package cm.common.gdx.notice;

public class NamedNoticeSubscriber extends NoticeSubscriber {
	
	private String eventName;
	
	private Notice.ICheck check;
	
	private Object value;
	
	private int valueIndex = -1;
	
	public NamedNoticeSubscriber(Class<?> noticeType, String eventName) {
		super(noticeType);
		this.eventName = eventName;
		valueIndex = -1;
	}
	
	public NamedNoticeSubscriber(Class<?> noticeType) {
		this(noticeType, null);
	}
	
	@Override
	public final void onNotice(Notice notice) {
		// A null eventName lets every notice through; with valueIndex below zero, only the name is
		// compared.
		if(eventName==null || 
				(valueIndex >= 0 ?
						notice.matches(eventName, value, check, valueIndex):
							notice.matches(eventName)) ) deliver(notice);
	}
	
	protected void deliver(Notice notice) {
		/** OVERRIDE */
	}
	
}
