package cm.common.gdx.app;

/**
 * Callback invoked once every registered {@link Setup} has run.
 *
 * @see Setup
 */
public interface SetupDoneListener {

	/**
	 * Runs after every Setup.setup call, and only if none of them threw.
	 */
	void setupDone();

}
