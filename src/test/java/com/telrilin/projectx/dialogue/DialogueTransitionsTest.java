package com.telrilin.projectx.dialogue;

import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.gen.overlay.CharacterView;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.scene.TestScenes;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The two character views of a dialogue as DialogueBase drives them phrase by phrase. */
public class DialogueTransitionsTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;
	final CharacterView left = new CharacterView(), right = new CharacterView();

	@Before public void setUp() {
		services = new ChapterServices();
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		scenes = new TestScenes(folder.getRoot()).joinServices(); // the views load each character's scene (none here: a placeholder)
		services.chapter.actors = new ArrayList<>();
		for (String id : new String[] { "anna", "bob", "carl" }) {
			Actor actor = new Actor();
			actor.id = id;
			actor.resourceId = "c1.character." + id;
			services.chapter.actors.add(actor);
		}
	}

	@After public void tearDown() {
		scenes.release();
		services.release();
	}

	static DialogNode phrase(String speaker, String conversant, ToggleKind position) {
		DialogNode node = new DialogNode();
		node.actorId = speaker;
		node.conversantId = conversant;
		node.actorPosition = position;
		return node;
	}

	Actor actor(int index) { return services.chapter.actors.get(index); }

	@Test public void theSpeakerTakesItsSideAndANewConversantFadesInAfterTheOldOneLeaves() {
		DialogueTransitions.transition(phrase("anna", "bob", ToggleKind.ONE), left, right);
		assertSame(actor(0), left.getKey());
		assertSame(actor(1), right.getKey());

		// another conversant: the right view zooms out first and changes 0.3 s later
		DialogueTransitions.transition(phrase("anna", "carl", ToggleKind.ONE), left, right);
		assertSame(actor(1), right.getKey());
		right.a(0.31f);
		assertSame(actor(2), right.getKey());
		assertSame(actor(0), left.getKey());

		// a speaker placed on the other side swaps the roles
		DialogueTransitions.transition(phrase("carl", "anna", ToggleKind.ZERO), left, right);
		assertSame(actor(0), left.getKey());
		assertSame(actor(2), right.getKey());
	}
}
