/*
 * Dialog over an interrogation activity that exposes only nodes whose dock equals the current
 * stage. accept stores the activity and refilters with the current stage, and setStage refilters
 * the same list, so nodes follows both the latest stage and the latest data. The start node is
 * taken from the filtered nodes, while findNode searches all nodes of the activity. complete sets
 * this dialog as the DialogQueue data source before completing.
 */
package com.telrilin.projectx.api.dialog;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;

import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;

import java.util.ArrayList;

public final class ChapterDialog implements Dialog<InterrogationActivity> {
	private InterrogationActivity dialogData;

	/* nodes filtered by stage */
	int stage = 0;
	ArrayList<DialogNode> nodes = new ArrayList<DialogNode>();
	ArrayFilter<DialogNode> nodeFilter = new ArrayFilter<DialogNode>() {
		@Override
		public boolean test(DialogNode consumer, int index) {
			return consumer.dock == stage;
		}
	};

	private DialogQueue dialogService = AppCore.getService(DialogQueue.class);

	public final void setStage(int stageIndex) {
		stage = stageIndex;
		// Cleared even without data, so nodes from an earlier stage never remain.
		nodes.clear();
		if (dialogData != null) {
			ArrayOps.filter(dialogData.nodes, nodes, nodeFilter);
		}
	}

	// ----------------------------------------------
	@Override
	public final void accept(InterrogationActivity obj) {
		dialogData = obj;
		// Reapplies the current stage, 0 unless setStage changed it, to the new data.
		setStage(stage);
	}

	@Override
	public final void complete() {
		DialogQueue dialogService = this.dialogService;
		dialogService.dataSource = this;
		dialogService.complete();
	}

	@Override
	public final String getTitle() {
		return dialogData.resourceId;
	}

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final DialogNode findNode(String ref) {
		return DialogQueue.findById(ref, dialogData.nodes);
	}

	@Override
	public final DialogNode getStartNode() {
		return DialogQueue.findFlagged(nodes);
	}
}
