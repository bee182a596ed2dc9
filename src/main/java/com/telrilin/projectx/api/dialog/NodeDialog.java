/*
 * Dialog built from a DialogContext. accept stores the context, looks up its DialogActivity
 * through ChapterApi2 and makes this dialog the DialogQueue data source. Node lookups, the start
 * node and the title read from that activity and the key from the context, so accept must run
 * before any of them. Since accept already registered the data source, complete only completes the
 * queue.
 */
package com.telrilin.projectx.api.dialog;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;

public final class NodeDialog implements Consumer<DialogContext>, Dialog<DialogContext> {
	public DialogActivity node;
	public DialogContext data;

	@Override
	public final void accept(DialogContext obj) {
		data = obj;
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		node = chapterApi.findDialogActivity(obj.activityId);

		AppCore.getService(DialogQueue.class).dataSource = this;
	}

	@Override
	public final DialogNode findNode(String ref) {
		return DialogQueue.findById(ref, node.nodes);
	}

	@Override
	public final DialogNode getStartNode() {
		// the dialog is expected to have exactly one start node; the count is not enforced here
		DialogQueue.findFlaggedIndex(node.nodes);
		return DialogQueue.findFlagged(node.nodes);
	}

	@Override
	public final String getKey() {
		return data.id;
	}

	@Override
	public final String getTitle() {
		return node.resourceId;
	}

	@Override
	public final void complete() {
		// Does not set the data source again; accept already did.
		AppCore.getService(DialogQueue.class).complete();
	}
}
