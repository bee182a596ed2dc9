package com.telrilin.projectx.hopa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.HopaNode;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A point-and-click scene as HopaScreen opens it: the save is handed to HopaApi, which builds the graph. */
public class HopaApiTest {
	ChapterServices services;
	HopaApi hopa;

	@Before public void setUp() {
		services = new ChapterServices();
		AppCore.registerService(new DialogQueue());
		hopa = new HopaApi();
		AppCore.registerService(hopa);
		services.chapter.hopas = new ArrayList<>();
	}

	@After public void tearDown() { services.release(); }

	static HopaNode node(String id, ActivityType kind, String... childs) {
		HopaNode node = new HopaNode();
		node.id = id;
		node.kind = kind;
		node.resourceId = id + "_res";
		node.childs = new ArrayList<>(Arrays.asList(childs));
		return node;
	}

	HopaContext scene(String activityId, HopaNode... pois) {
		HopaActivity activity = new HopaActivity();
		activity.id = activityId;
		activity.pois = new ArrayList<>(Arrays.asList(pois));
		services.chapter.hopas.add(activity);
		HopaContext context = new HopaContext();
		context.activityId = activityId;
		return context;
	}

	@Test public void aLoadedSceneStartsAtItsRootWithItsInventoryItemsInSlotsAndHintsTheItemANodeNeeds() {
		HopaNode door = node("door", ActivityType.POI, "end");
		door.useItems = new ArrayList<>(Arrays.asList("key_res"));
		HopaNode key = node("key", ActivityType.POI);
		key.inventory = true;
		HopaNode end = node("end", ActivityType.END);
		end.isRoot = true;
		hopa.accept(scene("c1.study", node("start", ActivityType.START, "door"), door, key, end));

		HopaGraph graph = hopa.graph;
		assertEquals("start", graph.getCurrent().info.nodeId);
		assertEquals("key", hopa.slots[0].node.nodeId);
		assertNull(hopa.slots[1].node);

		graph.current = graph.findById("door");
		assertEquals("key", hopa.getNextItem().nodeId); // the key held in a slot is hinted
		hopa.slots[0].node = null;
		assertEquals("door", hopa.getNextItem().nodeId);

		// the next scene starts afresh: its own root, no slot kept from this one
		hopa.accept(scene("c1.cellar", node("lamp", ActivityType.START)));
		assertEquals("lamp", graph.getCurrent().info.nodeId);
		assertNull(hopa.slots[0].node);
	}
}
