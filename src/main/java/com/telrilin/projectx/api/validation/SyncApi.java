package com.telrilin.projectx.api.validation;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.PingPongApi;
import com.telrilin.projectx.api.validation.action.ActionData;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.AddItemAction;
import com.telrilin.projectx.api.validation.action.ConsumeItemAction;
import com.telrilin.projectx.api.validation.action.FinishActivityAction;
import com.telrilin.projectx.api.validation.action.FinishMissionAction;
import com.telrilin.projectx.api.validation.action.InitProfileAction;
import com.telrilin.projectx.api.validation.action.StartActivityAction;
import com.telrilin.projectx.api.validation.operation.Operation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.api.validation.operation.StructData;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.AddItemOperation;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.action.ConsumeItemOperation;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ProfileData;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import com.telrilin.projectx.protocol.rpc.RpcObject;
import com.telrilin.projectx.protocol.rpc.UpdatePushTokenRequest;

import java.util.ArrayList;

/**
 * Keeps the player's actions in a saved queue and sends them to the server for validation, in
 * order and in batches of up to {@link #BATCH_SIZE}, each action under its own growing index. An
 * action leaves the queue once the server has answered its batch, or once a fetched profile shows
 * the server already has it. A failed send is retried, with the wait doubling from
 * {@link #RETRY_START} up to {@link #RETRY_MAX}; those waiting on a sync learn of the failure at
 * once (a null result). The player's first registration, the chapter's activities and missions,
 * and the inventory's stored changes are queued here as they are announced.
 */
public class SyncApi extends NoticeAppListener implements Setup {
	enum SyncKey {
		QUEUE, BATCH
	}

	static final int BATCH_SIZE = 20;
	/** Actions queued within this time go out together. */
	static final long BATCH_DELAY = 1000;
	static final long RETRY_START = 2000;
	static final long RETRY_MAX = 60000;
	static final long DEFAULT_TIMEOUT = 15000;

	IntStorage<SyncKey> store;
	ArrayList<ValidationAction> queue = new ArrayList<>();
	ActionBatch batch = new ActionBatch("", 1);
	/** The number of queued actions the request on its way holds; 0 when none is. */
	int inFlight;
	long retryDelay = RETRY_START;
	am.a sendTask;
	final ArrayList<Callbacks.Consumer<Priority>> waiting = new ArrayList<>();
	final ArrayList<Runnable> afterSend = new ArrayList<>();

	/** Work to run after the next send of the queue, with the server state the caller last saw. */
	public static final class DelayWrapper implements Runnable {
		final long pingPongState;
		final Runnable runnable;

		public DelayWrapper(long pingPongState, Runnable runnable) {
			this.pingPongState = pingPongState;
			this.runnable = runnable;
		}

		/** Runs the work, then lets PingPongApi fetch what the server state says has changed. */
		@Override
		public void run() {
			runnable.run();
			if (pingPongState > 0 && AppCore.hasService(PingPongApi.class)) {
				AppCore.getService(PingPongApi.class).stateListener.accept(pingPongState);
			}
		}
	}

	public static long defaultTimeout() {
		return DEFAULT_TIMEOUT;
	}

	@Override
	public void setup() {
		store = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<SyncKey>("sync.save", "<SYNC_SAVE_KEY>", 2,
				Serializers.operationBatchSerializer, Serializers.actionBatchSerializer)));
		ArrayList<ValidationAction> saved = store.getAs(SyncKey.QUEUE, ArrayList.class);
		if (saved != null) queue = saved;
		ActionBatch savedBatch = store.getAs(SyncKey.BATCH, ActionBatch.class);
		if (savedBatch != null) batch = savedBatch;
		registerTypes(PlayerApi.class, ChapterApi2.class, InventoryApi.class);
	}

	/** Queues the action that each announced change of the player's progress is validated by. */
	@Override
	public void onNotice(Notice notice) {
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		if (notice.is("EVENT_PLAYER_REGISTERED")) {
			// args: app id, the redeem code the player came back with (null for a first start)
			enqueue(ActionType.INIT_PROFILE, new InitProfileAction(session.version, session.osType, notice.getString(1)));
		} else if (notice.is("start_activity")) {
			// args: kind, context id, partner
			Chapter chapter = chapter();
			enqueue(ActionType.START_ACTIVITY, new StartActivityAction(notice.getString(1), session.version, chapter.version, session.osType, chapter.id));
		} else if (notice.is("finish_activity")) {
			// args: kind, context id, time spent, hints left, hunt time, combo streak
			Chapter chapter = chapter();
			enqueue(ActionType.FINISH_ACTIVITY, new FinishActivityAction(notice.getString(1), session.version, chapter.version, session.osType,
					(int) notice.getLong(3), notice.getLong(2), notice.getInt(5), chapter.id));
		} else if (notice.is("mission_completed")) {
			// args: mission, paid (completed by paying its skip price or with a skip item), gate; announced before
			// finish_mission, whose listeners (the story flow) may start the next mission before it reaches this one
			enqueue(ActionType.FINISH_MISSION, new FinishMissionAction(notice.<Mission> getArg(0).missionId, notice.getBoolean(1), session.version,
					chapter().version, session.osType));
		} else if (notice.is("event_inventory_item_added")) {
			// args: item id, context, amount
			enqueue(ActionType.ADD_ITEM, new AddItemAction(session.version, session.osType), OperationType.ADD_ITEM,
					new AddItemOperation(notice.getString(0)), notice.getLong(2));
		} else if (notice.is("event_item_consumed")) {
			// args: item id (a gift's id for a gift), amount, gift
			String id = notice.getString(0);
			boolean gift = notice.getBoolean(2);
			enqueue(ActionType.CONSUME_ITEM, new ConsumeItemAction(session.version, session.osType), gift ? OperationType.CONSUME_GIFT_ITEM
					: OperationType.CONSUME_ITEM, gift ? new ConsumeGiftOperation(id) : new ConsumeItemOperation(id), notice.getLong(1));
		}
	}

	private static Chapter chapter() {
		return AppCore.getService(ChapterApi2.class).chapter.data;
	}

	private void enqueue(ActionType type, ActionData data) {
		enqueue(type, data, null, null, 0);
	}

	/** Queues an action of the type with its payload and count operations of the operation type, each with the struct. */
	public void enqueue(ActionType type, ActionData data, OperationType operationType, org.apache.thrift.b struct, long count) {
		ValidationAction action = new ValidationAction();
		action.actionType = type;
		action.data = data;
		action.operations = new Array<>();
		for (long i = 0; i < count; i++) action.operations.add(operation(operationType, struct));
		enqueue(action);
	}

	/** An operation of the type carrying the struct. */
	public static Operation operation(OperationType type, org.apache.thrift.b struct) {
		Operation operation = new Operation();
		operation.type = type;
		StructData payload = (StructData) type.createData();
		payload.struct = struct;
		operation.data = payload;
		return operation;
	}

	/** A disposed game sends nothing more: the send waiting for its delay is dropped (the queue stays saved). */
	@Override
	public void dispose() {
		if (sendTask != null) sendTask.c();
		sendTask = null;
		super.dispose();
	}

	public int getPendingCount() {
		return queue.size();
	}

	/** The action queued last, or null: what the player did last that the server has not answered. */
	public ValidationAction getAction() {
		return queue.isEmpty() ? null : queue.get(queue.size() - 1);
	}

	/** The index the next unanswered action goes under. */
	public long getVersionCode() {
		return batch.version;
	}

	/** Queues an action; it goes out with the others queued within {@link #BATCH_DELAY}. */
	public void enqueue(ValidationAction action) {
		queue.add(action);
		save();
		schedule(BATCH_DELAY);
	}

	/** Runs work after the next send of the queue (at once when nothing is queued), whatever its result. */
	public void enqueue(DelayWrapper work) {
		if (queue.isEmpty() && inFlight == 0) {
			work.run();
		} else {
			afterSend.add(work);
		}
	}

	/**
	 * Sends the generator's request once the actions queued before it have gone out; a push token
	 * goes to the server through NetworkApi, and any other request, which NetworkApi has no call
	 * for, is answered as not sent.
	 */
	public void addRequest(final RequestGenerator generator) {
		enqueue(new DelayWrapper(0, new Runnable() {
			@Override
			public void run() {
				final RpcObject request = generator.generateRequest();
				if (request instanceof UpdatePushTokenRequest) {
					AppCore.getService(NetworkApi.class).reportUser(((UpdatePushTokenRequest) request).pushToken, new Callbacks.Consumer<Boolean>() {
						@Override
						public void accept(Boolean sent) {
							boolean success = Boolean.TRUE.equals(sent);
							generator.processResponse(request, success ? ResultCode.SUCCESS : null, success);
						}
					});
				} else {
					generator.processResponse(request, null, false);
				}
			}
		}));
	}

	/** Sends the queue now. */
	public void flush() {
		send();
	}

	public void submit(Callbacks.Consumer<Priority> callback) {
		sync(callback);
	}

	/**
	 * Sends the queue now and tells callback how it ended: the server's last answer once the queue
	 * is empty (CODE_0 when there was nothing to send), or null when a send failed.
	 */
	public void sync(Callbacks.Consumer<Priority> callback) {
		if (callback != null) waiting.add(callback);
		send();
	}

	/** Sends the queue now and runs runnable when that ends, or after timeout ms if it has not ended by then. */
	public void sync(final Runnable runnable, long timeout) {
		final boolean[] done = new boolean[1];
		final Runnable once = new Runnable() {
			@Override
			public void run() {
				if (!done[0]) {
					done[0] = true;
					runnable.run();
				}
			}
		};
		AppCore.schedule(new am.a() {
			@Override
			public void run() {
				AppCore.postIdle(once);
			}
		}, timeout);
		sync(new Callbacks.Consumer<Priority>() {
			@Override
			public void accept(Priority result) {
				once.run();
			}
		});
	}

	/**
	 * Applies a profile fetched from the server: actions up to its last action index leave the
	 * queue, and its resources, inventory and mission progress replace the local ones unless
	 * actions are still unanswered (their changes would be lost).
	 */
	public void applyProfile(ProfileData profile) {
		if (inFlight == 0) {
			while (!queue.isEmpty() && batch.version <= profile.lastActionIndex) {
				queue.remove(0);
				batch.version++;
			}
			if (batch.version <= profile.lastActionIndex) batch.version = (int) profile.lastActionIndex + 1;
			save();
		}
		if (queue.isEmpty() && inFlight == 0) {
			if (profile.hasResources()) PlayerResources2.syncResources(profile.resources);
			if (profile.inventory != null) AppCore.getService(InventoryApi.class).applyInventory(profile.inventory, profile.currentServerTime);
			if (profile.hasProgress()) AppCore.getService(ChapterApi2.class).progress.applyProgress(profile.progress);
		}
	}

	void schedule(long delay) {
		if (sendTask != null) return;
		sendTask = new am.a() {
			@Override
			public void run() {
				AppCore.postIdle(new Runnable() {
					@Override
					public void run() {
						send();
					}
				});
			}
		};
		AppCore.schedule(sendTask, delay);
	}

	void send() {
		if (sendTask != null) {
			sendTask.c();
			sendTask = null;
		}
		// The answer to the request on its way sends the rest.
		if (inFlight > 0) return;
		if (queue.isEmpty()) {
			finish(Priority.CODE_0);
			return;
		}
		String appId = AppCore.getService(PlayerApi.class).getAppId();
		if (appId != null && !appId.equals(batch.name)) batch = new ActionBatch(appId, 1);
		int count = Math.min(BATCH_SIZE, queue.size());
		ArrayList<Action> actions = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			actions.add(queue.get(i).toRequest(batch.version + i));
		}
		inFlight = count;
		AppCore.getService(NetworkApi.class).submitActions(actions, new Callbacks.Consumer<Priority>() {
			@Override
			public void accept(Priority result) {
				onResult(result);
			}
		});
	}

	void onResult(Priority result) {
		int count = inFlight;
		inFlight = 0;
		if (result == null) {
			schedule(retryDelay);
			retryDelay = Math.min(retryDelay * 2, RETRY_MAX);
			finish(null);
			return;
		}
		retryDelay = RETRY_START;
		queue.subList(0, count).clear();
		batch.version += count;
		save();
		if (queue.isEmpty()) {
			finish(result);
		} else {
			send();
		}
	}

	private void finish(Priority result) {
		ArrayList<Callbacks.Consumer<Priority>> callbacks = new ArrayList<>(waiting);
		waiting.clear();
		for (Callbacks.Consumer<Priority> callback : callbacks) {
			callback.accept(result);
		}
		ArrayList<Runnable> work = new ArrayList<>(afterSend);
		afterSend.clear();
		for (Runnable runnable : work) {
			runnable.run();
		}
	}

	private void save() {
		if (store == null) return;
		store.put(SyncKey.QUEUE, queue);
		store.put(SyncKey.BATCH, batch);
		store.markDirty(); // the same queue and batch, changed in place: put alone sees no change
	}
}
