package com.telrilin.projectx.api.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;

import com.telrilin.projectx.api.EconomyApp;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.CommonChapterConfig;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.NoneShopType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialOfferApiTest {
	static ChapterDataConfig chapter(String id) {
		ChapterDataConfig chapter = new ChapterDataConfig();
		chapter.chapterId = id;
		return chapter;
	}

	/** What the game does once its services are set up (each start). */
	static void restart(SpecialOfferApi offers) {
		offers.setupDone();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test public void anOfferOpensPastTheFirstChapterAndEndsWhenBoughtWithNoOtherForThreeDays() {
		ShopCommodityItem bundle = new ShopCommodityItem();
		bundle.itemId = bundle.name = "bundle";
		bundle.categories = new ArrayList<>(Arrays.asList(ItemRarity.BUNDLE));
		bundle.temporaryOfferType = NoneShopType.INSTANCE;
		bundle.costs = EconomyApp.amounts(ResourceType.CASH, "cash", 100);
		TConfig config = new TConfig();
		config.osType = Difficulty.CODE_1;
		config.shop = new ShopConfig();
		config.shop.items = new ArrayList<>(Arrays.asList(bundle));
		config.chapters = new CommonChapterConfig();
		config.chapters.chaptersData = new ArrayList<>(Arrays.asList(chapter("ch0"), chapter("ch1")));
		EconomyApp.start(config);
		SpecialOfferApi offers = AppCore.getService(SpecialOfferApi.class);
		final List<String> events = new ArrayList<>();
		NoticeHandler.register(new NoticeHandler() {
			@Override public void onNotice(Notice notice) {
				events.add(notice.name.substring(SpecialOfferApi.eventPrefix.length()));
			}
		}, SpecialOfferApi.class);

		// still in the first chapter: no offer
		restart(offers);
		assertNull(offers.currentOffer);
		Resource.UNLOCKED_CHAPTERS.setAmount("ch0", 1);
		Resource.UNLOCKED_CHAPTERS.setAmount("ch1", 1);
		long now = System.currentTimeMillis();
		restart(offers);
		assertSame(bundle, offers.currentOffer);
		assertTrue(offers.showPopup);
		assertTrue(Math.abs(offers.getEndTime() - now - 259200000L) < 10000);
		Resource.CASH.setAmount("cash", 100);
		AppCore.getService(PaymentApi.class).buy(bundle);
		assertNull(offers.currentOffer);
		assertEquals(Arrays.asList("EVENT_SPECIAL_OFFER_AVAILABLE", "EVENT_SPECIAL_OFFER_PURCHASED", "EVENT_SPECIAL_OFFER_END"), events);
		// no new offer within three days of a purchase
		restart(offers);
		assertNull(offers.currentOffer);
	}
}
