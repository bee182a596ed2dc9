package cm.common.gdx.app;

/**
 * Interface for application components that need to initialize after registration.
 */
public interface Setup {

	/**
	 * Execute initialization tasks required to bring the component to a ready state.
	 */
	void setup();

	final class SetupHelper {
		/**
		 * Calls setup only on a Setup. Any other object, including null, is ignored.
		 */
		public static void runSetup(Object object) {
			if (object instanceof Setup) ((Setup) object).setup();
		}
	}

}
