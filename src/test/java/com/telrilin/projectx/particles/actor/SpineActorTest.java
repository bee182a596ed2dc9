/*
 * Writes a minimal Spine skeleton JSON file, with one root bone and an "open" animation that
 * rotates it over 0.5 s. It loads the file into a SpineActor and counts listener calls while
 * calling a(1/30f) repeatedly.
 */
package com.telrilin.projectx.particles.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.badlogic.gdx.files.FileHandle;
import com.esotericsoftware.spine.AnimationStateEx;
import com.esotericsoftware.spine.k;

import java.io.File;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpineActorTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	/** A played animation's completion reaches the actor's listeners once its duration of frames has run. */
	@Test public void theCompletionListenerFiresAfterTheAnimationsDuration() throws Exception {
		File json = folder.newFile("door.json");
		java.nio.file.Files.write(json.toPath(), ("{\"bones\":[{\"name\":\"root\"}],\"animations\":{\"open\":{\"bones\":{\"root\":"
				+ "{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":0.5,\"angle\":90}]}}}}}").getBytes("UTF-8"));
		SpineActor actor = new SpineActor(new k(null).a(new FileHandle(null, json.getPath(), com.badlogic.gdx.Files.FileType.Absolute)));
		final int[] completed = {0};
		actor.addListener(new AnimationStateEx.a() {
			@Override public void d(SpineActor source, com.esotericsoftware.spine.AnimationStateEx.d entry) {
				completed[0]++;
			}
		});
		actor.setAnimation("open", false);
		// Fourteen calls of 1/30 add up to about 0.467, short of the 0.5 end, so no completion is
		// counted yet.
		for (int frame = 0; frame < 14; frame++) actor.a(1 / 30f);
		assertEquals(0, completed[0]);
		// Three more make 17 calls, about 0.567, past the end, and exactly one completion is
		// counted, not one per extra call.
		for (int frame = 0; frame < 3; frame++) actor.a(1 / 30f);
		assertEquals(1, completed[0]);
		// The actor still reports "open" as its current animation after the completion has fired.
		assertEquals("open", actor.currentAnimationName);
	}
}
