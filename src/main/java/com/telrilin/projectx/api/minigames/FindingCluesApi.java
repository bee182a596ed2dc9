/*
 * Holds the context and activity for a clue-finding mini game. accept keeps the given
 * FindingCluesContext and looks up its FindingCluesActivity through ChapterApi2; when passed null
 * it uses the built-in default context and activity instead.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Renderable;
import cm.common.util.functional.Consumer;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.screen.components.Completable;

public class FindingCluesApi extends MiniGameApi implements Renderable, Consumer<FindingCluesContext>, Completable {
	public static final FindingCluesContext defaultContext = new FindingCluesContext("findings_clues_context", "finding_clues_activity");
	public static final FindingCluesActivity defaultActivity = new FindingCluesActivity("finding_clues_activity", "ch2.minigame.finding_clues");
	private FindingCluesContext context;

	public FindingCluesActivity activity;

	@Override
	public final void accept(FindingCluesContext context) {
		// Both fields branch on the same null test, so a null argument gives the matching default
		// pair, never a mix of default and looked-up values.
		this.context = (null != context) ? context : defaultContext;
		this.activity = (null != context) ? AppCore.getService(ChapterApi2.class).findFindingCluesActivity(context.activityId) : defaultActivity;
	}

	/**
	 * Only the exact, case-sensitive string "clue" counts, and null gives false.
	 */
	public static boolean isClue(String id) {
		return "clue".equals(id);
	}

	@Override
	public final String getId() {
		return context.id;
	}

	@Override
	public final GateType getType() {
		return GateType.FINDING_CLUES;
	}
}
