package cm.common.gdx.app;

import cm.common.gdx.notice.NoticeHandler;

/**
 * A notice handler that also receives application lifecycle events and releases its dispatcher on dispose.
 */

public class NoticeAppListener extends NoticeHandler implements AppListener {

	@Override public void create() {}

	@Override public void resize(int width, int height) {}

	@Override public void pause() {}

	@Override public void resume() {}

	/**
	 * Only dispose does anything. A listener without a dispatcher disposes without error.
	 */
	@Override public void dispose() {
		if (consumers != null) consumers.d();
	}

}
