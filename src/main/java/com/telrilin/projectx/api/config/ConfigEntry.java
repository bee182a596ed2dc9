package com.telrilin.projectx.api.config;

import com.telrilin.projectx.protocol.activity.Chapter;

/** A chapter's loaded config and the version of the files it was read from. */
public class ConfigEntry {
	public Chapter data;
	public int version;

	public ConfigEntry(Chapter data, int version) {
		this.data = data;
		this.version = version;
	}
}
