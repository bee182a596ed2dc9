package com.telrilin.projectx.model.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;

import com.telrilin.projectx.api.EconomyApp;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceConfig;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.config.TConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerResourcesTest {
	final List<String> events = new ArrayList<>();

	static ResourceParameters resource(ResourceType type, boolean general, long initial) {
		ResourceParameters p = new ResourceParameters();
		p.type = type;
		p.general = general;
		p.initialValue = initial;
		p.maxValue = 50;
		p.refreshTime = 60000;
		return p;
	}

	PlayerApi start() {
		TConfig config = new TConfig();
		config.resources = new ResourceConfig();
		config.resources.resourceParameters = new ArrayList<>(Arrays.asList(resource(ResourceType.ENERGY, true, 40),
				resource(ResourceType.CASH, true, 1000), resource(ResourceType.LEVEL_POINTS, false, 7)));
		EconomyApp.start(config);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		PlayerApi player = AppCore.getService(PlayerApi.class);
		NoticeHandler.register(new NoticeHandler() {
			@Override public void onNotice(Notice notice) {
				if (!notice.is("EVENT_RESOURCES_CHANGED")) events.add(notice.name);
			}
		}, PlayerApi.class);
		return player;
	}

	@Test public void aNewPlayerIsRegisteredWithStartResources() {
		PlayerApi player = start();
		assertTrue(player.isNewPlayer);
		assertTrue(player.getAppId() != null);
		CustomizationApi names = AppCore.getService(CustomizationApi.class);
		assertEquals(names.getDefaultFirstName() + " " + names.getDefaultLastName(), player.getName());
		assertEquals(40, Resource.ENERGY.getAmount());
		assertEquals(1000, Resource.CASH.getAmount());
		assertEquals(0, Resource.LEVEL_POINTS.getAmount());
		assertEquals(50, PlayerResources.MAX_ENERGY);
	}

	@Test public void costsPaidUnderACauseCountAtOnceAndAreStoredWhenCollected() {
		start();
		HashMap<com.telrilin.projectx.protocol.common.cost.Resource2, Long> cost = EconomyApp.amounts(ResourceType.CASH, "cash", 400);
		cost.put(PlayerResources.TIME_KEY, 30L);
		assertTrue(PlayerResources2.hasEnoughResources(cost));
		PlayerResources2.spendResources(cost, "m1");
		assertEquals(600, Resource.CASH.getAmount());
		assertEquals(1000, Resource.playerResources.getResourceAmount(Resource.CASH, "cash", false));
		PlayerResources2.collectStash("m1");
		assertEquals(600, Resource.playerResources.getResourceAmount(Resource.CASH, "cash", false));
		// too dear: refused, and the player hears why
		assertFalse(PlayerResources2.hasEnoughResources(EconomyApp.amounts(ResourceType.CASH, "cash", 601)));
		assertEquals(Arrays.asList("EVENT_NO_RESOURCES"), events);
	}

	@Test public void levelPointsRaiseTheLevelAndCountersKeepTheirBounds() {
		PlayerApi player = start();
		player.xpPerLevel = 100;
		Resource.LEVEL_POINTS.change(null, 250);
		assertEquals(3, player.getLevel());
		assertEquals(Arrays.asList("EVENT_LEVEL_UP"), events);
		Resource.SKEPTIC.change(null, 15);
		assertEquals(10, Resource.SKEPTIC.getAmount());
		Resource.CHAPTER_STAR.change("ch1", -3);
		assertEquals(0, Resource.CHAPTER_STAR.getAmount("ch1"));
		Resource.MARKER.change("door", 1);
		assertTrue(Resource.MARKER.has("door"));
		Resource.MARKER.change("door", -1);
		assertFalse(Resource.MARKER.has("door"));
	}

	@Test public void energyRestoresOnePointPerPeriodUpToTheCap() {
		PlayerApi player = start();
		Resource.ENERGY.setAmount("energy", 45);
		// the restore time lies 150 s back: points for 0, 60 and 120 s are due
		player.setEnergyRestoreTime(System.currentTimeMillis() - 150000, false);
		Resource.playerResources.refreshEnergyTimer();
		assertEquals(48, Resource.ENERGY.getAmount());
		player.setEnergyRestoreTime(System.currentTimeMillis() - 600000, false);
		Resource.playerResources.refreshEnergyTimer();
		assertEquals(50, Resource.ENERGY.getAmount());
		assertEquals(0, player.getEnergyRestoreTime());
	}
}
