/*
 * Lists downloaded chapters that may be removed from storage and asks for confirmation on a chosen
 * one. setup aligns the list, links its scroll bar, places the confirmation group over the list,
 * wires both answer buttons and then runs update. update rebuilds the list from the player's
 * unlocked-chapter items plus the cached chapters that pass the filter, and hides the
 * confirmation. ConfigApi notices of type EVENT_CHAPTER_DELETED run update again.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.gen.overlay.ConfigCaseView;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.ArrayList;

public class StoragePopup extends DialogPopup implements Setup {

	public StoragePopup() {
		super("base.popup.storage");
		// Registers the popup for ConfigApi notices so onNotice can react to chapter deletions.
		NoticeHandler.registerAll(this, new Class[]{ConfigApi.class});
	}

	@Override
	public void onNotice(Notice notice) {
		super.onNotice(notice);
		if (notice.isType("EVENT_CHAPTER_DELETED")) {
			update();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update() {
		super.update();
		ConfigApi configApi = AppCore.getService(ConfigApi.class);
		ArrayList<ChapterDataConfig> chapters = configApi.getChapters();

		// filling the list
		ArrayList<Object> items = new ArrayList<Object>(PlayerResources2.getResourceValues(Resource.UNLOCKED_CHAPTERS).items);
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		ConfigEntry chapterHeader = chapterApi.chapter;
		// currentChapter is null when chapterApi.chapter is null.
		String currentChapter = chapterHeader == null ? null : chapterHeader.data.name;
		String realChapter = chapterApi.getCurrentChapterId();
		// items starts empty, sized by the UNLOCKED_CHAPTERS set, and takes the qualifying
		// chapter headers (each row is a ChapterDataConfig).
		for (int i = 0, size = chapters.size(); i < size; i++) {
			ChapterDataConfig header = chapters.get(i);
			int localAssetVersion = configApi.chapterLoader.readCachedVersion(header.chapterId);
			// A header is added only with a cached version above 0, a remote version of 0 or less,
			// and equalsOrEmpty false against both chapter ids. For example, cached 3, remote 0
			// and some other chapter means it is added.
			if (localAssetVersion > 0 && !StringUtils.equalsOrEmpty(header.chapterId, currentChapter) &&
					!StringUtils.equalsOrEmpty(header.chapterId, realChapter) &&
					configApi.chapterLoader.readRemoteVersion(header.chapterId) <= 0) {
				items.add(header);
			}
		}

		// The empty-list message shows only when items is empty after filtering.
		setChildVisible("no_cases_to_delete_txt", items.isEmpty());
		LookupList lookupList = (LookupList) findActor("scrollArea");
		// Views for the entries of items come from the message_item template of
		// base.popup.storage.
		ConfigCaseView[] byTemplate = lookupList.findItems(ConfigCaseView.class, "base.popup.storage", "message_item", items);

		// hide the purge entry msg
		hideGroups(new String[]{"confirm_delete", "fade2"});
		// The consumer handed over with byTemplate fills confirm_delete with the given view and
		// shows it together with fade2.
		com.badlogic.gdx.scenes.scene2d.utils.e.a(new Callbacks.Consumer<ConfigCaseView>() {
			@Override
			public void accept(ConfigCaseView view) {
				setChildData("confirm_delete", view);
				showActors(new String[]{"confirm_delete", "fade2"});
			}
		}, byTemplate);
	}

	@Override
	public void setup() {
		// set scrollArea
		LookupList lookupList = (LookupList) findActor("scrollArea");
		lookupList.setAlign(CreateHelper.CAlign.TOP);
		// set scroll
		setChildData("scroll_bar", lookupList.getScrollBar());

		// set confirm_delete
		CreateHelper.a(findActor("confirm_delete"), lookupList, CreateHelper.Align.CENTER_TOP);

		// Both answer buttons share this listener, which only hides confirm_delete and fade2.
		com.badlogic.gdx.scenes.scene2d.utils.e eventActions = new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public void a(InputEvent event) {
				hideGroups(new String[]{"confirm_delete", "fade2"});
			}
		};

		setListener("btn_no", (com.badlogic.gdx.scenes.scene2d.h) eventActions);
		setListener("btn_yes", (com.badlogic.gdx.scenes.scene2d.h) eventActions);

		// updating list
		update();
	}
}
