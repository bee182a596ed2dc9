/*
 * Runs a one-time step on the main_glow and lines children: the first applyGlow passes both to
 * m.h, then gives each an action built with 0.4, 1 and 1; later calls skip it.
 */
package com.telrilin.projectx.gen.overlay;

public class HighlightGlow extends NamedGroup<Object> {
    boolean glowApplied = false;
    public final void applyGlow() {
        if (!glowApplied) {
            com.badlogic.gdx.scenes.scene2d.m.h(
                findActor("main_glow"),
                findActor("lines")
            );
            findActor("main_glow").a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.4f,1f, 1f, null));
            findActor("lines").a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.4f,1f, 1f, null));
        }

        glowApplied = true;
    }
}
