package com.telrilin.projectx.api.config;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.app.SetupDoneListener;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.ThreeStateEnum;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import com.telrilin.projectx.serialization.ThriftHelper;

import java.util.ArrayList;

/**
 * The game's config: the session config (TConfig, read from {@link #CONFIG_FILE} of the "base"
 * package) and lookups into it, and the chapter configs and downloads, which
 * {@link #chapterLoader} keeps. Every lookup answers null (or an empty list) for what the config
 * does not hold.
 */
public class ConfigApi extends NoticeAppListener implements Setup, SetupDoneListener {
	static final String CONFIG_FILE = "base_config.bin";

	public final ConfigManager chapterLoader = new ConfigManager();
	/** The downloaded chapter files, which the loader keeps. */
	public final ConfigManager store = chapterLoader;

	@Override
	public void setup() {
		// a downloaded "base" package's config (under ext_assets) first, else the bundled one, as chapters are read
		com.badlogic.gdx.c.a file = chapterLoader.fileResolver.a(CONFIG_FILE);
		TConfig config = ThriftHelper.deserialize(cm.common.gdx.GdxPlatform.closeQuietly(file) ? file.b() : null, TConfig.class);
		chapterLoader.session = config == null ? new TConfig() : config;
	}

	/** Queues the updated files of the packages whose downloaded version is not behind the bundled one. */
	@Override
	public void setupDone() {
		chapterLoader.purgeStaleVersions(chapterLoader.session);
	}

	/** Reloads the chapter's config from the files now present. */
	public void updateChapter(String chapterId) {
		chapterLoader.getConfig(chapterId, true);
	}

	public ChapterHandler getHandler(String chapterId) {
		return chapterLoader.getChapterHandler(chapterId);
	}

	/** The chapters in play order. */
	public ArrayList<ChapterDataConfig> getChapters() {
		TConfig config = chapterLoader.session;
		return config == null || config.chapters == null || config.chapters.chaptersData == null
				? new ArrayList<ChapterDataConfig>() : config.chapters.chaptersData;
	}

	/** The chapter's place in play order, or -1. */
	public int getChapterIndex(String chapterId) {
		ArrayList<ChapterDataConfig> chapters = getChapters();
		for (int i = 0, n = chapters.size(); i < n; i++) {
			if (chapters.get(i).chapterId.equals(chapterId)) return i;
		}
		return -1;
	}

	public ChapterDataConfig getChapter(String chapterId) {
		int index = getChapterIndex(chapterId);
		return index < 0 ? null : getChapters().get(index);
	}

	public String getStartChapterId() {
		ArrayList<ChapterDataConfig> chapters = getChapters();
		return chapters.isEmpty() ? null : chapters.get(0).chapterId;
	}

	/** The case number shown for a chapter: its place in play order (the prologue is 0). */
	public String getCaseNumber(ChapterDataConfig chapter) {
		return String.valueOf(getChapterIndex(chapter.chapterId));
	}

	/** The case number of the chapter being played. */
	public String getCaseNumber() {
		return getCaseNumber(getChapter(AppCore.getService(ChapterApi2.class).getChapterId()));
	}

	/** The title of the chapter being played, in the player's language. */
	public String getCaseTitle() {
		return Localization.getString("base", getChapter(AppCore.getService(ChapterApi2.class).getChapterId()).locKeyName);
	}

	public ArrayList<ConsumableItem> getItems() {
		TConfig config = chapterLoader.session;
		return config == null || config.consumable == null || config.consumable.items == null
				? new ArrayList<ConsumableItem>() : config.consumable.items;
	}

	public ConsumableItem getItem(String id) {
		ArrayList<ConsumableItem> items = getItems();
		for (int i = 0, n = items.size(); i < n; i++) {
			if (items.get(i).id.equals(id)) return items.get(i);
		}
		return null;
	}

	/** The item of that id, else the item that holds the booster of that id (ExtraSecPopup asks by its booster id). */
	public ConsumableItem getConsumable(String id) {
		ConsumableItem item = getItem(id);
		if (item == null) {
			for (ConsumableItem holder : getItems()) {
				if (id.equals(holder.boosterId)) return holder;
			}
		}
		return item;
	}

	/** The item that holds the booster of this type, or null. */
	public ConsumableItem getConsumable(BoosterType type) {
		Booster booster = getBooster(type);
		for (ConsumableItem item : booster == null ? new ArrayList<ConsumableItem>() : getItems()) {
			if (booster.id.equals(item.boosterId)) return item;
		}
		return null;
	}

	/** The chapters that cannot be played without a download: listed, but with no files here. */
	public ArrayList<String> getBlockedChapters() {
		ArrayList<String> blocked = new ArrayList<>();
		for (ChapterDataConfig chapter : getChapters()) {
			String id = chapter.chapterId;
			if (chapterLoader.readCachedVersion(id) == 0 && chapterLoader.readBundledVersion(id) == 0) blocked.add(id);
		}
		return blocked;
	}

	/** The shop item that skips the gate of the chapter being played, or null. */
	public ShopCommodityItem getGateProductId() {
		String chapterId = AppCore.getService(ChapterApi2.class).getChapterId();
		for (ConsumableItem item : getItems()) {
			if (item.type == ItemType.GATE_SKIP && chapterId.equals(item.gateChapter)) {
				return AppCore.getService(PaymentApi.class).getCommodity(item);
			}
		}
		return null;
	}

	/** The platform the session config was made for (shown in the debug labels). */
	public static Difficulty getEnvironment() {
		TConfig config = AppCore.getService(ConfigApi.class).chapterLoader.session;
		return config == null ? null : config.osType;
	}

	public ConsumableItem getConsumableItem(String id) {
		return getItem(id);
	}

	/** The item that ends a timed mission's wait: the first that names a timer mission. */
	public ConsumableItem getTimeSkipItem() {
		ArrayList<ConsumableItem> items = getItems();
		for (int i = 0, n = items.size(); i < n; i++) {
			String mission = items.get(i).timerMissionId;
			if (mission != null && !mission.isEmpty()) return items.get(i);
		}
		return null;
	}

	public Booster getBooster(String id) {
		TConfig config = chapterLoader.session;
		if (config == null || config.boosters == null || config.boosters.boosters == null) return null;
		for (Booster booster : config.boosters.boosters) {
			if (booster.id.equals(id)) return booster;
		}
		return null;
	}

	public Booster getBooster(BoosterType type) {
		TConfig config = chapterLoader.session;
		if (config == null || config.boosters == null || config.boosters.boosters == null) return null;
		for (Booster booster : config.boosters.boosters) {
			if (booster.type == type) return booster;
		}
		return null;
	}

	public HappyHourBonusConfig getHappyHourBonus(String id) {
		TConfig config = chapterLoader.session;
		if (config == null || config.boosters == null || config.boosters.happyHours == null) return null;
		for (HappyHourBonusConfig bonus : config.boosters.happyHours) {
			if (bonus.id.equals(id)) return bonus;
		}
		return null;
	}

	public GiftItemConfig getGiftConfig(GiftType type) {
		TConfig config = chapterLoader.session;
		if (config == null || config.gifts == null || config.gifts.giftItems == null) return null;
		for (GiftItemConfig gift : config.gifts.giftItems) {
			if (gift.type == type.protocolType) return gift;
		}
		return null;
	}

	/** The resources' settings: start amounts, caps, restore times. */
	public ArrayList<ResourceParameters> getResourceConfigs() {
		TConfig config = chapterLoader.session;
		return config == null || config.resources == null || config.resources.resourceParameters == null
				? new ArrayList<ResourceParameters>() : config.resources.resourceParameters;
	}

	public ResourceParameters getResourceConfig(ResourceType type) {
		for (ResourceParameters parameters : getResourceConfigs()) {
			if (parameters.type == type) return parameters;
		}
		return null;
	}

	public ArrayList<ChapterStatus> getLanguages() {
		TConfig config = chapterLoader.session;
		return config == null || config.publishedLanguages == null ? new ArrayList<ChapterStatus>() : config.publishedLanguages;
	}

	/** The asset resolution for this screen: ZERO up to 800 pixels wide, ONE up to 1600, else TWO. */
	public static ThreeStateEnum osResolution() {
		int width = Math.max(Gdx.graphics.a(), Gdx.graphics.b());
		return width <= 800 ? ThreeStateEnum.ZERO : width <= 1600 ? ThreeStateEnum.ONE : ThreeStateEnum.TWO;
	}

	/** The name part of a case's small picture: "<chapter>_preview.jpg". */
	public static String getPreviewSuffix() {
		return "preview";
	}

	/** The name part of a case's large picture: "<chapter>_image.jpg". */
	public static String getImageVersion() {
		return "image";
	}
}
