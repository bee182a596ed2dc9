/*
 * Shows one option of a StoryDecisionActivity, chosen by selectedKey, which Slot.set writes and
 * provide returns. setData reads the actor, image or scene, and consequence text for that key from
 * the activity's maps. It puts the actor on the actorImage CharacterView, sets the leftMask image
 * and writes the consequence into descr_txt, so selectedKey must be set before setData. Clicking
 * btn_choose, or the key handled in setup on a selected view, marks the key's resource marker on
 * ResourceMarkerScreen.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSink;
import cm.common.gdx.builder.TextWriter;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.functional.Slot;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.impl.ResourceMarkerScreen;

public final class DecisionView extends NamedGroup<StoryDecisionActivity> implements TextSink, TextWriter, Slot {
    public String selectedKey;
    /**
     * Starts true and is recomputed in setData from whether an actor was found; setDisabled reuses
     * it, so the blur follows the actor and not the disabled flag.
     */
    private boolean hasActorImage = true;

    /**
     * Fetched when the view is constructed, so ChapterApi2 must already be registered with
     * AppCore.
     */
    ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

    @Override
    public final void set(Object key) {
        this.selectedKey = (String) key;
    }

    @Override
    public final Object provide() {
        return selectedKey;
    }

    @Override
    public final void write(CharSequence msg) {
        // descr_txt is set to an empty string first and then to msg.
        clearText("descr_txt");
        setText("descr_txt", msg);
    }

    @Override
    public final void accept(CharSequence msg) {}

    private void clearText(String name) { setText(name, ""); }

    /** Makes the named child take touches, or not. */
    private void setEnabled(String name, boolean enabled) {
        com.badlogic.gdx.scenes.scene2d.b child = findActor(name);
        if (child != null) child.a(enabled ? Touchable.enabled : Touchable.disabled);
    }

    /** Shows the actor on the named CharacterView. */
    private void setActor(String name, Actor actor) { ((CharacterView) findActor(name)).refresh(actor); }

    @Override
    public final void setup() {
        super.setup();
        final com.badlogic.gdx.scenes.scene2d.b button = findActor("btn_choose");
        // 66 is the Enter key
        com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), button, 66);
        button.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // A key with no marker does nothing, and the button stays touchable.
                String marker = model.markers.get(selectedKey);
                if (marker == null) {
                } else {
                    // The button is disabled so further clicks cannot mark again; setData turns it
                    // back on.
                    button.a(Touchable.disabled);
                    ((ResourceMarkerScreen) AppCore.getService(ScreenManager.class).getScreen(ResourceMarkerScreen.class)).markResource(marker);
                }
            }

            @Override
            public final boolean a(InputEvent event, int keycode) {
                boolean processed = false;
                // The key only fires the click path while AppContext is enabled and this view is
                // selected, using the same key code registered above; anything else goes to the
                // base handler.
                if (AppContext.instance.enabled) {
                    if (keycode == 66 && DecisionView.this.isSelected()) {
                        a(event);
                        processed = true;
                    }
                }
                return processed ? processed : super.a(event, keycode);
            }
        });

    }

    @Override
    public final void setDisabled(boolean disabled) {
        // btn_choose and descr_txt both take touches only while the view is not disabled.
        super.setDisabled(disabled);
        setBlurVisible(hasActorImage);
        setEnabled("btn_choose", !disabled);
        setEnabled("descr_txt", !disabled);

    }

    @Override
    public final void setData(StoryDecisionActivity model) {
        com.badlogic.gdx.scenes.scene2d.m.i(this);
        // Undoes the disabling done by a previous click, so the new option can be chosen.
        findActor("btn_choose").a(Touchable.enabled);
        super.setData(model);

        CharacterView actorImage = (CharacterView) findActor("actorImage");
        // A key with no actor entry, or a failed folder lookup, leaves actorData null, which turns
        // the blur off below.
        Actor actorData = chapterApi.findFolder(model.actors.get(selectedKey));
        // Only the LEFT mode key faces ONE; every other key faces ZERO. This is set before
        // setActor so an actor built there uses it.
        actorImage.viewDirection = DecisionComponent.DecisionMode.LEFT.key.equals(selectedKey) ? ToggleKind.ONE : ToggleKind.ZERO;
        setActor("actorImage", actorData);
        hideChild("actorMockImage");
        if (ScreenSize.ultraWide) actorImage.h(0.8f);

        hasActorImage = actorData != null;
        setBlurVisible(hasActorImage);

        actorImage.zoomIn(null);

        MaskedImageItem left = (MaskedImageItem) findActor("leftMask");
        String image = this.model.images.get(selectedKey);
        // With an image, e.g. chapter "c1" and image "room", the id becomes "c1-backgrounds>room".
        // Otherwise the d_5 of the key's scene dialog is used.
        if (!StringUtils.isEmpty(image)) {
            image = TextBuilder.get().concat(chapterApi.getChapterId(), "-backgrounds>", image);
        } else {
            image = SceneLoader.loadScene(this.model.scenes.get(selectedKey)).findDialog().d_5;
        }
        left.setImage(image);
        String locKey = model.texts.get(selectedKey);
        chapterApi.getLocalizedText(null, locKey);
        String conseq = model.consequences.get(selectedKey);
        // The consequence text, localized, is what descr_txt shows.
        write(chapterApi.getLocalizedText(null, conseq));
    }

    private void setBlurVisible(boolean visible) {((BlurGroup) findActor("leftBlur")).setEnabled(visible);}
}
