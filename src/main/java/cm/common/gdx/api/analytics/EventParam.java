package cm.common.gdx.api.analytics;

public interface EventParam {

	/** Value type of the parameter. */
	ParamType getType();

	/** Name of the event parameter. **/
	String getName();
	
	/**
	 * Numeric position of the parameter, next to its name and type.
	 */
	int getIndex();
}
