/*
 * Ties a draggable actor to a Vector2 passed to a(Object) and keeps the two in step both ways.
 * When r() runs, the actor's r_2 and s_2 are written into that Vector2 and every consumer in
 * moveListeners receives it. Each a(float) call moves the actor back onto the Vector2 through m.a
 * when they differ. a(Object) must come before r() or a(float), since both dereference position.
 */
package com.telrilin.projectx.api.minigames.scope.path;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.events.ActorMoveEventListener;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.v;

public class DragHandle extends v {
    com.badlogic.gdx.scenes.scene2d.ui.d startHandle, endHandle;
    private Callbacks.Consumer<Vector2>[] moveListeners = Callbacks.EMPTY_CONSUMERS;
    /**
     * Holds the caller's object itself, because a(Object) only casts it, so r() writes straight
     * into that Vector2.
     */
    private Vector2 position;

    @Override
    public final void a(Object value) {
        position = (Vector2) value;
        m.a(position.x, position.y, this);
    }

    @Override
    public final Object p_() {
        return position;
    }

    public DragHandle() {
        startHandle = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d())
                .changeAt(0, 0)
                .attachTo(this)
                .build();

        // Centered on startHandle, placed before it with insertBefore, and the only part
        // a(boolean) recolors: blue when true, white otherwise.
        endHandle = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d())
                .alignRelative(startHandle, CreateHelper.Align.CENTER)
                .changeAt(4, 4)
                .insertBefore(startHandle)
                .build();

        a(new ActorMoveEventListener());
    }

    @Override protected void r() {
        super.r();

        position.x = r_2;
        position.y = s_2;

        for (Callbacks.Consumer<Vector2> listener : moveListeners)
            listener.accept(position);
    }

    @Override public void a(float delta) {
        super.a(delta);
        if (position.x != r_2 || position.y != s_2) {
            m.a(position.x, position.y, this);
        }
    }

    @Override public void a(boolean condition) {
        super.a(condition);
        endHandle.a(condition ? Color.BLUE : Color.WHITE);
    }
}
