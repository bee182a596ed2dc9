/*
 * Builds the two-choice decision overlay from a loaded scene, wiring its "left" and "right"
 * DecisionView buttons and the title children named "left_title" and "right_title". setData resets
 * both buttons and both delimeter progress bars, then finds the StoryDecisionActivity whose id
 * matches the context's activityId in the current chapter's decisions. That activity goes to both
 * buttons and both titles. Checking a button pulls the delimeters toward its side and shows its
 * title. markerListener records the chosen value as a MARKER resource, then finishes the chapter
 * activity and pops the screen. Field initializers run before the constructor body, so both
 * buttons are already looked up when it wires them.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.DecisionComponent;
import com.telrilin.projectx.gen.overlay.DecisionView;
import com.telrilin.projectx.gen.overlay.HighlightGlow;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.List;

public final class DecisionHudComponent extends NamedGroup<StoryDecisionContext> {
	/**
	 * The HUD scene is added to this group with only its children touchable, so this group never
	 * takes touches itself.
	 */
	ParticleGroup decisionHud = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.minigame.decision.hud")).touchable(Touchable.childrenOnly).tint().build();
	/**
	 * Both buttons are cast straight from findActor, so the scene must name them "left" and
	 * "right" with DecisionView actors.
	 */
	DecisionView leftButton = (DecisionView) decisionHud.findActor("left");
	DecisionView rightButton = (DecisionView) decisionHud.findActor("right");
	Callbacks.Consumer<String> markerListener = new Callbacks.Consumer<String>() {
		@Override
		public void accept(String value) {
			// One MARKER unit is added for the chosen value under the current model's id before
			// the activity is finished and the screen popped, so the marker is stored before the
			// screen closes.
			Resource.MARKER.add(value, 1, DecisionHudComponent.this.model.id);
			AppCore.getService(ChapterApi2.class).finishActivity();
			AppCore.getService(ScreenManager.class).popScreen();
		}
	};
	ActorPropertyChange.a titleChangeAction = ActorPropertyChange.a(new Runnable() {
		@Override
		public void run() {
			// The glow is looked up on every title change, not cached, so it tracks whatever
			// HighlightGlow the tree holds at that moment.
			HighlightGlow highlightGlow = findComponent(HighlightGlow.class);
			highlightGlow.applyGlow();
		}
	});


	public DecisionHudComponent() {
		// Each button and its title get the same mode key, LEFT or RIGHT, so a title matches the
		// button on its side.
		leftButton.selectedKey = DecisionComponent.DecisionMode.LEFT.key;
		rightButton.selectedKey = DecisionComponent.DecisionMode.RIGHT.key;
		setItem("left_title", DecisionComponent.DecisionMode.LEFT.key);
		setItem("right_title", DecisionComponent.DecisionMode.RIGHT.key);

		com.badlogic.gdx.scenes.scene2d.utils.e.a((com.badlogic.gdx.scenes.scene2d.b[]) ArrayOps.toArray(new DecisionView[]{leftButton, rightButton}));

		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), leftButton, 66); // 66 is the Enter key code

		// With AppContext.instance.enabled, a key listener on the left button lets dpad keys pick
		// a side.
		if (AppContext.instance.enabled) {
			leftButton.a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.f() {
				@Override
				public boolean a(InputEvent event, int keycode) {
					boolean left = keycode == 21; // dpad left
					boolean right = keycode == 22; // dpad right
					boolean result = true;
					// Any key other than dpad left (21) or dpad right (22) goes to the superclass
					// handler; those two are always reported as handled.
					if (!left && !right) {
						result = super.a(event, keycode);
					} else {
						// Exactly one button gets true: pressing left passes true to the left
						// button and false to the right one, and the reverse for right.
						leftButton.a(left);
						rightButton.a(right);
					}

					return result;
				}
			});
		}

		// Both buttons start unselected, so neither title is shown until a choice is made.
		Selectable.Util.setSelectedAll(false, new Selectable[]{leftButton, rightButton});

		refreshChild("left_title");
		refreshChild("right_title");

		// The same titleChangeAction is registered on both buttons, so a change on either side
		// reapplies the glow.
		ActorPropertyChange.a(titleChangeAction, leftButton, rightButton);

		leftButton.a(ActorPropertyChange.a(new Callbacks.BooleanConsumer() {
			@Override
			public void accept(boolean checked) {
				// A checked left button sets delimeterLeft to 0.1 and delimeterRight to 0.9997.
				// Unchecking leaves the bars as they were and only hides the title.
				if (checked) {
					setProgress("delimeterLeft", 0.1f);
					setProgress("delimeterRight", 0.9997f);
				}
				setChildVisible("left_title", checked);
			}
		}));

		rightButton.a(ActorPropertyChange.a(new Callbacks.BooleanConsumer() {
			@Override
			public void accept(boolean checked) {
				// This mirrors the left handler: delimeterLeft 0.9997 and delimeterRight 0.1.
				if (checked) {
					setProgress("delimeterLeft", 0.9997f);
					setProgress("delimeterRight", 0.1f);
				}
				setChildVisible("right_title", checked);
			}
		}));
	}

	@Override
	public final void setData(StoryDecisionContext model) {
		super.setData(model);
		// Every new model clears both selections and sets both delimeters to the neutral 0.7
		// before the activity lookup.
		Selectable.Util.setSelectedAll(false, new Selectable[]{leftButton, rightButton});
		setProgress("delimeterLeft", 0.7f);
		setProgress("delimeterRight", 0.7f);

		StoryDecisionActivity activity = null;
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		List<?> activities = chapterApi.chapter.data.decisions;
		String id = model.activityId;
		// This is a linear search. activity is set back to null after each mismatch, so if no id
		// matches, null goes to the buttons and titles. Each element is cast to
		// StoryDecisionActivity, and its id must not be null for equals.
		for (int i = 0, s = activities.size(); i < s; i++) {
			activity = (StoryDecisionActivity) activities.get(i);
			if (activity.id.equals(id)) break;
			activity = null;
		}

		// Both buttons get the same activity; the side each one shows comes from the key set in
		// the constructor.
		leftButton.setData(activity);
		rightButton.setData(activity);
		setChildModel("left_title", activity);
		setChildModel("right_title", activity);
	}

	/** The first child of the given class, at any depth. */
	private <A extends com.badlogic.gdx.scenes.scene2d.b> A findComponent(Class<A> type) {
		return com.badlogic.gdx.scenes.scene2d.m.a(this, type, com.badlogic.gdx.scenes.scene2d.m.W);
	}

	/** Hands the key to the children with that name that take one (a Slot such as DecisionView). */
	private void setItem(String name, String key) {
		com.badlogic.gdx.scenes.scene2d.m.a(this, name, key, com.badlogic.gdx.scenes.scene2d.m.S, com.badlogic.gdx.scenes.scene2d.m.q_2);
	}

	/** Hands the model to the children with that name that take one (a Consumer). */
	private void setChildModel(String name, Object model) {
		com.badlogic.gdx.scenes.scene2d.m.a(this, name, model, com.badlogic.gdx.scenes.scene2d.m.S, com.badlogic.gdx.scenes.scene2d.m.y);
	}

	/** Shows or hides the named child (the titles live in the loaded scene, not in this group's layers). */
	private void setChildVisible(String name, boolean visible) {
		c(name, visible);
	}

	/** Redraws the named child from its model. */
	private void refreshChild(String name) {
		// A missing child is skipped quietly, but an actor with that name that is not a NamedGroup
		// fails the cast.
		NamedGroup<?> child = findActor(name);
		if (child != null) child.refresh();
	}
}
