package com.telrilin.projectx.api.validation.operation;

import com.telrilin.projectx.api.validation.action.ActionData;

/** One change an action made, sent with the action. */
public class Operation {
	public OperationType type;
	public ActionData data;

	@Override
	public String toString() {
		return type + ": " + data;
	}
}
