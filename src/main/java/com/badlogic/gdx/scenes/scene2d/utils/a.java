/*
 * Turns raw touch input into gesture callbacks expressed in the listening actor's local
 * coordinates. The event handler records the listening actor (f_3), the target actor and the
 * latest event, then feeds stage coordinates and pointer data into the detector held in d_3. The
 * detector calls back into the anonymous handler, which converts points or deltas through f_3 and
 * forwards them to the overridable hook methods. Conversions share the static scratch vectors, so
 * each handler reads its converted values before the next conversion overwrites them.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class a implements com.badlogic.gdx.scenes.scene2d.f {
    /**
     * Scratch vector shared by every instance; each conversion overwrites it in place.
     */
    static final Vector2 b_3 = new Vector2();
    static final Vector2 c = new Vector2();

    /**
     * Actor whose coordinate conversion is applied; it must be set by a touch event before any
     * detector callback uses it.
     */
    com.badlogic.gdx.scenes.scene2d.b f_3;
    com.badlogic.gdx.scenes.scene2d.b g_3;

    /**
     * Last touch-up or drag event; the delta hooks receive it, and touch-down does not update it.
     */
    InputEvent e;

    public final com.badlogic.gdx.d.a d_3 = new com.badlogic.gdx.d.a(new com.badlogic.gdx.d.a.a_2() {
        private final Vector2 b = new Vector2();
        private final Vector2 c = new Vector2();
        private final Vector2 d = new Vector2();
        private final Vector2 e = new Vector2();

        // Converts an amount (not a position) into the actor's local coordinates
        private void a(Vector2 vec) {
            f_3.a(vec);
            // Converts the origin the same way and subtracts it, so only the actor's scale and
            // rotation affect the amount. With an offset of (100,50), the delta (10,5) converts to
            // (-90,-45), the origin to (-100,-50), and the difference is (10,5).
            vec.sub(f_3.a(a.c.set(0, 0)));
        }

        @Override
        public boolean a(float x, float y) {
            f_3.a(b_3.set(x, y));
            a.a();
            return true;
        }

        @Override
        public boolean b(float x, float y) {
            f_3.a(b_3.set(x, y));
            return a.b();
        }

        @Override
        public boolean c(float deltaX, float deltaY) {
            a(b_3.set(deltaX, deltaY));
            a.this.a(a.this.e, b_3.x, b_3.y);
            return true;
        }

        @Override
        public boolean a(float x, float y, float deltaX, float deltaY) {
            a(b_3.set(deltaX, deltaY));
            // The deltas are copied out because the next line reuses b_3 for the position.
            float localDeltaX = b_3.x;
            float localDeltaY = b_3.y;

            f_3.a(b_3.set(x, y));
            a.this.a(
                a.this.e, b_3.x, b_3.y, localDeltaX, localDeltaY
            );

            return true;
        }

        @Override
        public boolean d(float velocityX, float velocityY) {
            a.this.b(
                a.this.e,
                velocityX, velocityY
            );

            return true;
        }

        @Override
        public boolean a(
            Vector2 initialFirstPointer, Vector2 initialSecondPointer,
            Vector2 firstPointer, Vector2 secondPointer
        ) {
            // All four pointers are converted into separate instance vectors, so they do not
            // overwrite one another.
            f_3.a(b.set(initialFirstPointer));
            f_3.a(c.set(initialSecondPointer));
            f_3.a(d.set(firstPointer));
            f_3.a(e.set(secondPointer));

            a.c();

            return true;
        }
    });

    public a() {
        this((byte) 0);
    }

    private a(byte unused) {}

    /**
     * Empty hooks for subclasses; the touch-down and touch-up variants receive local coordinates.
     */
    public void b(InputEvent event, float x, float y, int pointer, int button) {}
    public void a(InputEvent event, float x, float y, int pointer, int button) {}
    public static void a() {}
    public static void c() {}
    public static boolean b() {
        return false;
    }
    public void a(InputEvent event, float deltaX, float deltaY) {}
    public void a(InputEvent event, float x, float y, float deltaX, float deltaY) {}
    public void b(InputEvent event, float vX, float vY) {}

    @Override
    public boolean a(com.badlogic.gdx.scenes.scene2d.e event) {
        boolean handled = false;
        if (event instanceof InputEvent) {

            InputEvent ie = (InputEvent)event;

            switch (ie.a) {
                case touchDown:
                    f_3 = ie.f;
                    g_3 = ie.e;
                    // The detector receives stage coordinates first, and only afterwards is the
                    // point converted to local coordinates for the hook.
                    d_3.a(ie.b, ie.c, ie.l);
                    f_3.a(b_3.set(ie.b, ie.c));
                    b(ie, b_3.x, b_3.y, ie.l, ie.m);
                    handled = true;
                    break;

                case touchUp:
                    // A touch-up whose x or y equals this sentinel counts as cancelled: the
                    // detector is not informed and the event is left unhandled.
                    boolean cancelled = ie.b == -2.1474836E09F || ie.c == -2.1474836E09F;
                    if (!cancelled) {
                        e = ie;
                        f_3 = ie.f;

                        d_3.a(ie.b, ie.c, ie.l, ie.m);
                        f_3.a(b_3.set(ie.b, ie.c));
                        a(ie, b_3.x, b_3.y, ie.l, ie.m);
                        handled = true;
                    }
                    break;


                case touchDragged:
                    e = ie;
                    f_3 = ie.f;
                    // A drag only updates the detector, and any callbacks come from the detector
                    // itself.
                    d_3.b(ie.b, ie.c, ie.l);
                    handled = true;
                    break;

                default:
                    break;
            }
        }
        return handled;
    }
}
