/*
 * Lets the player pick between the server save (item@1) and the local save (item@2). update fills
 * localData from the player's app id, level points, chapter stars and resolved cases. serverData
 * arrives through accept and, until then, is the same object as localData. Picking the save that
 * MERGE_COMPARATOR ranks strictly higher starts its fetch at once. Picking the other one, or
 * either on a tie, first opens MergeConfirmPopup with that fetch action. Either fetch locks
 * touches and calls StartupFlow.fetchSocialData, whose answer passes through saveCallback to the
 * callback given by push.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.Pusher;
import cm.common.util.functional.Setter;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.rpc.MergeData;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.Comparator;

public class MergeSelectPopup extends DialogPopup implements Consumer<MergeData>, Setter<SocialType>, Pusher<Callbacks.BiConsumer<Popup, String>> {
	static final Comparator<MergeData> MERGE_COMPARATOR = new Comparator<MergeData>() {
		@Override
		public int compare(MergeData o1, MergeData o2) {
			// If compareFloats yields -1, 0 or 1, the weights make resolved cases dominate, then
			// level points, then stars. For example, fewer cases but more level points gives
			// -10000 + 1000 = -9000, which is still negative. The same instance compares as 0.
			return o1 == o2 ? 0 : MathUtils.compareFloats(o1.otherCasesResolved, o2.otherCasesResolved) * 10000
					+ MathUtils.compareFloats(o1.otherLevelPoints, o2.otherLevelPoints) * 1000
					+ MathUtils.compareFloats(o1.otherTotalChapterStars, o2.otherTotalChapterStars) * 100;
		}
	};
	MergeData localData = new MergeData();
	ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);

	private SocialType socialType;
	private MergeData serverData = localData;
	private Callbacks.BiConsumer<Popup, String> resultCallback;
	Callbacks.Consumer<String> saveCallback = new Callbacks.Consumer<String>() {
		@Override
		public void accept(String s) {
			// A non-null string means the fetch finished, so loading is hidden and the result goes
			// to resultCallback with this popup. Null only re-enables touches so the player can
			// choose again.
			if (s != null) {// loaded
				hideLoading();
				if (resultCallback != null) {
					resultCallback.accept(MergeSelectPopup.this, s);
				}
			} else {
				setTouchable(Touchable.enabled);
			}
		}
	};
	Runnable uploadLocalAction = new Runnable() {
		@Override
		public void run() {
			setTouchable(Touchable.disabled);

			StartupFlow.fetchSocialData(localData.otherAppId, socialType, saveCallback);
		}
	};
	Runnable uploadServerAction = new Runnable() {
		@Override
		public void run() {
			setTouchable(Touchable.disabled);

			StartupFlow.fetchSocialData(serverData.otherAppId, socialType, saveCallback);
		}
	};

	@Override
	public void accept(MergeData data) {
		serverData = data;
	}

	@Override
	public void set(SocialType param1) {
		socialType = param1;
	}

	@Override
	public void push(Callbacks.BiConsumer<Popup, String> data) {
		resultCallback = data;
	}

	public MergeSelectPopup() {
		super("base.popup.merge.select");
		setCloseable(true);
		coversScreen = true;
		stackable = true;
		modal = true;

		setListener("item@1", (com.badlogic.gdx.scenes.scene2d.utils.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void a(InputEvent event) {
				if (MERGE_COMPARATOR.compare(serverData, localData) > 0) {
					CommonUtils.runIfPresent(uploadServerAction);
				} else {
					AppCore.getService(PopupManager.class).showPopup(MergeConfirmPopup.class, uploadServerAction, serverData, true);
				}
			}
		});
		setListener("item@2", (com.badlogic.gdx.scenes.scene2d.utils.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void a(InputEvent event) {
				if (MERGE_COMPARATOR.compare(serverData, localData) < 0) {
					CommonUtils.runIfPresent(uploadLocalAction);
				} else {
					AppCore.getService(PopupManager.class).showPopup(MergeConfirmPopup.class, uploadLocalAction, localData, false);
				}
			}
		});
	}

	@Override
	public void update() {
		super.update();
		// local data
		localData.otherAppId = AppCore.getService(PlayerApi.class).getAppId();
		localData.otherTotalChapterStars = ChapterApi2.getTotalStars();
		// Each issetBitfield flag is set next to the field it marks.
		localData.issetBitfield[1] = true;
		localData.otherLevelPoints = Resource.LEVEL_POINTS.getValue();
		localData.issetBitfield[0] = true;
		// The unlocked chapter count minus one, e.g. 3 unlocked chapters count as 2 resolved
		// cases.
		localData.otherCasesResolved = ChapterApi2.getUnlockedChapterCount() - 1;
		localData.issetBitfield[2] = true;

		// When the local save is empty and the server save is not, the server save is fetched
		// without asking.
		if (isEmptyData(localData) && !isEmptyData(serverData)) { // get the server data
			hideLoading();
			CommonUtils.runIfPresent(uploadServerAction);
		}

		// top data is server
		setChildData("item@1", serverData);
		setChildData("item@2", localData);
		setText("item@1", (CharSequence) Localization.getString("base", "m.pp.merge.request.select.server-save"));
		setText("item@2", (CharSequence) Localization.getString("base", "m.pp.merge.request.select.local-save"));

		setTouchable(Touchable.enabled);
	}

	/**
	 * Level points are ignored: a save with no resolved cases and no stars counts as empty
	 * whatever its level.
	 */
	private static boolean isEmptyData(final MergeData data) {
		return data.otherCasesResolved <= 0 && data.otherTotalChapterStars <= 0;
	}
}
