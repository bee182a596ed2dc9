/*
 * Popup for one interrogation question: the player picks one of three clue buttons, then answers
 * with one of up to four answer buttons. setup must run before setData or showStage, because it
 * resolves the clue and answer buttons by name and wires click listeners and layer property
 * changes. When AppContext.instance.enabled is true, it also wires key listeners. showStage, also
 * reached through Slot.set, loads the stage's clue images, clears selection and resets
 * clueSelected. setData links the answer buttons to the first four active dialogs. The shared
 * clueSelected flag gates the key handlers: clue keys work only before a pick, answer keys only
 * after one.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Selectable;
import cm.common.util.functional.Slot;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.InterrogationStage;

public final class ClueQuizPopup extends NamedGroup implements Slot {

	ChapterApi2 chapterService = AppCore.getService(ChapterApi2.class);

	public AutoBlurGroup backgroundBlur = ActorBuilders.ofIn(this, new AutoBlurGroup()).fillParent().name("backgroundBlur").build();

	public e darkLayer = ActorBuilders.imageNamedIn(this, "base-generic>pop-up-vignette-bg-9").alpha(0.5F).name("darkLayerImage").fillParent().build();

	public ClueButton clueButton1;

	public ClueButton clueButton2;

	public ClueButton clueButton3;

	/**
	 * The same three clue buttons in slot order, iterated by the clue key handler.
	 */
	ClueButton[] clueButtons;

	public ClueButton2 answerButton1;

	public ClueButton2 answerButton2;

	public ClueButton2 answerButton3;

	public ClueButton2 answerButton4;

	/**
	 * Iterated by setAnswersEnabled and indexed by the per-button answer key handlers.
	 */
	public ClueButton2[] answerButtons;

	/**
	 * The stage last passed to showStage; provide returns it, or null before any showStage.
	 */
	private InterrogationStage currentClue;
	/**
	 * Each listener names one selection layer and the two others; setup attaches all three to
	 * every clue slot.
	 */
	static ActorPropertyChange.a<SelectableGroup> selectedChange = SelectableGroup.layerVisibilityListener("selected", new String[] { "selected2", "selected3" });

	static ActorPropertyChange.a<SelectableGroup> selected2Change = SelectableGroup.layerVisibilityListener("selected2", new String[] { "selected", "selected3" });

	static ActorPropertyChange.a<SelectableGroup> selected3Change = SelectableGroup.layerVisibilityListener("selected3", new String[] { "selected2", "selected" });
	/**
	 * Set by any clue pick, whether by click or key, and cleared by showStage and setup.
	 */
	private boolean clueSelected;

	@Override public void setData(Object dataModel) {
		DialogNode tree = (DialogNode) dataModel;
		super.setData(tree);
		Array<DialogNode> options = AppCore.getService(DialogQueue.class).activeDialogs;
		// getOrNull yields null past the end, so with two active dialogs answerButton3 and
		// answerButton4 are linked to null.
		answerButton1.link(ArrayOps.getOrNull(options, 0));
		answerButton2.link(ArrayOps.getOrNull(options, 1));
		answerButton3.link(ArrayOps.getOrNull(options, 2));
		answerButton4.link(ArrayOps.getOrNull(options, 3));
	}

	/**
	 * Slot entry point; the value must be an InterrogationStage or the cast throws.
	 */
	@Override public void set(Object interrogationStage) {
		showStage((InterrogationStage) interrogationStage);
	}

	@Override public Object provide() {
		return currentClue;
	}

	public void showStage(InterrogationStage interrogationStage) {
		currentClue = interrogationStage;
		// The correct clue always occupies pos1, which is why setup gives pos1 its own click
		// listener.
		a("clue@pos1", chapterService.getItemPath(interrogationStage.correctClue));
		a("clue@pos2", chapterService.getItemPath(interrogationStage.clue2));
		a("clue@pos3", chapterService.getItemPath(interrogationStage.clue3));
		// Selection is cleared, and the same four actors that the pick handlers pass to m.a with
		// false are passed with true here, readying the buttons for a new pick.
		Selectable.SelectableUtils.setSelectedAll(false, new Selectable[] { clueButton1, clueButton2, clueButton3 });
		com.badlogic.gdx.scenes.scene2d.m.a(true, new b[] { clueButton1, clueButton2, clueButton3, clueButton1.k_2 });
		ArrayOps.centerMultilineLayer(com.badlogic.gdx.scenes.scene2d.m.aa, new b[] { findActor("clue@pos1"), findActor("clue@pos2"), findActor("clue@pos3") });

		setAnswerText("answerButton@answer1", chapterService.getItemPath(interrogationStage.correctClue));
		setAnswerText("answerButton@answer2", chapterService.getItemPath(interrogationStage.correctClue));
		setAnswerText("answerButton@answer3", chapterService.getItemPath(interrogationStage.correctClue));
		setAnswerText("answerButton@answer4", chapterService.getItemPath(interrogationStage.correctClue));
		clueSelected = false;
	}

	/** Hands the clue's item path to the named answer button, which shows it. */
	private void setAnswerText(String name, String itemPath) {
		// A name that finds no actor, or an actor that is not a Setter, is skipped silently, since
		// instanceof is false for null.
		b button = findActor(name);
		if (button instanceof cm.common.util.functional.Setter) ((cm.common.util.functional.Setter) button).set(itemPath);
	}

	/**
	 * Passing true disables all four answers; passing false enables them, then disables each one
	 * whose key is in InterrogationApi.leftItems.
	 */
	public void setAnswersEnabled(boolean disabled) {
		answerButton1.setDisabled(disabled);
		answerButton2.setDisabled(disabled);
		answerButton3.setDisabled(disabled);
		answerButton4.setDisabled(disabled);
		InterrogationApi interrogationApi = AppCore.getService(InterrogationApi.class);
		if (!disabled) {
			for (ClueButton2 answerWithData : answerButtons) {
				answerWithData.setDisabled(interrogationApi.leftItems.contains(answerWithData.getKey()));
			}
		}
	}

	@Override public void setup() {
		super.setup();
		backgroundBlur.activate();
		clueSelected = false;
		// Handler for the two wrong-clue slots: it reports the key, selects the clicked button,
		// shows its selected layer and shows selected3 on pos1, which holds the correct clue.
		f clueClickListener = new f() {
			@Override public void a(InputEvent event, float x, float y) {
				ClueButton selectedClueButton = (ClueButton) event.f;
				String selectedKey = (String) selectedClueButton.getKey();
				com.badlogic.gdx.scenes.scene2d.m.a(false, new b[] { clueButton1, clueButton2, clueButton3, clueButton1.k_2 });
				AppCore.getService(InterrogationApi.class).clueSelected(selectedKey);
				com.badlogic.gdx.scenes.scene2d.m.a(true, selectedClueButton);
				selectedClueButton.setSelected(true);
				selectedClueButton.setChildVisible("selected", true);
				//find the other button and set second
				((ClueButton) findActor("clue@pos1")).setChildVisible("selected3", true);
				clueSelected = true;
			}
		};

		// Handler for pos1: the pick is reported the same way, but the button is set unselected
		// and only its selected2 layer is shown.
		f correctClueClickListener = new f() {
			@Override public void a(InputEvent event, float x, float y) {
				ClueButton selectedClueButton = (ClueButton) event.f;
				String selectedKey = (String) selectedClueButton.getKey();
				com.badlogic.gdx.scenes.scene2d.m.a(false, new b[] { clueButton1, clueButton2, clueButton3, clueButton1.k_2 });
				AppCore.getService(InterrogationApi.class).clueSelected(selectedKey);
				com.badlogic.gdx.scenes.scene2d.m.a(true, selectedClueButton);
				selectedClueButton.setSelected(false);
				selectedClueButton.setChildVisible("selected2", true);
				clueSelected = true;
			}
		};

		addListener("clue@pos1", correctClueClickListener);
		addListener("clue@pos2", clueClickListener);
		addListener("clue@pos3", clueClickListener);
		addPropertyChanges("clue@pos1", new ActorPropertyChange.a[] { selectedChange, selected2Change, selected3Change });
		addPropertyChanges("clue@pos2", new ActorPropertyChange.a[] { selectedChange, selected2Change, selected3Change });
		addPropertyChanges("clue@pos3", new ActorPropertyChange.a[] { selectedChange, selected2Change, selected3Change });
		// The listeners above read these fields only when fired, so they see the values assigned
		// here even though they were created first.
		clueButton1 = (ClueButton) findActor("clue@pos1");
		clueButton2 = (ClueButton) findActor("clue@pos2");
		clueButton3 = (ClueButton) findActor("clue@pos3");
		clueButtons = new ClueButton[] { clueButton1, clueButton2, clueButton3 };

		answerButton1 = (ClueButton2) findActor("answerButton@answer1");
		answerButton2 = (ClueButton2) findActor("answerButton@answer2");
		answerButton3 = (ClueButton2) findActor("answerButton@answer3");
		answerButton4 = (ClueButton2) findActor("answerButton@answer4");
		answerButtons = new ClueButton2[] { answerButton1, answerButton2, answerButton3, answerButton4 };

		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), answerButton1, 66);
		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), answerButton2, 66);
		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), answerButton3, 66);
		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), answerButton4, 66);
		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), clueButton2, 66);

		// Key handling is wired only if the flag is true when setup runs; otherwise clues and
		// answers respond to clicks alone.
		if (AppContext.instance.enabled) {
			h clueClicks = new h() {
				@Override public boolean a(InputEvent event, int keycode) {
					boolean consumed = false;
					// keys pick a clue only until one is selected
					if (clueSelected) {
						return false;
					} else {
						b b = event.f;
						ClueButton res = null;
						// index counts the clue buttons whose r_2 is below the event actor's, and
						// res is the one with equal r_2. For example, with r_2 values 0, 200 and
						// 400 and the event on the 400 button, index is 2, so only keycode 10
						// picks it.
						int index = 0;
						for (ClueButton clueButton : clueButtons) {
							if (b.r_2 > clueButton.r_2) {
								index++;
							} else if (b.r_2 == clueButton.r_2) {
								res = clueButton;
							}
						}
						// Each clue button thus answers only its own key, from 8 for the lowest
						// r_2 up to 10; other keys return false.
						if (keycode == (index + 8)) {
							String selectedKey = (String) res.getKey();
							com.badlogic.gdx.scenes.scene2d.m.a(false, new b[] { clueButton1, clueButton2, clueButton3, clueButton1.k_2 });
							AppCore.getService(InterrogationApi.class).clueSelected(selectedKey);
							com.badlogic.gdx.scenes.scene2d.m.a(true, res);
							ClueButton parent = (ClueButton) findActor("clue@pos1");
							// Mirrors the click handlers: a wrong clue is selected and marks pos1
							// with selected3, while pos1 itself stays unselected and shows
							// selected2.
							if (res != parent) {
								res.setSelected(true);
								res.setChildVisible("selected", true);
								parent.setChildVisible("selected3", true);
							} else {
								parent.setSelected(false);
								parent.setChildVisible("selected2", true);
							}

							// Marks a clue as picked, as the click listeners also do.
							clueSelected = true;
							consumed = true;
						}

						return consumed;
					}
				}
			};

			// The one handler instance is added to all three buttons because it finds the pressed
			// button from event.f.
			for (ClueButton clueButton : clueButtons) {
				clueButton.a(clueClicks);
			}

			// Answer button i answers keycode i + 8, e.g. the fourth answers 11, and only after a
			// clue was picked.
			for (int i = 0; i < answerButtons.length; i++) {
				// i is copied into a final local because the anonymous handler captures it and i
				// keeps changing.
				final int index = i;
				answerButtons[index].a(new h() {
					@Override public boolean a(InputEvent event, int keycode) {
						if (clueSelected && (keycode == (index + 8))) {
							// The same answer key goes first to selectChoice and then to
							// showDialog.
							AppCore.getService(InterrogationApi.class).selectChoice(ClueQuizPopup.this.answerButtons[index].getKey());
							AppCore.getService(DialogQueue.class).showDialog(ClueQuizPopup.this.answerButtons[index].getKey());
							return true;
						} else {
							return false;
						}
					}
				});
			}
		}
	}
}
