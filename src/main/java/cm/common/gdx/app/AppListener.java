/*
 * Lifecycle callbacks that AppHolder forwards to registered objects.
 */
package cm.common.gdx.app;

public interface AppListener {

	void create();

	void resize(int width, int height);

	void dispose();

	void resume();

	void pause();

}
