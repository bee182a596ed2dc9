/*
 * Sets up the puzzle minigame for a node: setData loads the PuzzleBoard from the node's resId and
 * then right away calls complete() on the PuzzleMiniGame service.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;

import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.autopsy.PuzzleBoard;

public final class MinigameStartOverlay extends HopaActor {
	private PuzzleBoard minigameView = ActorBuilders.ofIn(this, new PuzzleBoard()).fillParent().center().done();
	
	@Override
	public void setData(NodeInfo data) {
		NodeInfo nodeInfo = data; 
		super.setData(data);
		
		minigameView.loadBoard(nodeInfo.resId);
		
		AppCore.getService(PuzzleMiniGame.class).complete();
	}

}
