/*
 * Shows an interrogation stage's three clues as images that can be clicked. setData binds the
 * correct clue and clue2 and clue3 to the actors clueCoponent@pos1 to pos3, centres the three as
 * one layer, then attaches one shared click listener. bindClue looks each key up in ChapterApi2,
 * stores the key in the actor's B field, sets the item path and passes the actor's earlier t and
 * u_2 to m.a. The listener reads B back from the clicked actor and reports it to
 * InterrogationApi.clueSelected, so the key identifies the choice.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.protocol.activity.InterrogationStage;
import com.telrilin.projectx.protocol.activity.InventoryItem;

public final class CluePanel extends NamedGroup {
	ChapterApi2 chapterService = AppCore.getService(ChapterApi2.class);

	@Override public void setData(Object dataModel) {
		InterrogationStage stage = (InterrogationStage) dataModel;
		super.setData(stage);
		// The correct clue always goes to pos1; the other two slots take clue2 and clue3.
		bindClue(stage.correctClue, "clueCoponent@pos1");
		bindClue(stage.clue2, "clueCoponent@pos2");
		bindClue(stage.clue3, "clueCoponent@pos3");
		ArrayOps.centerMultilineLayer(com.badlogic.gdx.scenes.scene2d.m.aa, new b[] { findActor("clueCoponent@pos1"), findActor("clueCoponent@pos2"), findActor("clueCoponent@pos3") });
		// One listener instance serves all three slots because it finds the clicked clue from the
		// event's actor.
		addListener("clueCoponent@pos1", clueClickListener);
		addListener("clueCoponent@pos2", clueClickListener);
		addListener("clueCoponent@pos3", clueClickListener);
	}

	private InventoryItem bindClue(String characterKey, String namedImageActor) {
		InventoryItem character = chapterService.findInventoryItemByKey(characterKey);
		String path = chapterService.getItemPath(character.resourceId);
		//copy size
		e e1 = (e) findActor(namedImageActor);
		e1.B = characterKey;
		// t and u_2 are captured before b(path) and passed to m.a afterwards, so m.a receives the
		// values from before the new path was set.
		final float t = e1.t;
		final float u_2 = e1.u_2;
		e1.b(path);
		com.badlogic.gdx.scenes.scene2d.m.a(e1, t, u_2);
		return character;
	}

	f clueClickListener = new f() {
		@Override public void a(InputEvent event, float x, float y) {
			InterrogationApi selectionService = AppCore.getService(InterrogationApi.class);
			// String.valueOf turns a null B into the text "null" instead of throwing.
			selectionService.clueSelected(String.valueOf(event.f.B));
		}
	};
}
