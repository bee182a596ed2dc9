/*
 * Declares sound and music playback: one-shot and looping sounds, looping music with per-track
 * levels and VolumeAdjuster hooks, global levels through VolumeControl, and pausing or resuming
 * all audio. loopSound returns an id, which AudioApiImpl gives as -1 when none is obtained.
 */
package cm.common.gdx.api.audio;

import cm.common.util.Callbacks;

public interface AudioApi {
    long loopSound(String soundName, float volume);

    void loopMusic(String musicName);

    void playSound(String soundName);

    void playSoundAtVolume(String soundName, float volume);

    void stopSound(String soundName);

    void stopAllSounds();

    void setMusicVolume(String musicName, float volume);

    void stopAllMusic();

    boolean isLooping(String musicName);

    float getMusicPosition(String musicName);

    void setVolumeAdjuster(String musicName, VolumeAdjuster fader);

    void unload(String musicFile);

	VolumeControl getVolume();

    /** The sound effects' volume, read when get is called. */
    Callbacks.Supplier<Float> vfxVolume();

    void pauseAll();

    void resumeAll();

    void setPaused(boolean paused);
}
