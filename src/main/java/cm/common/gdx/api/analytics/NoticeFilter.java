/*
 * Decides whether a given Notice is accepted.
 */
package cm.common.gdx.api.analytics;

import cm.common.gdx.notice.Notice;

public interface NoticeFilter {
	boolean accepts(Notice notice);
}
