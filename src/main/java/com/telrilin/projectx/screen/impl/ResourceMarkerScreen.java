/*
 * Shows a DecisionHudComponent for a story decision and acts as its own controller. accept stores
 * the StoryDecisionContext and hands it to the panel. markResource then adds one of the given
 * marker for the decision id, finishes the activity and pops the screen.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.screen.components.DecisionHudComponent;

public class ResourceMarkerScreen extends AbstractChapterScreen implements Consumer {
    DecisionHudComponent panel = ActorBuilders.ofIn(this, new DecisionHudComponent()).h();
    
    @Override
    public void accept(Object o) {
        // Only a StoryDecisionContext is accepted. data is set before the panel gets the model.
        StoryDecisionContext context = (StoryDecisionContext) o;
        this.data = context;
        panel.setData(context);
    }
    
    @Override
    protected Consumer getController() {
        return this;
    }
    
    /** mark the current decision with the given marker */
    public void markResource(String marker) {
        // Before accept has run, data is null and the call does nothing.
        if (data != null) {
            Resource.MARKER.add(marker, 1, ((StoryDecisionContext) data).id);
            AppCore.getService(ChapterApi2.class).finishActivity();
            AppCore.getService(ScreenManager.class).popScreen();
        }
    }

}
