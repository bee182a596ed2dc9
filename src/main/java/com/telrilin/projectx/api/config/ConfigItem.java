/*
 * A plain holder with a single public name field.
 */
package com.telrilin.projectx.api.config;

public class ConfigItem {
	public String name;
}
