package cm.common.gdx.api.input;

import com.badlogic.gdx.f;

/**
 * Input processor that forwards events to registered processors.
 */
public interface InputDispatcher extends f {
	void addProcessor (f processor);

	/**
	 * Passing true requests single-touch input, and false allows multi-touch.
	 */
	void setSingleTouch (boolean only);

	void removeProcessor (f processor);
}
