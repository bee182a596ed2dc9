/*
 * Callback for posted notices; the notice is pooled and reused after the callback returns.
 */
package cm.common.gdx.notice;

public interface NoticeListener {
	
	void onNotice(Notice notice);
	
}
