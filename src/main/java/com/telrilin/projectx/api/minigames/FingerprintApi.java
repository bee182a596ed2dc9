/*
 * Runs a fingerprint mini game in which the player holds focus on each target actor for three
 * seconds. Each tick, updateTimer takes the first actor that view.containsActor reports, scanning
 * from the end of actors. It adds the tick time to that actor's focus and posts focus, progress,
 * found and focus-lost events. A found actor leaves actors, and the round ends when none remain;
 * view, actors and totalActors must be filled before the round starts.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.util.MathUtils;

import cm.common.gdx.text.ArrayOps;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.gen.overlay.PolygonTouchActor;
import com.telrilin.projectx.protocol.activity.FingerprintsContext;

import java.util.ArrayList;

public class FingerprintApi extends ThriftMiniGameApi<FingerprintsContext> {
	public static final String FINGERPRINT_FOUND_EVENT = TAG + "EVENT_FINGERPRING_FOUND";
	public static final String FINGERPRINT_FOCUS_EVENT = TAG + "EVENT_FINGERPRINT_FOCUS";
	public static final String FINGERPRINT_PROGRESS_EVENT = TAG + "EVENT_FINGERPRINT_PROGRESS";

	public static final String FINGERPRINT_SETUP_EVENT = TAG + "EVENT_FINGERPRINT_SETUP";

	public static final String FINGERPRINT_FOCUS_LOST_EVENT = TAG + "EVENT_FINGERPRINT_FOCUS_LOST";


	public PolygonTouchActor view;
	public ArrayList<b> actors = new ArrayList<>();
	public float totalActors = 0;

	private float focusTime = 0;
	private b focusedActor;

	@Override
	protected final void updateTimer(float delta) {
		super.updateTimer(delta);
		// update focus
		for (int i = actors.size() - 1; i >= 0; i--) {
			b actor = actors.get(i);
			if (!view.containsActor(actor)) {
				continue;
			}
			if (actor != focusedActor) {
				if (focusTime > 0) {
					post(FINGERPRINT_FOCUS_LOST_EVENT);
				}
				focusTime = 0;
				focusedActor = actor;
			}
			if (focusTime == 0) {
				postValue1(FINGERPRINT_FOCUS_EVENT, actor);
			}

			focusTime += delta;
			// Maps 0 to 3 seconds onto 0 to 1 and clamps the result; for example, 1.5 s of focus
			// posts 0.5.
			postValue2(FINGERPRINT_PROGRESS_EVENT, actor, MathUtils.clampFloatBetween(MathUtils.mapRange(focusTime, 0, 3, 0, 1), 0, 1));
			if (focusTime > 3) {
				actors.remove(actor);
				// Share found so far: with totalActors 4 and 1 actor left, this gives (4 - 1) / 4
				// = 0.75.
				float diff = (totalActors - actors.size()) / totalActors;
				postValue2(FINGERPRINT_FOUND_EVENT, actor, diff);
				focusTime = 0;
				post(FINGERPRINT_FOCUS_LOST_EVENT);
				if (ArrayOps.isEmpty(actors)) {
					endGame();
				}
			}
			return;
		}
		// This point is reached only when no actor was in view, so any focus built up so far is
		// dropped.
		if (focusTime > 0) {
			post(FINGERPRINT_FOCUS_LOST_EVENT);
		}
		focusTime = 0;
	}
}
