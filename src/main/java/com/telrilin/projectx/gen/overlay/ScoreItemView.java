/*
 * Fills one ranking row from a SocialValue: setup finds the labels and images, setData loads the
 * avatar and writes name and formatted score, setIndex writes the position and setSelected
 * switches the row's highlight. The avatar comes through avatarSlot when socialApi can load it,
 * otherwise from the spine character view. setup must run before the other methods, which use the
 * fields it fills.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.screen.components.hog.SocialValue;

public final class ScoreItemView extends NamedGroup<SocialValue> implements cm.common.util.array.IndexListener {
    private com.badlogic.gdx.scenes.scene2d.ui.f positionLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.f nameLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.f scoreLabel;
    private com.badlogic.gdx.scenes.scene2d.ui.e selectionImage;
    private com.badlogic.gdx.scenes.scene2d.ui.e avatarHolder;
    private CharacterView2 spineAvatar;
    public com.badlogic.gdx.scenes.scene2d.ui.e bgImage;
    /**
     * Label value used for the unselected state; taken from the name label in setup and 1 until
     * then.
     */
    private float dimAlpha = 1f;

    cm.common.gdx.api.assets.AssetCacheApi lookupApi = cm.common.gdx.app.AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class);
    com.telrilin.projectx.api.social.SocialApi socialApi = cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.api.social.SocialApi.class);

    /**
     * Built once from the base class for the avatar holder and passed to every loadAvatar call.
     */
    private final cm.common.util.Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i> avatarSlot = createSlot("item_avatar_holder");

    @Override
    public final void setup() {
        super.setup();
        positionLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("item_position");
        nameLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("item_name");
        resetChild("item_name");
        scoreLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("item_score");
        dimAlpha = nameLabel.A.a;
        // image
        bgImage = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("item_bg");
        selectionImage = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("item_selection");

        // avatar
        avatarHolder = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("item_avatar_holder");
        applyChange("item_avatar_holder", com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.g());
        applyChange("item_avatar_holder", com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.a("base-main>pic-avatar"));
        applyChange("item_avatar_holder", com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.c());
        spineAvatar = (CharacterView2) findActor("item_spine_avatar");
    }

    @Override
    public final void setData(SocialValue socialValue) {
        super.setData(socialValue);
        com.badlogic.gdx.scenes.scene2d.m.a(false, avatarHolder, spineAvatar);
        setScaling("item_avatar_holder", com.badlogic.gdx.utils.Scaling.fit);
        // When loadAvatar returns false the spine view shows with no partner, facing LEFT; when it
        // returns true, nothing more is done here.
        if (!socialApi.loadAvatar(socialValue.socialType, socialValue.socialId, avatarSlot)) {
            spineAvatar.setItem((com.telrilin.projectx.model.player.Partner) null, com.telrilin.projectx.model.player.CustomizationApi.ViewDirection.LEFT);
            spineAvatar.setSpineVisible(true);
        }
        setText("item_name", socialApi.getName(socialValue.socialType, socialValue.socialId));
        scoreLabel.a(com.telrilin.projectx.l10n.Localization.formatNumber(socialValue.value));
    }

    @Override
    public final void setIndex(int index) {
        // The index is passed without any offset, so index 0 is handed over as 0.
        positionLabel.a(index);
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        selectionImage.b(selected);
        bgImage.b(!selected);
        // Selection passes 1 for both labels and deselection passes dimAlpha; with dimAlpha 0.6 an
        // unselected row gets 0.6.
        com.badlogic.gdx.scenes.scene2d.m.a(selected ? 1 : dimAlpha, nameLabel, scoreLabel);
    }

}
