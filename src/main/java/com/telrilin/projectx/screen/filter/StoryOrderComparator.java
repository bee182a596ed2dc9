/*
 * Orders missions by the position of their mission id in priorityKeys, returning the difference of
 * the two indexes. For example, indexes 0 and 2 give -2, so o1 sorts first.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.text.ArrayOps;

import com.telrilin.projectx.protocol.activity.Mission;

import java.util.ArrayList;
import java.util.Comparator;

public final class StoryOrderComparator implements Comparator<Mission> {
	public ArrayList<String> priorityKeys = new ArrayList<String>(3);

	@Override
	public final int compare(Mission o1, Mission o2) {
		return ArrayOps.indexOf(priorityKeys, o1.missionId) - ArrayOps.indexOf(priorityKeys, o2.missionId);
	}
}
