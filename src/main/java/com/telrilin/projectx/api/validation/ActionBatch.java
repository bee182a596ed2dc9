package com.telrilin.projectx.api.validation;

/**
 * How the queued actions are numbered: name is the player (app id) the numbers belong to and
 * version the index that the first queued action is sent under.
 */
public final class ActionBatch {
	public final String name;
	public int version;

	public ActionBatch(String name, int version) {
		this.name = name;
		this.version = version;
	}

	@Override
	public String toString() {
		return name + "#" + version;
	}
}
