/*
 * Shows another player's merge figures: setData stores the MergeData, turns its level points into
 * a level through PlayerApi, and hands level, total stars and cases resolved to the children named
 * below.
 */
package com.telrilin.projectx.gen.overlay;

public final class MergeDataView extends NamedGroup {

	@Override
    public final void setData(Object object) {
        com.telrilin.projectx.protocol.rpc.MergeData mergeData = (com.telrilin.projectx.protocol.rpc.MergeData) object;
        super.setData(mergeData);
        setLevel(Integer.valueOf(cm.common.gdx.app.AppCore.getService(com.telrilin.projectx.model.player.PlayerApi.class).levelFromPoints((int) mergeData.otherLevelPoints)));
        setTotalStars(Long.valueOf(mergeData.otherTotalChapterStars));
        // Negative counts show as zero; for example -1 gives 0.
        setCasesResolved(Long.valueOf(Math.max(0L, mergeData.otherCasesResolved)));
    }

	// The children showing each figure (names are a guess: no scene in the tree names them).
	private void setLevel(Integer level) { a("level", (Object) level); }

	private void setTotalStars(Long stars) { a("stars", (Object) stars); }

	private void setCasesResolved(Long cases) { a("cases", (Object) cases); }

}
