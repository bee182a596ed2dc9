package com.telrilin.projectx.api.validation.action;

/**
 * What a CustomizationAction changed, one kind per customization operation (ChangeName,
 * ChangeGender, CustomizationItem). The ordinal is saved.
 */
public enum CustomizationChange {
	NAME, GENDER, ITEMS
}
