/*
 * Holds the data for one searchable item, with flat lookup tables that pair text names with enum
 * values.
 */
package com.telrilin.projectx.hog;

import com.badlogic.gdx.math.Rectangle;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;

public class HogItem {
	/**
	 * The table holds alternating name/value pairs. NORMAL and CLASSIC both map to VALUE_0, so
	 * mapping a value back to a name is not unique.
	 */
	public static final Object[] hogTypeMapping = new Object[] { "NORMAL", SearchPhase.VALUE_0, "CLASSIC", SearchPhase.VALUE_0, "FLIP",
			SearchPhase.VALUE_2, "NIGHT", SearchPhase.VALUE_1 };
	public static final Object[] imageTypeMapping = new Object[] { "IMAGE", Tier.LEVEL_2, "SILHOUETTE", Tier.LEVEL_1 };

	public String id;
	public String name;
	public String image;
	public int difficulty;
	public Rectangle overArea;
	public String clueId;
	public String storyId;
	public SearchPhase[] hogTypes;
	public Tier[] imageTypes;

	@Override
	public String toString() {
		// Reports only whether overArea is set, not its bounds, and leaves out both type arrays.
		return "HogItem [id=" + id + ", name=" + name + ", image=" + image + ", difficulty=" + difficulty + ", over=" + (overArea != null)
				+ ", clueId=" + clueId + ", storyId=" + storyId + "]";
	}

}
