/*
 * Plays the shared button-tap sound each time a touch starts on an actor this listener is attached
 * to, then returns the default InputListener result. The private constructor means the static
 * instance is the only one, so all buttons share one listener.
 */
package com.telrilin.projectx;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.telrilin.projectx.gen.Audio;

public final class SoundClickListener extends InputListener {
    public static final SoundClickListener instance = new SoundClickListener(Audio.BaseSounds.button_tap);
    final AssetDescriptor sound;

    private SoundClickListener(AssetDescriptor sound) {
        this.sound = sound;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        playSound();
        return super.touchDown(event, x, y, pointer, button);
    }

    public final void playSound() {
        AppCore.getService(AudioApi.class).playSound(sound.getName());
    }
}
