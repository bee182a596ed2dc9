package com.telrilin.projectx.shared.client;

/** Error codes that the game's server puts in TProjectXException.code. */
public enum Errors {
	UNKNOWN_ERROR(0), USER_SESSION_KILLED(1), USER_BANNED(2), CHANGE_USER_REQUIRED(3),
	BAD_GOOGLE_PRODUCT_DATA(4), INVALID_SIGNATURE(5), ALREADY_PURCHASED(6);

	public final int code;

	Errors(int code) {
		this.code = code;
	}
}
