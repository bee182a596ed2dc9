/*
 * Writes each title handed to it as a TextSink into the "minigame_title" label, which setup must
 * have found first or accept meets a null label.
 */
package com.telrilin.projectx.gen.overlay;

public final class MiniGameTitleView extends NamedGroup<Object> implements cm.common.gdx.builder.TextSink {

    private com.badlogic.gdx.scenes.scene2d.ui.f titleLabel;

    @Override
    public final void setup() {
        super.setup();
        titleLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("minigame_title");
    }

    @Override
    public final void accept(CharSequence title) {
        titleLabel.a(title);
    }

}
