/*
 * Keeps one popup instance per exact class and opens popups through the ScreenManager service.
 * Every show method goes through openPopup, which reuses or creates the popup via getOrCreatePopup
 * and hands it to the screen manager unless hidePopup returns true or it is pending. Only then are
 * arguments passed with LangHelper.accept, the popup updated if updatable, and its setup run.
 * loadResource keeps scene builders in resourceCache, keyed by scene data and root pair. Inventory
 * items are shown one at a time: each item popup's close callback resumes the same iterator. A
 * level-up notice opens a level-up popup on MissionScreen.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayUtils;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.HashPair;
import cm.common.util.UpdatableUtils;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Gate;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.rpc.MergeData;
import com.telrilin.projectx.scene.view.CompositeSceneBuilder;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.ExitGamePopup;
import com.telrilin.projectx.screen.popup.GatePopup;
import com.telrilin.projectx.screen.popup.InvitePopup;
import com.telrilin.projectx.screen.popup.ItemFoundPopup;
import com.telrilin.projectx.screen.popup.LevelUpPopup;
import com.telrilin.projectx.screen.popup.MergeSelectPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PopupManager extends NoticeAppListener implements Setup {
	public final ScreenManager screens = AppCore.getService(ScreenManager.class);
	/**
	 * getOrCreatePopup adds to this list only after findPopup finds no popup of that exact class,
	 * so it gains at most one entry per class through this code.
	 */
	public ArrayList<Popup> popups = new ArrayList<Popup>();

	@Override
	public final void setup() {
		registerTypes(new Class[]{PlayerApi.class, ChapterApi2.class});
	}

	@Override
	public final void dispose() {
		super.dispose();
		// With the list emptied, later show calls build new popup instances.
		popups.clear();
		resourceCache.a();
	}

	// -------------------------------- getters, loaders ----------------------

	private v<HashPair, Callbacks.Supplier> resourceCache = new v<HashPair, Callbacks.Supplier>();
	/**
	 * Reused for every lookup; a separate HashPair copy is what goes into the cache, so
	 * overwriting this key on the next call cannot alter a stored entry's key.
	 */
	final HashPair cacheKey = new HashPair();

	@SuppressWarnings("unchecked")
	public final <T extends b> Callbacks.Supplier<T> loadResource(String sceneData, String root) {
		GdxPlatform.isMainThread();
		// the lookup key is reused; resetting the cached hash makes it be computed again
		cacheKey.first = sceneData;
		cacheKey.second = root;
		cacheKey.cachedHash = 0;
		Callbacks.Supplier<T> resource = resourceCache.a(cacheKey);
		// On a miss, the builder from CompositeSceneBuilder.create goes into resourceCache under a
		// new key. A later call with the same scene data and root, such as "intro" and "root"
		// twice, then finds that entry and returns the same supplier.
		if (resource == null) {
			// A copy is needed because cacheKey's fields are overwritten on the next call.
			HashPair key = new HashPair(cacheKey.first, cacheKey.second);
			resourceCache.a(key, resource = CompositeSceneBuilder.create(sceneData, root));
		}
		return resource;
	}

	// -------------------------------- another ----------------------

	public final <T extends Popup> T showPopupOn(Class<? extends Screen> aClass, Class<T> tClass) {
		T popup = openPopup(tClass, aClass);
		// The popup is updated and set up only after openPopup has handed it to the screen
		// manager; every show variant keeps this order.
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	public final <T extends Popup> T showPopupOn(Class<? extends Screen> aClass, Class<T> tClass, Object arg0) {
		T popup = openPopup(tClass, aClass);
		// Arguments reach the popup before the update and setup steps, so both see them.
		LangHelper.accept(popup, arg0);
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	// -------------------------------- showxxx ----------------------

	public final <T extends Popup> T showPopup(Class<T> tClass) {
		// A null screen class selects the plain screens.showPopup path inside openPopup.
		T popup = openPopup(tClass, null);
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	public final <T extends Popup> T showPopup(Class<T> tClass, Object arg0) {
		T popup = openPopup(tClass, null);
		LangHelper.accept(popup, arg0);
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	public final <T extends Popup> T showPopup(Class<T> tClass, Object arg0, Object arg1) {
		T popup = openPopup(tClass, null);
		LangHelper.accept(popup, arg0, arg1);
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	public final <T extends Popup> T showPopup(Class<T> tClass, Object arg0, Object arg1, Object arg2) {
		T popup = openPopup(tClass, null);
		LangHelper.accept(popup, arg0, arg1, arg2);
		UpdatableUtils.updateIfUpdatable(popup);
		Setup.SetupHelper.runSetup(popup);
		return popup;
	}

	// -------------------------------- management ----------------------

	private PairMatcher<Popup, Class<?>> popupMatcher = new PairMatcher<Popup, Class<?>>() {
		@Override
		public final boolean test(Popup popup, Class<?> popupClass) {
			// Match is by exact runtime class, so a subclass instance does not match its parent
			// class and each concrete class gets its own instance.
			return popupClass == popup.getClass();
		}
	};

	public final <T extends Popup> T findPopup(Class<T> aClass) {
		// Yields null when no popup of that exact class is held, which getOrCreatePopup treats as
		// a cue to create one.
		return (T) ArrayUtils.find(popups, aClass, popupMatcher);
	}

	public final <T extends Popup> T openPopup(Class<T> tClass, Class<? extends Screen> aClass) {
		Popup popup = getOrCreatePopup(tClass);
		// The popup is shown only when screens.hidePopup returns false and it is not already waiting
		// for its screen. A null screen class uses the plain showPopup; any other value shows it on
		// that screen type.
		if (!screens.hidePopup(popup) && popup.state != Popup.PopupState.PENDING) {
			if (aClass == null) {
				screens.showPopup(popup);
			} else screens.showPopupOn(popup, aClass);
		}
		return (T) popup;
	}

	public final <T extends Popup> T getOrCreatePopup(Class<T> tClass) {
		T popup = findPopup(tClass);
		if (popup == null) {
			// The new instance is kept, so every later call with the same class returns it instead
			// of building another.
			popups.add(popup = LangHelper.newInstance(tClass));
		}
		return popup;
	}

	// -------------------------------- display common popups ----------------------

	public final void showStartupPopup() {
		// On WebGL no exit popup is shown at startup.
		if (!GdxPlatform.isWebGL()) {
			showPopup(ExitGamePopup.class);
		}
	}

	public final void showPopupForItem(Mission data, Gate gate) {
		showPopup(GatePopup.class, data, gate);
	}

	public final void showSocialInfo(SocialInfoPopupParameter parameter) {
		// Uses the callback carried inside the parameter itself.
		showSocialInfo(parameter, parameter.callback);
	}

	public final void showSocialInfo(SocialInfoPopupParameter parameter, Callbacks.Consumer<List<SocialUserInfo>> callback) {
		Callbacks.Consumer<Callbacks.BiConsumer<List<SocialUserInfo>, String>> loader = parameter.loader;
		PlatformApi platformApi = AppCore.getService(PlatformApi.class);
		// When the platform is not ready, the localized network error string goes to
		// MessagePopupQueue.findType and no invite popup is set up or shown.
		if (!platformApi.isReady()) {
			AppCore.getService(MessagePopupQueue.class).findType(Localization.getString("base", "m.error.network-error"));
		} else {
			InvitePopup invitePopup = getOrCreatePopup(InvitePopup.class);
			// The reused invite popup receives the parameter, loader and callback before it is
			// shown.
			invitePopup.setup(parameter, loader, callback);
			screens.showPopup(invitePopup);
		}
	}

	public final void showItemPopup(InventoryItem item, Runnable onClose) {
		ItemFoundPopup itemPopup = getOrCreatePopup(ItemFoundPopup.class);
		itemPopup.accept(item);
		// The same ItemFoundPopup instance is reused, so each call replaces the previous close
		// callback.
		itemPopup.closeCallback = onClose;
		screens.showPopup(itemPopup);
	}

	public final void checkInventoryItems(List<String> inventoryItems, Runnable onClose) {
		// A null list runs onClose at once; an empty list also ends at once, through processItems
		// reaching onDone.
		if (inventoryItems == null) {
			onClose.run();
		} else {
			processItems(inventoryItems.iterator(), onClose);
		}
	}

	/**
	 * Shows the first item found and returns; that popup's close callback calls back in with the
	 * same iterator, so items appear one after another. Example with ids [a, x, b] where x is
	 * unknown: a is shown; once its closeCallback runs, x is logged and skipped and b is shown;
	 * once b's closeCallback runs, the loop ends and onDone runs once.
	 */
	private void processItems(final Iterator<String> items, final Runnable onDone) {
		while (items.hasNext()) {
			String iid = items.next();
			InventoryItem item = AppCore.getService(ChapterApi2.class).findInventoryItem(iid);
			if (item != null) {
				showItemPopup(item, new Runnable() {
					public final void run() {
						processItems(items, onDone);
					}
				});
				// Returning here defers onDone until the last item popup has run its close
				// callback.
				return;
			} else {
				System.err.println("Inventory item not found: " + iid);
			}
		}
		// Reached only when no item remains, including when every remaining id was unknown.
		onDone.run();
	}

	public final void showSocialPopup(MergeData data, SocialType socialType, Callbacks.BiConsumer<Popup, String> onClose) {
		showPopup(MergeSelectPopup.class, data, socialType, onClose);
	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void onNotice(Notice notice) {
		// The base listener handles the notice first.
		super.onNotice(notice);
		if (notice.is("EVENT_LEVEL_UP")) {
			// The notice's first int value is passed as the level-up popup's argument.
			showPopupOn(MissionScreen.class, LevelUpPopup.class, notice.getInt(0));
		} else {
			notice.check("finish_mission", Boolean.TRUE, Notice.ICheck.EQUALS, 2);
		}
	}
}
