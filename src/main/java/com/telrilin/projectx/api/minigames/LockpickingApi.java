/*
 * Holds the lock picking context and its activity definition, either given together or resolved
 * from the context's activityId through ChapterApi2, and exposes the gate type and context id for
 * the minigame framework. GameMode fixes the angular tolerance for each difficulty.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.Named;
import cm.common.util.MathUtils;
import cm.common.util.functional.BiConsumer;
import cm.common.util.functional.Consumer;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.LockPickingContext;

public class LockpickingApi extends MiniGameApi implements Consumer<LockPickingContext>, BiConsumer<LockPickingContext, LockPickingActivity> {
	private LockPickingContext lockRequest;

	public enum GameMode implements Named {
		/**
		 * Each mode passes 30, 20 or 10 within a 0 to 180 range to mapRange with a 0 to 1 target
		 * range, so harder modes get a smaller source value.
		 */
		easy(MathUtils.mapRange(30.0F, 0.0F, 180.0F, 0.0F, 1.0F)),
		medium(MathUtils.mapRange(20.0F, 0.0F, 180.0F, 0.0F, 1.0F)),
		hard(MathUtils.mapRange(10.0F, 0.0F, 180.0F, 0.0F, 1.0F));
		public final float tolerance;
		GameMode(float tolerance) {
			this.tolerance = tolerance;
		}
		@Override
		public final CharSequence getName() {
			return name();
		}
	}
	public LockPickingActivity lockInfo;

	/**
	 * Stores both values as given, with no lookup; the two-argument accept delegates here.
	 */
	public final void setLockData(LockPickingContext lockRequest, LockPickingActivity lockInfo) {
		this.lockRequest = lockRequest;
		this.lockInfo = lockInfo;
	}

	@Override
	public final void accept(LockPickingContext data) {
		lockRequest = data;
		lockInfo = AppCore.getService(ChapterApi2.class).findLockPickingActivity(lockRequest.activityId);
	}

	@Override
	public final void accept(LockPickingContext lockRequest, LockPickingActivity lockInfo) {
		setLockData(lockRequest, lockInfo);
	}

	@Override
	public final GateType getType() {
		return GateType.VALUE_11;
	}

    /**
     * Reads the id from the stored context, so one of the accept methods or setLockData must have
     * run first.
     */
    @Override
    public final String getId() {
        return lockRequest.id;
    }
}
