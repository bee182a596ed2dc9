package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.particles.actor.EffectActor;

/**
 * The hunt's combo bar with its booster effects: SLOT_COUNT combo slots ("combo@n" icons and
 * "mark@n" marks), the combo keeper ("keeper_icon", "keeper_glow", "keeper@n" effects) and the
 * combo boost ("boost_label", "boost_particle", "boost_trail"). setLevel fills the slots up to a
 * level.
 */
public class ComboBar extends NamedGroup<Object> {
    public static final int SLOT_COUNT = 5;
    /** Slot alpha of a level not reached. */
    public static final float EMPTY_ALPHA = 0.3f;

    /** The levels of the bar: none, then one per slot. */
    public static final class Steps {
        public final int count;

        Steps(int count) {
            this.count = count;
        }
    }

    public final Steps comboSteps = new Steps(SLOT_COUNT + 1);
    public boolean keeperActive;
    public b keeperIcon, keeperGlow, boostLabel;
    public EffectActor boostParticle, boostTrail;
    public final EffectActor[] keeperEffects = new EffectActor[SLOT_COUNT];
    public final b[] comboIcons = new b[SLOT_COUNT];
    public final b[] comboMarks = new b[SLOT_COUNT];
    public int level;

    @Override
    public void setup() {
        super.setup();
        keeperIcon = f("keeper_icon");
        keeperGlow = f("keeper_glow");
        boostLabel = f("boost_label");
        boostParticle = (EffectActor) f("boost_particle");
        boostTrail = (EffectActor) f("boost_trail");
        for (int i = 0; i < SLOT_COUNT; i++) {
            keeperEffects[i] = (EffectActor) f("keeper@" + (i + 1));
            comboIcons[i] = f("combo@" + (i + 1));
            comboMarks[i] = f("mark@" + (i + 1));
        }
    }

    /** Fills the slots below the level and marks the rest, fading over duration seconds. */
    public final void setLevel(int level, float duration) {
        this.level = Math.max(0, Math.min(level, comboSteps.count - 1));
        for (int i = 0; i < SLOT_COUNT; i++) {
            comboIcons[i].j();
            comboIcons[i].a(com.badlogic.gdx.scenes.scene2d.a.b.d(i < this.level ? 1f : EMPTY_ALPHA, duration, null));
            comboMarks[i].b(i >= this.level);
        }
    }
}
