/*
 * Adds a looping and then a once-only ParticleEffectAction to a ParticleActor built on an empty
 * ParticleEffect. After each, one call of a(1/30f) is made and running and n_2.b are checked.
 */
package com.telrilin.projectx.particles.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import org.junit.Test;

public class ParticleEffectActionTest {
    @Test
    public void startsAndStopsTheEffectInOneFrame() {
        ParticleActor actor = new ParticleActor(new ParticleEffect());
        actor.a(ParticleEffectAction.createLooping());
        actor.a(1 / 30f);
        assertTrue(actor.running);
        assertEquals(0, actor.n_2.b);

        actor.a(ParticleEffectAction.createOnce());
        actor.a(1 / 30f);
        // The same single call that left the looping action running leaves the once-only one with
        // running false.
        assertFalse(actor.running);
        assertEquals(0, actor.n_2.b);
    }
}
