/*
 * Listener that registers itself with the service for its notice type as soon as it is built.
 */
package cm.common.gdx.notice;

public class NoticeSubscriber implements NoticeListener {
	
	private boolean attached = false;
	
	protected final Class<?> noticeType;
	
	public NoticeSubscriber(Class<?> noticeType) {
		this.noticeType = noticeType;
		attach();
	}
	
	public final void attach() {
		// The flag turns repeated attach or detach calls into no-ops.
		if(!attached) {
			NoticeHandler.register(this, noticeType);
			attached = true;
		}
	}
	
	public final void detach() {
		if(attached) {
			NoticeHandler.unregister(this, noticeType);
			attached = false;
		}
	}

	@Override
	public void onNotice(Notice notice) {
		/**OVERRIDE*/
	}
	
}
