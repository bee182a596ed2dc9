package com.telrilin.projectx.api.chapter;

import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.HogContext;

/** Finds the replayable (challenge) hidden-object contexts of a chapter. */
final class HogContextLookup {
	private HogContextLookup() {
	}

	/** The chapter's challenge context with that id, or null. */
	static HogContext findGrindHog(Chapter chapter, String contextId) {
		if (chapter.challengeHogsContexts == null) return null;
		for (HogContext hog : chapter.challengeHogsContexts) {
			if (hog.contextId.equals(contextId)) return hog;
		}
		return null;
	}
}
