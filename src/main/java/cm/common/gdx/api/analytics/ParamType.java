package cm.common.gdx.api.analytics;

/** Value type of an event parameter (EventParam.getType). */
public enum ParamType {
	TEXT, NUMBER
}
