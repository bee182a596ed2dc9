package com.telrilin.projectx.api.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.BuyItemAction;
import com.telrilin.projectx.protocol.rpc.Difficulty;

import org.junit.After;
import org.junit.Test;

/** The queue of actions the server has not taken yet, kept in the sync save across a restart. */
public class SyncSaveTest {
	final ChapterServices services = new ChapterServices();

	@After public void tearDown() { services.release(); }

	@Test public void aQueuedPurchaseReadsBackWithItsConfigAfterARestart() {
		SyncApi sync = new SyncApi();
		AppCore.registerService(sync);
		sync.setup();
		// as PaymentApi queues a purchase
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.BUY_ITEM;
		action.data = new BuyItemAction(7, Difficulty.CODE_1);
		action.operations = new Array<>();
		sync.enqueue(action);
		sync.enqueue(action);
		sync.store.saveIfDirty(); // as ObjectRegistry's frame update saves the dirty storages

		SyncApi restarted = new SyncApi();
		AppCore.registerService(restarted);
		restarted.setup();
		assertEquals(2, restarted.getPendingCount());
		com.telrilin.projectx.protocol.action.BuyItemAction sent = (com.telrilin.projectx.protocol.action.BuyItemAction) restarted.getAction().data.toProtocol();
		assertEquals(7, sent.configVersion);
		assertSame(Difficulty.CODE_1, sent.configOsType);
	}
}
