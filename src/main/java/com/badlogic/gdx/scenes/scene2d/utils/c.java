/*
 * Holds six public floats plus an optional name and returns those floats through the accessor
 * methods. The drawing method does nothing, and toString falls back to the simple class name when
 * no name is set.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

public class c implements i {
    public float d, e;
    public float b, c;
    public float f_3, g;
    public String a;

    public c() {}

    /**
     * Copies prev.a() through prev.f() into b, c, d, e, f_3 and g in that order; the name is
     * copied only when prev is also a c.
     */
    public c(i prev) {
        if (prev instanceof c)
            a = ((c) prev).a;
        b = prev.a();
        c = prev.b();
        d = prev.c();
        e = prev.d();
        f_3 = prev.e();
        g = prev.f();
    }


    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {}

    @Override
    final public float a() {
        return b;
    }

    @Override
    final public float b() {
        return c;
    }

    @Override
    final public float c() {
        return d;
    }

    @Override
    final public float d() {
        return e;
    }

    @Override
    final public float e() {
        return f_3;
    }

    @Override
    final public float f() {
        return g;
    }


    @Override
    public String toString() {
        return a == null ? getClass().getSimpleName() : a;
    }
}
