/*
 * An actor for one PuzzleSlice that adds a black, half-transparent GlowShadow scaled to 1.05 and
 * passes it to the slice's sliceActor.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.gen.overlay.PuzzleSlice;
import com.telrilin.projectx.scene.widgets.GlowShadow;

public class PuzzleSliceActor extends com.badlogic.gdx.scenes.scene2d.ui.p {
    private GlowShadow dimLayer = ActorBuilders.ofIn(this, new GlowShadow()).color(Color.BLACK).alpha(0.5f).done();

    @Override
    public void a(Object slice) {
        // The argument must be a PuzzleSlice. The base class receives it before the shadow is
        // handed to sliceActor.
        PuzzleSlice puzzleSlice = (PuzzleSlice) slice;
        super.a((Object) puzzleSlice);
        LangHelper.passToAll(puzzleSlice.sliceActor, new Consumer[]{this.dimLayer});
    }

    public PuzzleSliceActor() {
        dimLayer.setScale(1.05f);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // This assumes d_4 holds a PuzzleSlice; otherwise the cast fails.
        com.badlogic.gdx.scenes.scene2d.m.b(this, ((PuzzleSlice) d_4).sliceActor);
        com.badlogic.gdx.scenes.scene2d.m.a(this, com.badlogic.gdx.scenes.scene2d.m.a(30f), com.badlogic.gdx.scenes.scene2d.m.b(-40f));
    }

    @Override
    public void b(boolean v) {
        // The same flag is passed on to the shadow layer.
        super.b(v);
        com.badlogic.gdx.scenes.scene2d.m.b(v, dimLayer);
    }
}
