/*
 * Per-frame hook for one track; AudioApiImpl removes it once adjust returns false.
 */
package cm.common.gdx.api.audio;

public interface VolumeAdjuster {
	
	boolean adjust(String title, float originFrameDelta, AudioApi audio);

}
