/*
 * Maps a Notice to an int; EventTracker's indexers return one plus an enum parameter's ordinal.
 */
package cm.common.gdx.api.analytics;

import cm.common.gdx.notice.Notice;

public interface NoticeIndexer {

	int indexOf(Notice notice);
}
