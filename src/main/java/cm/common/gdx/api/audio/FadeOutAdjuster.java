/*
 * Lowers a looping track's level by 0.3 per unit of frame delta. Once the level would fall below
 * 0, the track is unloaded and false is returned, so AudioApiImpl drops this adjuster.
 */
package cm.common.gdx.api.audio;

public final class FadeOutAdjuster implements VolumeAdjuster {
	private static final float DECIBEL_STEP = 0.3f;
	private static final float MIN_VOLUME = 0;
	
	
	@Override public final boolean adjust(String title, float originFrameDelta, AudioApi audio) {
		boolean release = false;
		if (audio.isLooping(title)) {
			// For example, a level of 0.01 and a delta of 0.05 give -0.005, which is below
			// MIN_VOLUME, so unload runs instead of a level change.
			float volume = audio.getMusicPosition(title) - DECIBEL_STEP * originFrameDelta;
			if (volume<MIN_VOLUME) {
				audio.unload(title);
			} else {
				audio.setMusicVolume(title, volume);
				release = true;
			}
		}
		return release;
	}
	

}
