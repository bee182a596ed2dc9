/*
 * Global sound and music levels; AudioApiImpl asserts values from 0 to 1, and getVolume reports
 * the music level.
 */
package cm.common.gdx.api.audio;

public interface VolumeControl {
    float getVolume();

    void setSoundVolume(float volume);

    void setMusicVolume(float volume);

    boolean isMuted();
}
