/*
 * Switches scroll hints on and off as a content actor's y position crosses fixed scaled limits.
 * The setters record an arrow actor and its position at call time, and a() reads the y of
 * d_4.a().a_6 on each call. The flags downShown, topShown and leftShown keep the current state, so
 * most branches queue their actions only when that state changes. setUpArrow must run before a()
 * reaches its last block, which uses uparrow and its stored position.
 */
package com.telrilin.projectx.screen.components.casereport;

import com.badlogic.gdx.scenes.scene2d.m;

public final class PanelAnimator extends com.badlogic.gdx.scenes.scene2d.ui.b {
    private com.badlogic.gdx.scenes.scene2d.b uparrow;
    private float downarrowx;
    private float downarrowy;

    /**
     * The position is copied once, so later moves of the arrow do not change the stored values.
     */
    public final void setDownArrow(com.badlogic.gdx.scenes.scene2d.b arrow) {
        this.downarrow = arrow;
        this.downarrowx = arrow.r_2;
        this.downarrowy = arrow.s_2;
    }
    private com.badlogic.gdx.scenes.scene2d.b downarrow;
    private float uparrowx;
    private float uparrowy;
    /**
     * The stored position is the centre of the plus and minus m.d(7) moves queued in a().
     */
    public final void setUpArrow(com.badlogic.gdx.scenes.scene2d.b arrow) {
        this.uparrow = arrow;
        this.uparrowx = arrow.r_2;
        this.uparrowy = arrow.s_2;
    }
    private boolean topShown;
    private boolean leftShown;
    private boolean downShown;

    @Override
    public final void a() {
        // Nothing happens when d_4 is null, o() is false or the content is null.
        if (d_4 != null) {
            if (o()) {
                com.badlogic.gdx.scenes.scene2d.b content = d_4.a().a_6;
                if (content != null) {
                    float y = content.s_2;

                    // Tested in order, so the first true condition wins; this deepest case queues
                    // its actions on every call and leaves downShown unchanged.
                    if (y < -m.d(850)) {
                        a(b_5, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0, null));
                        a(downarrow, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(false));
                    } else if (y < -m.a(450)) {
                        if (downShown) {
                            a(b_5, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null));
                            a(downarrow, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(false));
                            downShown = false;
                        }
                    } else if (!downShown) {

                        a(b_5, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.4f, null));
                        a(downarrow,
                                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.2f, null));
                        downShown = true;
                    }

                    // topShown and leftShown use the same limit, -m.a(200), so panel c and the up
                    // arrow change together: a y above it runs their 0-valued actions once, a y at
                    // or below runs their 1f-valued actions once.
                    if (y > -m.a(200)) {
                        if (topShown) {
                            a(c, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.15f, null));
                            topShown = false;
                        }
                    } else if (!topShown) {
                        a(c, com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.4f, null));
                        topShown = true;
                    }

                    if (y > -m.a(200)) {
                        if (leftShown) {
                            a(uparrow, com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.15f, null),
                                    com.badlogic.gdx.scenes.scene2d.a.b.a(false));
                            leftShown = false;
                        }
                    } else if (!leftShown) {
                        // The last action is a nested pair aimed at uparrowx with uparrowy minus
                        // and plus m.d(7), each given 0.8.
                        a(uparrow,
                                com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.3f, null),
                                com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(uparrowx, uparrowy - m.d(7), 0.8f, null),
                                        com.badlogic.gdx.scenes.scene2d.a.b.a(uparrowx, uparrowy + m.d(7), 0.8f, null))));
                        leftShown = true;
                    }
                }
            }
        }
    }
}
