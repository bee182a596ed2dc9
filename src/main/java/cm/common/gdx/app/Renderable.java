package cm.common.gdx.app;

/**
 * Per-frame callback that AppHolder calls with the frame delta.
 */
public interface Renderable {

	void render(float deltaSeconds);

}
