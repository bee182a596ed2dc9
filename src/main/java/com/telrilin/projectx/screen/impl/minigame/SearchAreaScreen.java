/*
 * Runs a search minigame over a loaded building scene. While that scene loads, itemFactory turns
 * each simple image into a selectable item with the click listener attached and records it in
 * foundItems. A click selects the clicked item and deselects every other item with the same name.
 * The game ends once every item whose o_2 starts with "win" is selected.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.projectx.api.minigames.StateMiniGame;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaContext;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.view.ControlActorFactory;
import com.telrilin.projectx.screen.components.autopsy.SearchAreaBuildingItem;

import java.util.ArrayList;

public class SearchAreaScreen extends MiniGameScreen2 {

	/**
	 * Counts only the selected "win" items; the null check keeps items without an o_2 value out of
	 * both counts.
	 */
	private ArrayFilter<SearchAreaBuildingItem> windowFilter = new ArrayFilter<SearchAreaBuildingItem>() {
		@Override
		public final boolean test(SearchAreaBuildingItem searchAreaBuildingItem, int i) {
			return searchAreaBuildingItem.o_2 != null && searchAreaBuildingItem.o_2.toLowerCase().startsWith("win") && searchAreaBuildingItem.isSelected();
		}
	};
	private ParticleGroup searchImage = null;
	StateMiniGame minigame = getInstance(StateMiniGame.class);
	private ArrayList<SearchAreaBuildingItem> foundItems = new ArrayList<SearchAreaBuildingItem>();
	/**
	 * Called by the scene loader for each simple image, so foundItems holds exactly the items of
	 * the current scene.
	 */
	private ControlActorFactory itemFactory = new ControlActorFactory() {
		@Override
		public final com.badlogic.gdx.scenes.scene2d.b createSimpleImage(com.badlogic.gdx.scenes.scene2d.c group, SimpleImageVO simpleImageVO) {
			SearchAreaBuildingItem searchAreaBuildingItem = new SearchAreaBuildingItem();
			ImageSetter.applyImage(simpleImageVO.imageName, searchAreaBuildingItem);
			group.a((Actor) searchAreaBuildingItem);
			searchAreaBuildingItem.a(clickListener);
			foundItems.add(searchAreaBuildingItem);
			return searchAreaBuildingItem;
		}
	};

	private ArrayFilter<SearchAreaBuildingItem> winFilter = new ArrayFilter<SearchAreaBuildingItem>() {
		@Override
		public final boolean test(SearchAreaBuildingItem searchAreaBuildingItem, int i) {
			// The match ignores case, so "Window" and "WIN" both count.
			return searchAreaBuildingItem.o_2 != null && searchAreaBuildingItem.o_2.toLowerCase().startsWith("win");
		}
	};
	
	private final ClickListener clickListener = new ClickListener() {
		@Override
		public final void clicked(InputEvent inputEvent, float x, float y) {
			SearchAreaBuildingItem searchAreaBuildingItem = (SearchAreaBuildingItem) inputEvent.f;
			// only one item per group stays selected
			for (SearchAreaBuildingItem searchAreaBuildingItem2 : foundItems) {
				if (StringUtils.equals((CharSequence) searchAreaBuildingItem2.name, (CharSequence) searchAreaBuildingItem.name)) {
					searchAreaBuildingItem2.setSelected(false);
				}
			}
			searchAreaBuildingItem.setSelected(true);
			// E.g. with three "win" items of which two are selected, 3 ≠ 2 and play goes on; once
			// the third is selected, 3 == 3 ends the game. With no "win" items at all, the first
			// click ends it.
			int anyMatch = ArrayOps.countMatches(foundItems, winFilter);
			int anyMatch2 = ArrayOps.countMatches(foundItems, windowFilter);
			if (anyMatch == anyMatch2) {
				minigame.endGame();
			}
		}
	};

	@Override
	protected final Consumer getController() {
		return minigame;
	}
	
    @Override
    protected final void setupScene() {
        // Cleared before the scene reloads, because itemFactory adds to the list again and older
        // items would stay in the counts.
        foundItems.clear();
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{searchImage});
        // itemFactory is passed in so that every image in the scene becomes a clickable
        // SearchAreaBuildingItem.
        searchImage = (ParticleGroup) ActorBuilders.ofIn(this, SceneLoader.loadScene("ch2.minigame.search_area", itemFactory))
                .align(CreateHelper.Align.CENTER).done();
    }

    @Override
	protected final String getMiniGameId() {
	    // The activity is found again from the context's activityId on each call.
	    SearchAreaActivity searchAreaActivityList = chapterApi.findSearchAreaActivity(((SearchAreaContext) getKey()).activityId);
		return searchAreaActivityList.resultImage;
	}

	@Override
	protected final String getDescription() {
		SearchAreaActivity searchAreaActivityList = chapterApi.findSearchAreaActivity(((SearchAreaContext) getKey()).activityId);
		return Localization.getString(chapterApi.getChapterId(), searchAreaActivityList.resultText);
	}

	@Override
	protected final String getHudText() {
		SearchAreaActivity searchAreaActivityList = chapterApi.findSearchAreaActivity(((SearchAreaContext) getKey()).activityId);
		return Localization.getString(chapterApi.getChapterId(), searchAreaActivityList.hudText);
	}
	
}
