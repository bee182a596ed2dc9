package cm.common.gdx.app;

/**
 * Empty lifecycle base; resize is final, so subclasses cannot react to it.
 */
public class NoopAppListener implements AppListener {

	@Override public void create() {}

	@Override public final void resize(int width, int height) {}

	@Override public void pause() {}

	@Override public void resume() {}

	@Override public void dispose() {}
}
