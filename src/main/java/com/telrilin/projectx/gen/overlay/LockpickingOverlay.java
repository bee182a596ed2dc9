/*
 * Starts the lockpicking minigame for a node. setData looks up the node's LOCKPICKING context
 * through ChapterApi2 and resolves the activity whose id is that context's primary text. It hands
 * both to LockpickingApi, resets it and then loads the component by the node's resId. setScale
 * goes to the component's "progress" value instead of the actor's scale.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ScaleSetter;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;
import com.telrilin.projectx.screen.components.autopsy.LockpickComponent;

public final class LockpickingOverlay extends HopaActor implements ScaleSetter {
	private LockpickComponent lockpickingView = ActorBuilders.ofIn(this, new LockpickComponent()).fillParent().center().done();	
	

	@Override
	public void setData(NodeInfo data) {
		NodeInfo nodeInfo = data; 
		super.setData(data);
		// The cast throws ClassCastException unless the context is a LockPickingContext; the same
		// lookup is repeated two lines down for the activity id.
		LockPickingContext context = (LockPickingContext)AppCore.getService(ChapterApi2.class).getContext(nodeInfo.image, GateType.LOCKPICKING);
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		LockPickingActivity activity = (LockPickingActivity)chapterApi.findEntityById(ProtocolFieldExtractor.getPrimaryText(chapterApi.getContext(nodeInfo.image, GateType.LOCKPICKING)));
		AppCore.getService(LockpickingApi.class).setLockData(context, activity);
		AppCore.getService(LockpickingApi.class).reset();
		lockpickingView.loadMinigame(nodeInfo.resId);
	}

	@Override
	public void setScale(float scale) {
		lockpickingView.setProgress("progress", scale);
	}

}
