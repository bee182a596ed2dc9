/*
 * Starts a finding-clues mini-game. ChapterApi2 supplies the FindingCluesContext for node.image,
 * FindingCluesApi accepts it and is then reset, and node.resId goes to a ClueBoard that fills this
 * actor.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.FindingCluesApi;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.FindingCluesContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.screen.components.autopsy.ClueBoard;

public final class MinigameStartScreenB extends HopaActor {
    // widgets
    private ClueBoard statusView;

    {
        // Created in the instance initialiser, so statusView is ready before setData runs.
        statusView = ActorBuilders.ofIn(this, new ClueBoard()).fillParent().center().done();
    }

    @Override
    public void setData(NodeInfo data) {
        final NodeInfo node = data;
        super.setData(node);

        // ClassCastException if ChapterApi2 returns a context that is not a FindingCluesContext.
        FindingCluesContext context = (FindingCluesContext) AppCore.getService(ChapterApi2.class).getContext(node.image, GateType.FINDING_CLUES);

        AppCore.getService(FindingCluesApi.class).accept(context);
        AppCore.getService(FindingCluesApi.class).reset();

        statusView.b(node.resId);
    }
}
