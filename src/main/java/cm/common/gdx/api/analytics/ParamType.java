package cm.common.gdx.api.analytics;

/** Value type of an event parameter (EventParam.getType); the project names no value. */
public enum ParamType {
}
