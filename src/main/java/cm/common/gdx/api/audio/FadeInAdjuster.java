/*
 * Raises a looping track's level by 0.1 per unit of frame delta, capped at the global music level.
 * It returns false when capped or when the track is not looping, which makes AudioApiImpl drop it.
 */
package cm.common.gdx.api.audio;

public final class FadeInAdjuster implements VolumeAdjuster {
	private static final float DECIBEL_STEP = 0.1f;

	@Override public final boolean adjust(String title, float originFrameDelta, AudioApi audio) {
		boolean release = false;
		if (audio.isLooping(title)) {
			// For example, a level of 0.50 and a delta of 0.02 give 0.502. A ceiling of 0.5 would
			// then clamp it to 0.5 and end the fade.
			float volume = audio.getMusicPosition(title) + DECIBEL_STEP * originFrameDelta;
			float maxVolume = audio.getVolume().getVolume();
			if (volume>maxVolume) {
				audio.setMusicVolume(title, maxVolume);
			} else {
				audio.setMusicVolume(title, volume);
				release = true;
			}
		}
		return release;
	}

}
