/*
 * Maps scene, object and HUD mode enums to asset names through small arrays indexed by each enum's
 * value, and to fixed uppercase strings through switches. The name lookups return null for a null
 * mode and for any slot that holds null. The ToString methods read value directly and throw a
 * RuntimeException for codes they do not list. animateTitle gives a label a white LabelGlow at
 * scale 1.6 with a fade-in and fade-out, and schedules the label's move and scale sequence using
 * the caller's yOffset and heightSize.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a.a$2;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.activity.TriangulationFlag;
import com.telrilin.projectx.scene.widgets.LabelGlow;

public final class SceneModeHelper {
	/**
	 * Only index 1 holds a name here, so every scene mode except value 1 maps to null.
	 */
	private static String[] nightModeNames = {null, "base-generic>mode_NIGHT", null, null, null};
	/**
	 * Only values 1 and 5 resolve: value 5 gives "base-generic>mode_LETTER_MIX" and value 2 gives
	 * null.
	 */
	private static String[] silhouetteModeNames = {null, "base-generic>mode_SILHOUETTE", null, null, null, "base-generic>mode_LETTER_MIX"};
	/**
	 * This array's only entry is null, so hudModeName returns null for any mode.
	 */
	private static String[] unusedModeNames = {null};

	public static void animateTitle(com.badlogic.gdx.scenes.scene2d.ui.l label, float yOffset, float heightSize) {
		// The glow's scale, color and disabled flag are set before it takes the label in accept.
		LabelGlow glow = com.badlogic.gdx.utils.g.b(LabelGlow.class);
		glow.setScale(1.6f);
		glow.a(Color.WHITE);
		glow.enabled = false;
		glow.accept(label);
		// The glow's schedule rises over 0.2 seconds, holds for 0.2, then falls over 0.5 before
		// the final step built from a$2(glow).
		glow.a(a.a(b.a(true), b.d(1.0f, 0.2f, null),
				a.b(0.2f), b.d(0.0f, 0.5f, null),
				a.a(new a$2(glow))));
		label.a(a.a(
				a.b(
						a.d(b.b(0.0f, com.badlogic.gdx.scenes.scene2d.m.d(100.0f), 0.1f, null), b.d(2.0f, 1.7f, 0.1f, null)),
						a.d(b.b(0.0f, -com.badlogic.gdx.scenes.scene2d.m.d(30.0f), 0.1f, null), b.d(1.5f, 1.5f, 0.1f, null))),
				a.b(0.1f),
				a.b(
						a.d(
								a.d(a.b(yOffset, 0.0f, 1.0f, d.p), b.b(0.0f, heightSize, 1.0f, null)),
								a.d(0.0f, 1.0f, d.l)),
						b.a(false))));
	}

	public static String sceneModeName(SearchPhase sceneModeType) {
		// A null mode short-circuits to null before ArrayOps.valueAt sees the array.
		return sceneModeType == null ? null : ArrayOps.valueAt(nightModeNames, sceneModeType.value);
	}

	public static String objectModeName(Tier objectModeType) {
		return objectModeType == null ? null : ArrayOps.valueAt(silhouetteModeNames, objectModeType.value);
	}

	public static String hudModeName(TriangulationFlag hudModeType) {
		return hudModeType == null ? null : ArrayOps.valueAt(unusedModeNames, hudModeType.value);
	}

	public static String sceneModeToString(SearchPhase sceneModeType) {
		String target;
		// Unlike sceneModeName, a null mode fails here when value is read. Codes 0 to 4 map to
		// names, e.g. 1 gives "NIGHT".
		switch (sceneModeType.value) {
			case 0:
				target = "CLASSIC";
				break;
			case 1:
				target = "NIGHT";
				break;
			case 2:
				target = "FLIP";
				break;
			case 3:
				target = "GRAYSCALE";
				break;
			case 4:
				target = "NIGHTVISION";
				break;
			default:
				throw new RuntimeException("Unknown TSceneModeType");
		}
		return target;
	}

	public static String objectModeToString(Tier objectModeType) {
		String target;
		// This accepts codes 0 to 5, one more than the scene-mode switch, e.g. 5 gives
		// "LETTER_MIX".
		switch (objectModeType.value) {
			case 0:
				target = "CLASSIC";
				break;
			case 1:
				target = "SILHOUETTE";
				break;
			case 2:
				target = "IMAGE";
				break;
			case 3:
				target = "FLIP_X";
				break;
			case 4:
				target = "FLIP_Y";
				break;
			case 5:
				target = "LETTER_MIX";
				break;
			default:
				throw new RuntimeException("Unknown TObjectModeType");
		}
		return target;
	}
}
