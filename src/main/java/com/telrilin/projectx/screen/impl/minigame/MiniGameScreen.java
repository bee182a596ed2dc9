/*
 * Runs the autopsy minigame screen, with the AutopsyApi service serving both as the controller and
 * as the source of the activity definition. The constructor adds AutopsyApi notices. onNotice
 * answers tool_found by queueing the hint or joke tasks on the HUD scene, and answers the pause
 * events by switching whether the overlay takes touches. The result image, description and HUD
 * text all read the service's current definition and localize it under the chapter id.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.telrilin.projectx.api.minigames.AutopsyApi;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.api.minigames.scope.AutopsyItem;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.screen.components.autopsy.AutopsyHud;
import com.telrilin.projectx.screen.components.autopsy.AutopsyScene;

public class MiniGameScreen extends MiniGameScreen2 {
    /**
     * Both actors are built and centered as field initializers, before the constructor body runs,
     * which is why setupScene has nothing left to add.
     */
    private AutopsyScene overlay = ActorBuilders.ofIn(this, new AutopsyScene()).align(CreateHelper.Align.CENTER).build();
    private AutopsyHud toolPanel = ActorBuilders.ofIn(this, new AutopsyHud()).align(CreateHelper.Align.CENTER).build();

    @Override
    protected final Consumer getController() {
        return getMiniGameApi();
    }

    public MiniGameScreen() {
        addNoticeTypes(new Class[]{AutopsyApi.class});
    }

    @Override
    protected final void setupScene() {
    }

    /**
     * Fetched from AppCore on each call rather than kept in a field.
     */
    private static AutopsyApi getMiniGameApi() {
        return AppCore.getService(AutopsyApi.class);
    }

    @Override
    public final void onNotice(final Notice notice) {
        super.onNotice(notice);
        if (notice.is("tool_found")) {
            AutopsyHud panel = toolPanel;
            AutopsyItem tool = (AutopsyItem) notice.arg(0);
            panel.scene.j();
            // A non-null tool is a find and queues only itemHintTask; null is a miss.
            if (tool != null) {
                panel.scene.a(b.b(panel.itemHintTask));
            } else {
                // show the miss feedback, then reset it after two seconds
                panel.scene.a(b.b(panel.jokeTask));
                panel.scene.a(b.a(2.0F, b.b(panel.itemHintTask)));
            }
        } else if (notice.is(MiniGameApi.PAUSE_EVENT)) {
            // While paused the overlay ignores touches, and UNPAUSE_EVENT turns them back on.
            overlay.a(Touchable.disabled);
        } else if (notice.is(MiniGameApi.UNPAUSE_EVENT)) {
            overlay.a(Touchable.enabled);
        }
    }

    @Override
    protected final String getMiniGameId() {
        return getMiniGameApi().definition.resultImage;
    }

    @Override
    protected final String getDescription() {
        final AutopsyActivity definition = getMiniGameApi().definition;
        return Localization.getString(chapterApi.getChapterId(), definition.resultText);
    }

    @Override
    protected final String getHudText() {
        final AutopsyActivity definition = getMiniGameApi().definition;
        // A missing hudText gives an empty string, not null.
        return definition.hudText == null ? "" : Localization.getString(chapterApi.getChapterId(), definition.hudText);
    }
}
