/*
 * Runs a three-target search game. Each event that reaches scanListener measures the distance from
 * the scanner's tip point to each of obj1, obj2 and obj3, and only the single nearest target
 * drives feedback. Within SCAN_RANGE of an unfound target, the scanner mask alpha and the sound
 * pulse interval both shrink with distance. Within ALERT_RADIUS the target is marked found, the
 * count text is refreshed and a hint widget is placed on it, while a(float) plays the scanner
 * sound at the rate pulseInterval sets. setData must run before any scan event because it fetches
 * the targets the listener reads, and once all three are found the node is reported resolved.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.events.ActorMoveEventListener;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaHintWidget;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.l10n.Localization;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;

public final class BugScannerScreen extends HopaActor {
    /**
     * Found threshold. The found check is nested inside the SCAN_RANGE check, so a target counts
     * as found only when it is closer than both values.
     */
    private static final float ALERT_RADIUS = com.badlogic.gdx.scenes.scene2d.m.c(25f);
    /**
     * Feedback range. Below it, mask alpha and pulseInterval both equal the distance divided by
     * this value, so a distance of half the range gives 0.5; at or beyond it both go back to 1.
     */
    private static final float SCAN_RANGE = com.badlogic.gdx.scenes.scene2d.m.c(300f);

    private AudioApi soundApi = AppCore.getService(AudioApi.class);

    // widgets & resources
    private MaskedTipOverlay scanner;
    private com.badlogic.gdx.scenes.scene2d.c firstTarget;
    private com.badlogic.gdx.scenes.scene2d.c secondTarget;
    private com.badlogic.gdx.scenes.scene2d.c thirdTarget;
    private boolean foundFirstBug;
    private boolean foundSecondBug;
    private boolean foundThirdBug;
    /**
     * Set once, when all three flags are true. It stops the sound loop and keeps the resolution
     * action from being queued a second time.
     */
    private boolean allBugsFound;
    private int bugsFoundCount;
    /**
     * Gap between sounds, not counting the 0.08 margin added in a(float). A value of 1 plays a
     * pulse after just over 1.08 of accumulated delta, and 0.1 plays one after 0.18.
     */
    private float pulseInterval = 1;
    /**
     * Only ever set to true, on the first scan event, so the sound starts then and runs until
     * allBugsFound.
     */
    private boolean scanning;

    @Override
    public void setData(NodeInfo data) {
        super.setData(data);
        bugsFoundCount = 0;
        scanner = (MaskedTipOverlay) f("scanner");
        scanner.a(scanListener);
        scanner.a("s");
        firstTarget = (com.badlogic.gdx.scenes.scene2d.c) f("obj1");
        secondTarget = (com.badlogic.gdx.scenes.scene2d.c) f("obj2");
        thirdTarget = (com.badlogic.gdx.scenes.scene2d.c) f("obj3");

        f("description").e(Integer.MAX_VALUE);

        setChildValue("description", "text", Localization.format("base", "m.hopa.minigame.senators.office.bugs-found", 0, 3));
    }

    float pulseTimer;

    private boolean initialized;

    @Override
    public void a(float delta) {
        super.a(delta);

        if (scanning && !allBugsFound) {
            pulseTimer += delta;
            // Example: with pulseInterval 0.5 the sound plays once pulseTimer passes 0.58, then
            // the timer restarts from 0.
            if (pulseTimer > pulseInterval + 0.08f) {
                pulseTimer = 0;
                soundApi.playSound("bugs_scanner");
            }
        }

        if (!initialized) {
            initialized = true;
        }
    }

    private ActorMoveEventListener scanListener = new ActorMoveEventListener() {
        @Override
        public void a(InputEvent event, float fromX, float fromY, int pointer) {
            super.a(event, fromX, fromY, pointer);

            scanning = true;
            // The target point is r_2 plus half of t, and s_2 plus half of u_2. The scanner point
            // is the pair returned by getTipWidth() and getTipHeight().
            float firstDist = Vector2.dst(firstTarget.r_2 + firstTarget.t * 0.5f,
                    firstTarget.s_2 + firstTarget.u_2 * 0.5f, scanner.getTipWidth(), scanner.getTipHeight());
            float secondDist = Vector2.dst(secondTarget.r_2 + secondTarget.t * 0.5f,
                    secondTarget.s_2 + secondTarget.u_2 * 0.5f, scanner.getTipWidth(), scanner.getTipHeight());
            float thirdDist = Vector2.dst(thirdTarget.r_2 + thirdTarget.t * 0.5f,
                    thirdTarget.s_2 + thirdTarget.u_2 * 0.5f, scanner.getTipWidth(), scanner.getTipHeight());

            // The comparisons are strict, so when the two smallest distances are equal no branch
            // runs and alpha and pulseInterval keep their last values.
            if (firstDist < secondDist && firstDist < thirdDist) {
                // A found target still takes part in the nearest test. Hovering nearest to it
                // falls into the else branch and resets the feedback, even when an unfound target
                // is only slightly farther off.
                if (firstDist < SCAN_RANGE && !foundFirstBug) {
                    scanner.setMaskAlpha(firstDist / SCAN_RANGE);
                    pulseInterval = firstDist / SCAN_RANGE;
                    // Setting the flag here sends later events near this target to the else
                    // branch, so each target is counted only once.
                    if (firstDist < ALERT_RADIUS) {
                        foundFirstBug = true;
                        bugsFoundCount++;
                        setChildValue("description", "text", Localization.format("base", "m.hopa.minigame.senators.office.bugs-found", bugsFoundCount, 3));

                        // hint
                        ActorBuilders.ofIn(BugScannerScreen.this, new HopaHintWidget())
                                .align(firstTarget, CreateHelper.Align.CENTER)
                                .below(scanner)
                                .image("base-main>hint-attention");
                    }
                } else {
                    scanner.setMaskAlpha(1f);
                    pulseInterval = 1;
                }
            } else if (secondDist < firstDist && secondDist < thirdDist) {
                if (secondDist < SCAN_RANGE && !foundSecondBug) {
                    scanner.setMaskAlpha(secondDist / SCAN_RANGE);
                    pulseInterval = secondDist / SCAN_RANGE;
                    if (secondDist < ALERT_RADIUS) {
                        foundSecondBug = true;
                        bugsFoundCount++;
                        setChildValue("description", "text", Localization.format("base", "m.hopa.minigame.senators.office.bugs-found", bugsFoundCount, 3));
                        // An item of interest has been found
                        ActorBuilders.ofIn(BugScannerScreen.this, new HopaHintWidget())
                                .align(secondTarget, CreateHelper.Align.CENTER)
                                .below(scanner)
                                .image("base-main>hint-attention");
                    }
                } else {
                    scanner.setMaskAlpha(1f);
                    pulseInterval = 1;
                }
            } else if (thirdDist < secondDist && thirdDist < firstDist) {
                if (thirdDist < SCAN_RANGE && !foundThirdBug) {
                    scanner.setMaskAlpha(thirdDist / SCAN_RANGE);
                    pulseInterval = thirdDist / SCAN_RANGE;
                    if (thirdDist < ALERT_RADIUS) {
                        foundThirdBug = true;
                        bugsFoundCount++;
                        setChildValue("description", "text", Localization.format("base", "m.hopa.minigame.senators.office.bugs-found", bugsFoundCount, 3));
                        // An item of interest has been found
                        ActorBuilders.ofIn(BugScannerScreen.this, new HopaHintWidget())
                                .align(thirdTarget, CreateHelper.Align.CENTER)
                                .below(scanner)
                                .image("base-main>hint-serach");
                    }
                } else {
                    scanner.setMaskAlpha(1f);
                    pulseInterval = 1;
                }
            }

            // Checked after every event, whichever branch ran, so the third find triggers it
            // straight away.
            if (foundFirstBug && foundSecondBug && foundThirdBug && !allBugsFound) {
                allBugsFound = true;
                // all bugs are found
                BugScannerScreen.this.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f),
                        com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                    @Override
                    public void run() {
                        // The queued runnable, not the listener, does the closing work.
                        // initiallyOpen, the flag CloseableHopaScreen checks before closing up its
                        // model, is cleared before onResolved is called.
                        getNode().initiallyOpen = false;
                        AppCore.getService(HopaApi.class).onResolved(getNode());
                    }
                })));
            }
        }
    };

    /** The hidden-object node this mini-game stands for. */
    NodeInfo getNode() { return model; }
}
