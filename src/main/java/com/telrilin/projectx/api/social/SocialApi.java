package com.telrilin.projectx.api.social;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.SetupDoneListener;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.SerializeHelper;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.Gift;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.GiftRequest;
import com.telrilin.projectx.api.validation.action.SendGiftAction;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.Partner;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.common2.FriendProfile;
import com.telrilin.projectx.protocol.common2.PartnerResponse;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.rpc.ResultCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The player's social accounts: which network accounts are linked (saved), the friends each
 * brought, the partners (friends who play) the server knows, and the gift requests sent today.
 * It hears the social networks (SocialListener): new user data links the account on the server
 * and then here; a sign-out unlinks it.
 */
public class SocialApi extends NoticeAppListener implements SetupDoneListener, SocialListener {
	public enum SocialKey {
		LINKED, FRIENDS, SENT_REQUESTS
	}

	/** A day: how long a sent gift request keeps a friend off the lists. */
	static final long REQUEST_PERIOD = 24L * 60 * 60 * 1000;

	IntStorage<SocialKey> storage;
	/** The account the player signed in with last, or null. */
	public SocialUserInfo currentUser;
	/** Whether the social features run on this platform. */
	public static boolean enabled = true;
	/** The partner who joins the current hidden-object scene, or null. */
	public Partner partner;
	/** The partner the player picked, or null. */
	public Partner selectedPartner;
	final ArrayList<Partner> partners = new ArrayList<>();

	/** The saved social state, read afresh. */
	public static EnumStorage<SocialKey> getStore() {
		return new EnumStorage<SocialKey>("social.save", "<SOCIAL_SAVE_KEY>", SerializeHelper.objectMapSerializer, Serializers.socialFriendSerializer);
	}

	/** The linked accounts of a social store, by SocialType ordinal. */
	public static v<Integer, SocialUserInfo> getLinkedAccounts(cm.common.serial.BaseStorage<SocialKey> store) {
		v<Integer, SocialUserInfo> linked = store.getAs(SocialKey.LINKED, v.class);
		if (linked == null) store.put(SocialKey.LINKED, linked = new v<>());
		return linked;
	}

	/** Signs in with Facebook. */
	public static void requestLogin(Callbacks.BooleanConsumer callback) {
		SocialType.FACEBOOK.requestHandler.signIn(callback);
	}

	/** Hands the social networks to their types and listens to them. */
	public void initialize() {
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(getStore()));
		SocialType.FACEBOOK.requestHandler = new FacebookSocial();
		SocialType.GOOGLE.requestHandler = new GoogleSocial();
		for (SocialType type : new SocialType[]{SocialType.FACEBOOK, SocialType.GOOGLE}) {
			type.requestHandler.listener = this;
			type.requestHandler.init();
		}
		currentUser = getLinkedAccount(SocialType.FACEBOOK);
	}

	/** Fetches the partners once the game is set up. */
	@Override
	public void setupDone() {
		refreshPartners();
	}

	public SocialUserInfo getLinkedAccount(SocialType type) {
		return storage == null ? null : getLinkedAccounts(storage).get(type.ordinal());
	}

	public boolean isLinked(SocialType type) {
		return getLinkedAccount(type) != null;
	}

	public boolean isSocialLinked(SocialType type) {
		return isLinked(type);
	}

	public boolean isOwnId(SocialType type, String socialId) {
		SocialUserInfo account = getLinkedAccount(type);
		return account != null && account.socialId.equals(socialId);
	}

	ArrayList<SocialUserInfo> getFriends() {
		ArrayList<SocialUserInfo> friends = storage.getAs(SocialKey.FRIENDS, ArrayList.class);
		return friends == null ? new ArrayList<SocialUserInfo>() : friends;
	}

	/** A friend's name on that network; "" for someone not among the friends. */
	public String getFriendName(SocialType type, String socialId) {
		for (SocialUserInfo friend : getFriends()) {
			if (friend.type == type && friend.socialId.equals(socialId)) return friend.fullName;
		}
		return "";
	}

	/** The name to show for an account: the player's own or a friend's. */
	public String getDisplayName(SocialType type, String socialId) {
		return isOwnId(type, socialId) ? getLinkedAccount(type).fullName : getFriendName(type, socialId);
	}

	public String getName(SocialType type, String socialId) {
		return getDisplayName(type, socialId);
	}

	public String getUserName(SocialType type, String socialId) {
		return getDisplayName(type, socialId);
	}

	/** A partner's name; null stands for the player (the versus splash's own side): the player's name. */
	public String getName(Partner partner) {
		return partner == null ? AppCore.getService(PlayerApi.class).getName() : partner.getDisplayName();
	}

	/** The player as a partner: the linked accounts' ids with the player's look. */
	public Partner getPlayerAvatar() {
		CustomizationApi customization = AppCore.getService(CustomizationApi.class);
		Partner player = customization.viewFor(customization.getGender(), CustomizationApi.ViewDirection.LEFT);
		for (SocialType type : SocialType.values()) {
			SocialUserInfo account = getLinkedAccount(type);
			if (account != null) player.socialIds.a(type, account.socialId);
		}
		return player;
	}

	public ArrayList<Partner> getPartners() {
		return partners;
	}

	/** The partners who can get a gift of that type now. */
	public ArrayList<Partner> getGiftPartners(GiftType type) {
		ArrayList<Partner> result = new ArrayList<>();
		for (Partner p : partners) {
			if (p.isGiftAvailable(type)) result.add(p);
		}
		return result;
	}

	/** The friends asked today, by name, with when they were asked. */
	public v<String, Long> getSentRequests() {
		v<String, Long> sent = storage.getAs(SocialKey.SENT_REQUESTS, v.class);
		if (sent == null) storage.put(SocialKey.SENT_REQUESTS, sent = new v<>());
		long now = System.currentTimeMillis();
		ArrayList<String> old = new ArrayList<>();
		for (java.util.Iterator<v.b<String, Long>> it = sent.c(); it.hasNext(); ) {
			v.b<String, Long> entry = it.next();
			if (entry.b + REQUEST_PERIOD < now) old.add(entry.a);
		}
		for (String name : old) sent.remove(name);
		return sent;
	}

	/** Records that these friends were asked now. */
	public void markRequested(List<SocialUserInfo> friends) {
		v<String, Long> sent = getSentRequests();
		for (SocialUserInfo friend : friends) sent.put(friend.fullName, System.currentTimeMillis());
		storage.markDirty();
	}

	/**
	 * Sends a gift (or a request for one) to friends through the network, then the sent gifts to
	 * the server through the sync queue; callback gets the server's answer, or null when nothing
	 * was sent.
	 */
	public void requestGift(final SocialType type, final GiftType giftType, a_2<String> friendIds, final String subId,
	                        final Callbacks.Consumer<Priority> callback) {
		type.requestHandler.sendGift(giftType, new Array<String>(friendIds), new Callbacks.Consumer<Array<String>>() {
			@Override
			public void accept(Array<String> sent) {
				if (sent == null || sent.b == 0) {
					if (callback != null) callback.accept(null);
					return;
				}
				ArrayList<GiftRequest> requests = new ArrayList<>(sent.b);
				for (int i = 0; i < sent.b; i++) {
					GiftRequest request = new GiftRequest();
					request.giftType = giftType;
					request.recipientAuthType = type;
					request.recipientSocialId = sent.a(i);
					request.giftSubId = giftType.usesSubId ? subId : null;
					requests.add(request);
				}
				TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
				ValidationAction action = new ValidationAction();
				action.actionType = ActionType.SEND_GIFT;
				action.data = new SendGiftAction(requests, session.version, session.osType);
				SyncApi syncApi = AppCore.getService(SyncApi.class);
				syncApi.enqueue(action);
				syncApi.sync(callback);
			}
		});
	}

	/** Sends each gift back to the friend who gave it; callback gets each sending's answer. */
	public void sendGifts(ArrayList<Gift> gifts, Callbacks.Consumer<Priority> callback) {
		for (Gift gift : gifts) {
			a_2<String> friend = new a_2<>();
			friend.a(gift.socialId);
			requestGift(gift.authType, gift.type, friend, gift.subId, callback);
		}
	}

	/** Fetches an account's picture (kept under downloads/ once fetched); the file, or null. */
	public void loadUserPic(String socialId, SocialType type, Callbacks.Consumer<com.badlogic.gdx.c.a> callback) {
		String url = type.requestHandler == null ? null : type.requestHandler.getPicUrl(socialId);
		if (url == null) {
			callback.accept(null);
			return;
		}
		AppCore.getService(NetworkApi.class).loadAvatar(type.name().toLowerCase() + "_" + socialId + ".jpg", url, callback);
	}

	/** Fetches a picture from its url, kept under the key; the file, or null when there is no url. */
	public void loadUserPic(String key, String url, Callbacks.Consumer<com.badlogic.gdx.c.a> callback) {
		if (url == null) {
			callback.accept(null);
			return;
		}
		AppCore.getService(NetworkApi.class).loadAvatar(key + ".jpg", url, callback);
	}

	/** Loads the account's picture into the slot; false when the account has no picture to load. */
	public boolean loadAvatar(SocialType type, String socialId, final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i> slot) {
		if (type == null || type.requestHandler == null || type.requestHandler.getPicUrl(socialId) == null) return false;
		loadUserPic(socialId, type, new Callbacks.Consumer<com.badlogic.gdx.c.a>() {
			@Override
			public void accept(com.badlogic.gdx.c.a file) {
				if (file != null) slot.accept(AppCore.getService(AssetCacheApi.class).getFileRegion(file));
			}
		});
		return true;
	}

	public void loadAvatar(String socialId, SocialType type, Callbacks.Consumer<com.badlogic.gdx.c.a> callback) {
		loadUserPic(socialId, type, callback);
	}

	public void loadPicture(String socialId, SocialType type, Callbacks.Consumer<com.badlogic.gdx.c.a> callback) {
		loadUserPic(socialId, type, callback);
	}

	/** Asks the server which friends play, and keeps them as partners. */
	public void refreshPartners() {
		ArrayList<FriendProfile> friends = new ArrayList<>();
		for (SocialUserInfo friend : getFriends()) {
			HashMap<ResultCode, String> ids = new HashMap<>();
			ids.put(friend.type.protocolType, friend.socialId);
			friends.add(new FriendProfile(ids));
		}
		AppCore.getService(NetworkApi.class).syncFriendLists(new Callbacks.Consumer<PartnerResponse>() {
			@Override
			public void accept(PartnerResponse response) {
				if (response == null || response.partners == null) return;
				partners.clear();
				for (com.telrilin.projectx.protocol.common2.Partner data : response.partners) {
					partners.add(new Partner(data, response.currentServerTime));
				}
				fireNotice("social_partners_updated");
			}
		}, friends, new ArrayList<FriendProfile>());
	}

	// SocialListener: what the networks report

	/** New user data: the account is linked on the server, then here, with its friends. */
	@Override
	public void onUserData(final SocialType type, final SocialUserInfo user, final ArrayList<SocialUserInfo> friends, final Callbacks.BooleanConsumer callback) {
		AppCore.getService(NetworkApi.class).linkAccount(user.socialId, type, new Callbacks.Consumer<Boolean>() {
			@Override
			public void accept(Boolean linked) {
				boolean ok = linked != null && linked;
				if (ok) loginWith(type, user, friends, false, Boolean.FALSE);
				callback.accept(ok);
			}
		});
	}

	/**
	 * Links the account here (the server has it already), with its friends; dataConflict tells
	 * whether the account came with another device's progress.
	 */
	public void loginWith(SocialType type, SocialUserInfo user, ArrayList<SocialUserInfo> friends, boolean silent, Boolean dataConflict) {
		getLinkedAccounts(storage).put(type.ordinal(), user);
		if (friends != null) storage.put(SocialKey.FRIENDS, friends);
		storage.flush();
		currentUser = user;
		if (!silent) fireNotice("social_linked", type, dataConflict);
		refreshPartners();
	}

	/** The network's session changed without new data (a sign-out or a cancelled sign-in): the account is unlinked. */
	@Override
	public void onSignedIn(SocialType type) {
		if (getLinkedAccounts(storage).remove(type.ordinal()) != null) {
			storage.flush();
			if (currentUser != null && currentUser.type == type) currentUser = null;
			fireNotice("social_unlinked", type);
		}
	}

	/** A sign-in ended without new data. */
	@Override
	public void signIn(Callbacks.BooleanConsumer callback) {
		if (callback != null) callback.accept(false);
	}

	/** Drops the friends asked within the day from a list of friends to invite, then hands it on. */
	static final class UnaskedFriendsFilter implements Callbacks.Consumer<ArrayList<SocialUserInfo>> {
		final SocialApi api;
		final Callbacks.Consumer consumer;

		UnaskedFriendsFilter(SocialApi api, Callbacks.Consumer consumer) {
			this.api = api;
			this.consumer = consumer;
		}

		@Override
		public void accept(ArrayList<SocialUserInfo> friends) {
			if (friends != null) {
				v<String, Long> asked = api.getSentRequests();
				ArrayList<SocialUserInfo> left = new ArrayList<>();
				for (SocialUserInfo friend : friends) {
					if (!asked.containsKey(friend.fullName)) left.add(friend);
				}
				friends = left;
			}
			consumer.accept(friends);
		}
	}
}
