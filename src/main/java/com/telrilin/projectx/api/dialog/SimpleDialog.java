/*
 * Dialog for an OpenScreenContext. accept stores the context, keeps the node list of its dialog
 * activity from ChapterApi2 and makes this dialog the DialogQueue data source. Unlike the other
 * dialogs, findNode matches nodes by key rather than id, and there is no title. Every getter
 * except getTitle needs accept to have run first.
 */
package com.telrilin.projectx.api.dialog;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;

import java.util.List;

public final class SimpleDialog implements Consumer<OpenScreenContext>, Dialog<OpenScreenContext> {
	OpenScreenContext data;
	List<DialogNode> nodes;

	@Override
	public final void complete() {
		AppCore.getService(DialogQueue.class).complete();
	}

	@Override
	public final DialogNode findNode(String ref) {
		return DialogQueue.findByKey(ref, nodes);
	}

	@Override
	public final String getKey() {
		return data.id;
	}

	@Override
	public final DialogNode getStartNode() {
		return DialogQueue.findFlagged(nodes);
	}

	@Override
	public final String getTitle() {
		return null;
	}

	@Override
	public final void accept(OpenScreenContext obj) {
		data = obj;
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		nodes = chapterApi.findDialogActivity(obj.activityId).nodes;

		DialogQueue dialogService = AppCore.getService(DialogQueue.class);
		dialogService.dataSource = this;
	}
}
