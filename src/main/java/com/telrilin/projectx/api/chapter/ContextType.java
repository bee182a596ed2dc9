package com.telrilin.projectx.api.chapter;

/**
 * Where an activity context belongs, as its id tells ("ch0.hog.story.attic"): a story context
 * comes once in the story, a grind context can be replayed.
 */
enum ContextType {
	STORY, GRIND;

	/** The type named by an id's third part; null for another name. */
	static ContextType fromName(String name) {
		for (ContextType type : values()) {
			if (type.name().equalsIgnoreCase(name)) return type;
		}
		return null;
	}
}
