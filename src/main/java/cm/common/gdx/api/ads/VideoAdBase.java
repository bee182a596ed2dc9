/*
 * Base for video ad listeners whose availability is kept in the public videoAvailable field and
 * reported by isVideoAvailable. create does nothing, and the tag-derived constants supply action
 * names.
 */
package cm.common.gdx.api.ads;

import cm.common.gdx.app.NoticeAppListener;

import static cm.common.util.reflect.ClassHelper.nameOf;

/**
 * Base for rewarded video ad implementations.
 */
public abstract class VideoAdBase extends NoticeAppListener {
	
	public static final String tag = nameOf(VideoAdBase.class);
	
	/**
	 * Both action names are the class tag followed by a fixed suffix, so they share one prefix and
	 * differ only after it.
	 */
	public static final String rewardedAction = tag +"_VIDEO_REWARDED";
	
	public static final String availabilityChangedAction = tag +"_VIDEO_AVAILABILITY_CHANGED";
	
	
	@Override
	public void create() {}
	
	
	/**
	 * Returns whether a video can be shown.
	 */
	public boolean isVideoAvailable() {
		return videoAvailable;
		
	}
	
	public void showVideo() {
		"show video. isVideoAvailable: ".concat(""+videoAvailable);
	}
	
	
	public boolean videoAvailable;
	
}
