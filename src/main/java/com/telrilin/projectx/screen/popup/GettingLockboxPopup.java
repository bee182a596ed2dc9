/*
 * Drives the popup that shows one lockbox, lets the player open it or buy the means to, and then
 * reveals the reward. updateLockbox (reached through accept) stores the current item, picks the
 * spine box and key icon by tier, and shows either the use button (when the player owns some) or
 * the two purchase buttons with their prices. The button handlers and the purchase and auto-open
 * listeners all end in dispose, which plays the "opening" animation or closes the popup. The
 * lockbox-opened listener then calls showReward and start to reveal and scale in the reward image.
 * Every path that reads currentItem needs updateLockbox to have run first.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.ActorStageObserver;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Disposable;
import cm.common.util.MathUtils;
import cm.common.util.Resettable;
import cm.common.util.Startable;
import cm.common.util.array.ArrayFilter;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.Setter;
import cm.common.util.UpdatableUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.ResourceBarPanel;

/**
 * Has one screen layout, "base.popup.getting_lockbox", and is reused for each lockbox passed to
 * updateLockbox.
 */
public class GettingLockboxPopup extends DialogPopup implements Consumer, Setter, Disposable, Resettable, Startable {
	/**
	 * These three services are fetched from AppCore once per instance, when the fields are
	 * initialised before the constructor body runs.
	 */
	PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
	LockboxManager lockboxApi = AppCore.getService(LockboxManager.class);
	InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
	/**
	 * Set only by updateLockbox and read by the listeners, dispose, reset and the use button, so
	 * calling any of these before the first update dereferences null.
	 */
	protected ConsumableItem currentItem;
	/**
	 * Alternating tier and key-icon actor name pairs, so LockboxType.ONE sits beside "secretKey".
	 * findValue looks a tier up here to name both the icon and the child actors under "keys" and
	 * "btn_use".
	 */
	private static final Object[] tierKeys = {LockboxType.TWO, "topKey", LockboxType.ONE, "secretKey", LockboxType.ZERO, "confidentialKey"};
	/**
	 * Refreshes the reward bar and its level progress whenever the player's resources change, so
	 * shown balances stay current while the popup is up.
	 */
	ActorStageObserver resourcesChangedListener = new ActorStageObserver(this, PlayerApi.class, "EVENT_RESOURCES_CHANGED") {
		@Override
		protected final void deliver(Notice notice) { // re update resource
			UpdatableUtils.updateIfUpdatable((Object) rewardComponent);
			rewardComponent.setLevelProgress();
		}
	};

	/**
	 * Names the one spine box that animations run on. It starts as the first box and is reassigned
	 * by updateLockbox for each tier.
	 */
	String selectedSpineBox = "spineBox1";
	/**
	 * Indexed by tier.value: a value of 2 picks "spineBox3", and any index getOrDefault cannot
	 * serve falls back to "spineBox1".
	 */
	String[] spineBoxNames = {"spineBox1", "spineBox2", "spineBox3",};
	/**
	 * Acts only while the popup is in the SHOW state. It takes the opened item from notice data
	 * slot 2, shows it, then runs the scale-in of start.
	 */
	NamedNoticeSubscriber lockboxOpenedListener = new NamedNoticeSubscriber(LockboxManager.class, "EVENT_LOCKBOX_OPENED") {
		@Override
		protected final void deliver(Notice notice) {
			if (state == Popup.PopupState.SHOW) {
				ConsumableItem item = (ConsumableItem) notice.getData(2);
				showReward(item);
				GettingLockboxPopup.this.start();
			}
		}
	};
	/**
	 * Compares notice argument 0 by reference with the rarity VALUE_3 commodity for the current
	 * tier. Only that exact object triggers dispose.
	 */
	NamedNoticeSubscriber automaticOpenListener = new NamedNoticeSubscriber(PaymentApi.class, PaymentApi.AUTO_OPEN_EVENT) {
		@Override
		protected final void deliver(Notice notice) {
			if (state == Popup.PopupState.SHOW) {
				ShopCommodityItem commodity = PaymentApi.getCommodity(ItemRarity.VALUE_3, currentItem.tier);
				Object[] logArgs = {"PopupGettingLockbox.automaticOpenLockbox", commodity, " arg ", notice.getArgument(0)};
				if (notice.getArgument(0) == commodity) {
					GettingLockboxPopup.this.dispose();
				}
			}
		}
	};
	/**
	 * Same reference match as the auto-open listener, but for completed purchases: a purchase of
	 * this tier's commodity leads straight into dispose.
	 */
	NamedNoticeSubscriber purchaseListener = new NamedNoticeSubscriber(PaymentApi.class, PaymentApi.PURCHASE_EVENT) {
		@Override
		protected final void deliver(Notice notice) {
			if (state == Popup.PopupState.SHOW) {
				ShopCommodityItem commodity = PaymentApi.getCommodity(ItemRarity.VALUE_3, currentItem.tier);
				if (notice.getArgument(0) == commodity) {
					GettingLockboxPopup.this.dispose();
				}
			}
		}
	};

	@Override
	public final void set(Object data) {
		// The cast fails with ClassCastException for anything but a ConsumableItem. The local is
		// final so the Runnable below can capture it.
		final ConsumableItem item = (ConsumableItem) data;

		com.badlogic.gdx.scenes.scene2d.m.f(new com.badlogic.gdx.scenes.scene2d.b[]{this});
		
		// Hides every purchase and use control and shows only closeReward, so the reward view can
		// be dismissed but not re-bought.
		hideActors("btn_open_cash", "btn_buy_real", "btn_use", "title", "noMessagesText");
		showActor("closeReward");
		runActions("rewardImage", new com.badlogic.gdx.scenes.scene2d.a_2[0]);

		//Show the lockbox opening and then the reward
		com.badlogic.gdx.scenes.scene2d.a_2[] actions = new com.badlogic.gdx.scenes.scene2d.a_2[4];
		actions[0] = com.badlogic.gdx.scenes.scene2d.a.a.d(SpineActor.createSpineActor("opening"),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.5f));
		// Defers showReward into the action list run on the spine box instead of calling it at
		// once, placing it second after the "opening" spine action.
		actions[1] = com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
			@Override
			public void run() {
				showReward(item);
			}
		});
		com.badlogic.gdx.scenes.scene2d.a_2 touchableAction = com.badlogic.gdx.scenes.scene2d.a.a.a(Touchable.enabled);
		touchableAction.b(this);
		actions[2] = touchableAction;
		com.badlogic.gdx.scenes.scene2d.a.o finishAction = com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.o.class);
		finishAction.e = null;
		finishAction.b(this);
		actions[3] = finishAction;
		runActions(selectedSpineBox, actions);
	}

	/**
	 * The layout must contain a "rewardImage" actor, because it is cast and its size read here
	 * with no null check.
	 */
	public GettingLockboxPopup() {
		super("base.popup.getting_lockbox");
		addListener("closeReward", (com.badlogic.gdx.scenes.scene2d.h) closeListener);
		modal = true;

		// The reward bar is centred inside content. The resources listener and updateLockbox both
		// refresh it.
		rewardComponent = ActorBuilders.ofIn(content, new ResourceBarPanel()).align(CreateHelper.Align.CENTER).done();

		// Both purchase buttons share this one handler, which runs a single action on whichever
		// spine box is selected at click time.
		addListenerToBoth("btn_buy_real", "btn_open_cash", new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public final void a(InputEvent event) {
				com.badlogic.gdx.scenes.scene2d.m.f(new com.badlogic.gdx.scenes.scene2d.b[]{GettingLockboxPopup.this});
				com.badlogic.gdx.scenes.scene2d.a_2 filterAction = com.badlogic.gdx.scenes.scene2d.a.a.b((ArrayFilter) null);
				filterAction.b(GettingLockboxPopup.this);
				runActions(selectedSpineBox, new com.badlogic.gdx.scenes.scene2d.a_2[]{filterAction});
			}
		});
		// Looks up the key icon and use button of the current tier, plays the tier's particle
		// (found in ResourceBarPanel.ANIM_KEYS the same way) from one to the other, and disposes
		// only in the completion Runnable.
		addListener("btn_use", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override
			public final void a(InputEvent event) {
				com.badlogic.gdx.scenes.scene2d.m.f(new com.badlogic.gdx.scenes.scene2d.b[]{GettingLockboxPopup.this});
				String tierNane = ArrayOps.findValue(currentItem.tier, tierKeys);
				com.badlogic.gdx.scenes.scene2d.b keysActor = findChild("keys", tierNane);
				com.badlogic.gdx.scenes.scene2d.b buyButtonActor = findChild("btn_use", tierNane);
				rewardComponent.flyToWithAnimation(keysActor, buyButtonActor, (ParticleActor) rewardComponent.root.b((String) ArrayOps.findValue(currentItem.tier, ResourceBarPanel.ANIM_KEYS)), new Runnable() {
					@Override
					public void run() {
						GettingLockboxPopup.this.dispose();
					}
				});
			}
		});

		rewardImage = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("rewardImage");
		// Base size is captured before any reward label is set, so showReward can scale each later
		// reward relative to it.
		rewardImageBaseWidth = rewardImage.t;
		rewardImageBaseHeight = rewardImage.u_2;
		com.badlogic.gdx.scenes.scene2d.m.f(rewardImage);
		// All spine boxes start hidden. updateLockbox reveals exactly one.
		hideActors(spineBoxNames);
	}

	/**
	 * Routes by tutorial progress: once the lockbox-open tutorial has been shown this popup opens,
	 * otherwise LockboxOpenPopup opens with the same item.
	 */
	public static void openLockboxPopup(ConsumableItem item) {
		PlayerApi playerApi = AppCore.getService(PlayerApi.class);
		if (playerApi.isTutorialShown(PlayerApi.TutorialType.LOCKBOX_OPEN)) {
			AppCore.getService(PopupManager.class).showPopup(GettingLockboxPopup.class, item);
		} else {
			AppCore.getService(PopupManager.class).showPopup(LockboxOpenPopup.class, item);
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
		com.badlogic.gdx.scenes.scene2d.m.e(new com.badlogic.gdx.scenes.scene2d.b[]{this});
		// The reward name from a previous lockbox stays hidden until showReward runs again.
		hideActor("textRewardName");
		rewardImage.b(false);
	}

	@Override
	public void accept(Object data) {
		updateLockbox((ConsumableItem) data);
	}

	public void updateLockbox(ConsumableItem item) {
		currentItem = item;

		hideActor("noMessagesText");

		//Update the title text with the lockbox name
		setText("text", (Object) item.name);

		// The count is read for the LOCKBOX_OPENING item of the same tier, not for the lockbox
		// item itself.
		ConsumableItem createdItem = lockboxApi.createItem(ItemType.LOCKBOX_OPENING, item.tier);
		selectedSpineBox = ArrayOps.getOrDefault(spineBoxNames, item.tier.value, "spineBox1");
		hideActors(spineBoxNames);
		showActor(selectedSpineBox);
		long ownedCount = inventoryApi.getItemCount(createdItem.id);
		setValue("counter", Long.valueOf(ownedCount));

		//Display the correct keys icon
		hideActors("topKey", "secretKey", "confidentialKey");
		// All three key icons are hidden first, so only the current tier's icon stays visible.
		showActor((String) ArrayOps.findValue(item.tier, tierKeys));

		//Set the cost on the opening button
		ShopCommodityItem commodity = PaymentApi.getCommodity(ItemRarity.VALUE_3, item.tier);
		// With no commodity for this tier the price labels keep their previous text, yet the
		// purchase buttons are still shown when the count is zero.
		if (commodity != null) {
			setChildText("btn_open_cash", "value", PaymentApi.getCashPrice(commodity));

			// price in real money
			((com.badlogic.gdx.scenes.scene2d.ui.f) findChild("btn_buy_real", "value")).a(Localization.format("base", "pp.getting-lockbox.value", paymentApi.getPriceText(commodity)));

		}
		// The glow is reset and hidden on every update and re-enabled only in the owned branch
		// below.
		com.badlogic.gdx.scenes.scene2d.b useBtnGlow = findChild("btn_use", "glow");
		useBtnGlow.j();
		useBtnGlow.b(false);
		// Centring and row layout come after the price texts are set, because the new text decides
		// the label sizes.
		centerActor("btn_buy_real", findChild("btn_buy_real", "value"));
		centerActor("btn_open_cash", findChild("btn_open_cash", "value"));
		alignActors("btn_use", new String[]{"btn_open_cash", "btn_buy_real"});

		hideActor("closeReward");
		// For example, an owned count of 3 shows only "btn_use" with its glow, while 0 shows the
		// cash and real-money buttons instead.
		if (ownedCount > 0) {
			setActorsVisible(true, new String[]{"btn_use"});
			setActorsVisible(false, new String[]{"btn_open_cash", "btn_buy_real"});

			useBtnGlow.b(true);
			com.badlogic.gdx.scenes.scene2d.m.b(0f, useBtnGlow);
			useBtnGlow.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.c(
					com.badlogic.gdx.scenes.scene2d.a.b.b(2f, com.badlogic.gdx.math.d.D),
					com.badlogic.gdx.scenes.scene2d.a.b.a(2f, com.badlogic.gdx.math.d.C))));
		} else {
			setActorsVisible(false, new String[]{"btn_use"});
			setActorsVisible(true, new String[]{"btn_open_cash", "btn_buy_real"});
		}
		UpdatableUtils.updateIfUpdatable((Object) rewardComponent);
		rewardComponent.setLevelProgress();
		// Plays "start" together with a copy of "lockbox-glow" on the box chosen above, so the box
		// must be selected before this runs.
		runActions(selectedSpineBox, new com.badlogic.gdx.scenes.scene2d.a_2[]{SpineActor.createSpineActor("start"),
				SpineActor.createSpineActorCopy("lockbox-glow")});
	}

	@Override
	public void dispose() {
		// If the commodity exists and registering it yields a result, the "opening" animation
		// plays and the popup stays open; otherwise the popup closes.
		ShopCommodityItem commodity = PaymentApi.getCommodity(ItemRarity.VALUE_3, currentItem.tier);
		if (commodity != null && lockboxApi.register(commodity) != null) {
		runActions(selectedSpineBox, new com.badlogic.gdx.scenes.scene2d.a_2[]{SpineActor.createSpineActor("opening")});
		} else close();
	}


	@Override
	public final void reset() {
		// No commodity closes the popup. So does a commodity that cannot be bought and is not
		// pending. Either purchasable or pending starts the purchase, for instance canPurchase
		// false with a pending purchase still reaches startPurchase.
		ShopCommodityItem commodity = PaymentApi.getCommodity(ItemRarity.VALUE_3, currentItem.tier);
		if (commodity == null) {
			close();
		} else {
			boolean canPurchase = paymentApi.canPurchase(commodity);
			if (!canPurchase && !PaymentApi.isPending(commodity)) {
				close();
			} else {
				if (canPurchase && !PaymentApi.isPending(commodity)) com.badlogic.gdx.scenes.scene2d.m.f(new com.badlogic.gdx.scenes.scene2d.b[]{this});
				else com.badlogic.gdx.scenes.scene2d.m.e(new com.badlogic.gdx.scenes.scene2d.b[]{this});
				paymentApi.startPurchase(commodity);
			}
		}
	}

	/**
	 * Shows the reward received from the opened lockbox.
	 */
	protected void showReward(ConsumableItem item) {
		// Sets the reward label from LockboxManager, then rescales the image relative to the base
		// size stored by the constructor.
		rewardImage.b(LockboxManager.getBoosterLabel(item));

		
		float wScale = rewardImageBaseWidth / rewardImage.t;
		float hScale = rewardImageBaseHeight / rewardImage.u_2;
		
		// Any scale above 1 gets 0.15 added: a scale of 2 becomes 2.15, and the image is then
		// resized by that factor.
		float scale = MathUtils.atLeastOne(wScale, hScale);
		if (scale > 1) {
			scale +=.15f;
		}
		rewardImage.c(rewardImage.t * scale, scale * rewardImage.u_2);
		setText("textRewardName", (Object) item.name);
		setText("noMessagesText", (Object) item.name);
		setValue("noMessagesText", paymentApi.getRewardMessage(item));

		// Swaps the purchase view for the reward view: prices and title go, and the name text and
		// close control appear.
		hideActors(new String[]{"btn_open_cash", "btn_buy_real", "btn_use", "title"});

		showActors("text", "textRewardName", "closeReward");

		com.badlogic.gdx.scenes.scene2d.m.e(new com.badlogic.gdx.scenes.scene2d.b[]{this});
	}

	@Override
	public final void start() {
		// Called after showReward by the lockbox-opened listener. The sequence is wrapped in one
		// action and run on "rewardImage".
		com.badlogic.gdx.scenes.scene2d.a.ae scaleSequence = com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null), com.badlogic.gdx.scenes.scene2d.a.b.a(true),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null));
		com.badlogic.gdx.scenes.scene2d.a.r wrapperAction = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.r.class);
		wrapperAction.a(scaleSequence);
		runActions("rewardImage", new com.badlogic.gdx.scenes.scene2d.a_2[]{wrapperAction});
	}

	/**
	 * Captured once in the constructor and never updated, so every reward is scaled against the
	 * layout's original image size.
	 */
	private float rewardImageBaseWidth;
	private float rewardImageBaseHeight;
	private com.badlogic.gdx.scenes.scene2d.ui.e rewardImage;
	private ResourceBarPanel rewardComponent;

	/** Centres the actor on the named button, its parent here: a price label after its text changed. */
	private void centerActor(String buttonName, com.badlogic.gdx.scenes.scene2d.b actor) {
		CreateHelper.a(actor, findActor(buttonName), CreateHelper.Align.CENTER);
	}

	/** Lays the named buttons out side by side, as a row centred on the anchor and level with it. */
	private void alignActors(String anchorName, String[] names) {
		com.badlogic.gdx.scenes.scene2d.b anchor = findActor(anchorName);
		com.badlogic.gdx.scenes.scene2d.b[] row = new com.badlogic.gdx.scenes.scene2d.b[names.length];
		for (int i = 0; i < names.length; i++) row[i] = findActor(names[i]);
		float space = com.badlogic.gdx.scenes.scene2d.m.c(20);
		// The row starts half the leftover anchor width in. For an anchor at x 100 with width 300
		// and a row span of 200, the first button sits at x 150.
		CreateHelper.a(anchor.getX() + (anchor.getWidth() - CreateHelper.b(space, row)) / 2, space, row);
		// Each button is centred vertically on the anchor: anchor y 40 with height 80 and a button
		// height of 60 give y 50.
		for (com.badlogic.gdx.scenes.scene2d.b button : row) button.d(anchor.getY() + (anchor.getHeight() - button.getHeight()) / 2);
	}
}
