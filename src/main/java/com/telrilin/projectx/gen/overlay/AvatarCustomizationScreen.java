/*
 * Shows a gendered avatar in a named layout, with the player's level and name and a name-change
 * button. setup looks up the child actors and must run before refresh or applyItems, since both
 * use avatarHolder. refresh asks CustomizationApi for the model's right-facing view and writes
 * PlayerApi's level into the "exp" label. setGender and updateData both lead to refresh.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationHelper;
import com.telrilin.projectx.model.player.CustomizationItem;
import com.telrilin.projectx.model.player.PlayerApi;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.CommonUtils;

import java.util.List;

public final class AvatarCustomizationScreen extends NamedGroup<CustomizationItem.CustomizationGender> {
    private CharacterView2 avatarHolder;
    /**
     * Runs when the "changeName" child is clicked; it is handed to CommonUtils.runIfPresent rather
     * than called directly.
     */
    public Runnable onNameChange;
    
    @Override
	public void setup() {
    	super.setup();
    	avatarHolder = (CharacterView2) findActor("avatar_holder");
    	avatarHolder.a(Touchable.disabled);
		
    	// The name button and the "player_name" label are optional in the layout, so each is used
    	// only when findActor finds it.
    	com.badlogic.gdx.scenes.scene2d.b changeNameButton = findActor("changeName");
		if (changeNameButton != null) changeNameButton.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void a(InputEvent e) {
				CommonUtils.runIfPresent(onNameChange);
			}
		});

		com.badlogic.gdx.scenes.scene2d.ui.f leveLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("player_name");
		if (leveLabel != null) leveLabel.d(true);
    }

    public void setGender(CustomizationItem.CustomizationGender gender) { setData(gender); }

    /** Shows the gender's avatar and the level again, after they changed. */
    public void updateData() { refresh(); }

    public void applyItems(List<CustomizationItem> items) {
	    // Items are applied to the holder's spineActor for the current gender model, so setGender
	    // should come first.
	    CustomizationHelper.applyCustomization(this.avatarHolder.spineActor, model, items);
    }

	@Override
	public void refresh() {
		super.refresh();
		
		CustomizationApi customizationApi = AppCore.getService(CustomizationApi.class);
		avatarHolder.setCurrentItem(customizationApi.viewFor(model, CustomizationApi.ViewDirection.RIGHT));
		((com.badlogic.gdx.scenes.scene2d.ui.f) findActor("exp")).a(AppCore.getService(PlayerApi.class).getLevel());
	}

	public void setPlayerName(String name) {
		com.badlogic.gdx.scenes.scene2d.ui.f leveLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("player_name");
		// Does nothing when the layout has no "player_name" label.
		if (leveLabel != null) leveLabel.a(name);
	}

}
