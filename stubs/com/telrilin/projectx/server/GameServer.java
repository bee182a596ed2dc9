// Stand-in for the game's server, which is not rebuilt. It speaks the game's Thrift services (strict binary
// protocol in an HTTP POST, one path per service: user/, social/, leaderboard/, sync/, shop/, purchases/) on
// loopback, and answers each call that the game's clients make from what its request carries, keeping each
// player's account in memory. Requests are read by their wire types alone, as field id -> value (Struct).
// News, happy hours and gifts from players on clients it does not run are posted for every player (postNews, postHappyHour,
// postGift); received(method) gives the bodies received. A session lost to a sign-in elsewhere (signInElsewhere) is told on
// the account's next call (error code 1) until it signs in again. A device whose account another device sent actions
// to is told so (progress updated) at its ping and login until it fetches the account's progress.
package com.telrilin.projectx.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;

public final class GameServer {
	/** A struct as it travels: field id to Boolean, Byte, Short, Integer, Long, Double, String, Struct, List or Map. */
	static final class Struct extends TreeMap<Integer, Object> {
		Struct with(int id, Object value) {
			if (value != null) {
				put(id, value);
			}
			return this;
		}

		String str(int id) {
			return (String) get(id);
		}

		Struct struct(int id) {
			Object value = get(id);
			return value instanceof Struct ? (Struct) value : new Struct();
		}

		List<?> list(int id) {
			Object value = get(id);
			return value instanceof List ? (List<?>) value : new ArrayList<Object>();
		}
	}

	/** One call's handler: the request's argument struct in, the call's success value out (null for a void call). */
	interface Call {
		Object answer(Struct args);
	}

	/** A player's account, as the recorded actions have left it. */
	static final class Account {
		final String id;
		final long registered = System.currentTimeMillis();
		final Map<String, String> prefs = new HashMap<String, String>();
		final Map<Struct, Long> resources = new LinkedHashMap<Struct, Long>();
		final Set<Struct> worn = new LinkedHashSet<Struct>(), owned = new LinkedHashSet<Struct>();
		final List<Struct> actions = new ArrayList<Struct>();
		/** The news the player removed from the mailbox. */
		final Set<String> removedNews = new LinkedHashSet<String>();
		/** The item counts that the player's item operations left, and the gifts the player used. */
		final Map<String, Long> items = new HashMap<String, Long>();
		final Set<String> usedGifts = new LinkedHashSet<String>();
		Object osType, language, gender;
		String buildVersion, countryCode, pushToken, name;
		/** Another device that joined the account by its merge code: its save waits to be offered until the player chooses. */
		String joinedBy;
		long lastActionIndex;
		/** Its session was taken over by a sign-in on another device; the next sign-in here starts a new one. */
		boolean sessionLost;
		/** The finished missions, each under the chapter the account's activities named last before it, else first after it (a mission names none). */
		final Map<String, String> missions = new LinkedHashMap<String, String>();
		String chapter;
		/** The app ids of the account's devices that have not fetched the progress another of its devices sent. */
		final Set<String> behind = new LinkedHashSet<String>();

		Account(String id) {
			this.id = id;
		}

		/** Records an action and applies its operations (resources, name, gender, customization items, removed news, items, used gifts). */
		void apply(Struct action) {
			actions.add(action);
			lastActionIndex = Math.max(lastActionIndex, (Long) action.getOrDefault(1, 0L));
			for (Struct activity : new Struct[] { action.struct(3).struct(1), action.struct(3).struct(2) }) { // start, finish
				if (activity.containsKey(23)) {
					chapter = activity.str(23);
					missions.replaceAll((mission, in) -> in == null ? chapter : in);
				}
			}
			if (action.struct(3).containsKey(3)) {
				missions.put(action.struct(3).struct(3).str(1), chapter);
			}
			for (Object operation : action.list(4)) {
				Struct op = ((Struct) operation).struct(2);
				if (op.containsKey(1)) {
					Struct change = op.struct(1);
					Long value = (Long) change.get(3);
					resources.put(change.struct(1), value != null ? value
							: resources.getOrDefault(change.struct(1), 0L) + (Long) change.getOrDefault(2, 0L));
				}
				if (op.containsKey(2)) {
					name = op.struct(2).str(1);
				}
				if (op.containsKey(3)) {
					gender = op.struct(3).get(1);
				}
				if (op.containsKey(7)) {
					removedNews.add(op.struct(7).str(1));
				}
				if (op.containsKey(5)) {
					usedGifts.add(op.struct(5).str(1));
				}
				if (op.containsKey(8) || op.containsKey(10)) {
					items.merge(op.struct(op.containsKey(8) ? 8 : 10).str(1), op.containsKey(8) ? -1L : 1L, Long::sum);
				}
				if (op.containsKey(4)) {
					Struct change = op.struct(4);
					Struct item = new Struct().with(1, change.get(1)).with(2, change.get(2)).with(3, change.get(3));
					owned.add(item);
					worn.removeIf(w -> w.get(1).equals(item.get(1)) && w.get(2).equals(item.get(2)));
					if (Boolean.TRUE.equals(change.get(4))) {
						worn.add(item);
					}
				}
			}
		}

		long casesResolved() {
			return actions.stream().filter(a -> a.struct(3).containsKey(3) && !Boolean.TRUE.equals(a.struct(3).struct(3).get(2))).count();
		}

		/** TUserProgress: the finished missions (status ON) whose chapter is known; no mission runs on a timer here. */
		Struct progress() {
			List<Struct> done = new ArrayList<Struct>();
			for (Map.Entry<String, String> mission : missions.entrySet()) {
				if (mission.getValue() != null) {
					done.add(new Struct().with(1, mission.getKey()).with(2, mission.getValue()).with(3, 1));
				}
			}
			return new Struct().with(1, done).with(2, new HashMap<String, Long>());
		}

		/** The ping-pong state for the device: progress updated (4) while it is behind, else nothing. */
		long state(String appId) {
			return behind.contains(appId) ? 4L : 0L;
		}

		Struct profile() {
			Struct customization = name == null || gender == null ? null : new Struct().with(1, name).with(2, gender)
					.with(3, new ArrayList<Struct>(worn)).with(4, new ArrayList<Struct>(owned));
			return new Struct().with(1, lastActionIndex).with(2, System.currentTimeMillis())
					.with(3, resources.isEmpty() ? null : resources).with(6, customization).with(9, prefs).with(10, registered);
		}
	}

	private final HttpServer http;
	private final Map<String, Map<String, Call>> services = new HashMap<String, Map<String, Call>>();
	/** By app id; an app id merged into another account points at that account. */
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	/** By social key (network code and social id): the account the social login is linked to. */
	private final Map<String, Account> linked = new HashMap<String, Account>();
	/** The news posted, for every player (NewsNotification structs). */
	private final List<Struct> news = new ArrayList<Struct>();
	/** The gifts posted, for every player (TUserGift structs). */
	private final List<Struct> gifts = new ArrayList<Struct>();
	/** The happy hours posted, for every player (HappyHourNotification structs). */
	private final List<Struct> happyHours = new ArrayList<Struct>();
	/** The request bodies received, by method name. */
	private final Map<String, List<byte[]>> received = new HashMap<String, List<byte[]>>();
	/** The calls that start a session; any other call of an account whose session was lost is refused with error code 1. */
	private static final Set<String> SIGN_INS = new java.util.HashSet<String>(java.util.Arrays.asList("signUp", "login", "socialLogin"));

	public GameServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::exchange);

		Map<String, Call> user = service("user");
		user.put("signUp", a -> {
			boolean fresh = !accounts.containsKey(a.str(1));
			Account p = account(a.str(1));
			p.osType = a.get(2);
			p.buildVersion = a.str(3);
			return fresh;
		});
		// needSync follows the client's own ignoreCache; the state (field 3) tells of progress another device sent.
		// The save of a device that joined the account is offered for merging, as the social login offers the linked account's.
		user.put("login", a -> {
			Account p = account(a.str(1));
			Struct merge = p.joinedBy == null || p.joinedBy.equals(a.str(1)) ? null
					: new Struct().with(1, p.joinedBy).with(2, 0L).with(3, 0L).with(4, p.casesResolved());
			return new Struct().with(1, Boolean.TRUE.equals(a.get(2))).with(2, merge).with(3, p.state(a.str(1)));
		});
		// The merge offer names the linked account and its finished missions; no level points or stars are kept.
		user.put("socialLogin", a -> {
			Account p = account(a.str(1));
			String socialId = socialId(a.struct(2));
			Account owner = linked.putIfAbsent(a.struct(2).get(1) + "/" + socialId, p);
			Struct merge = owner == null || owner == p ? null
					: new Struct().with(1, owner.id).with(2, 0L).with(3, 0L).with(4, owner.casesResolved());
			return new Struct().with(1, socialId).with(2, merge).with(3, false);
		});
		// Joining another's account leaves an offer to its player; the player's own choice settles it.
		user.put("manualMerge", update((p, a) -> {
			Account chosen = merge(a.str(1), a.str(2));
			chosen.joinedBy = chosen.id.equals(a.str(1)) ? null : a.str(1);
		}));
		user.put("socialManualMerge", update((p, a) -> linked.put(a.struct(3).get(1) + "/" + socialId(a.struct(3)), merge(a.str(1), a.str(2)))));
		// Priority 0: the batch is accepted as it arrives, so nothing is left pending. The account's other devices are behind it.
		user.put("validateActions", a -> {
			Account p = account(a.str(1));
			for (Object action : a.list(2)) {
				p.apply((Struct) action);
			}
			accounts.forEach((device, account) -> {
				if (account == p && !device.equals(a.str(1))) {
					p.behind.add(device);
				}
			});
			return 0;
		});
		user.put("getValidationState", a -> {
			account(a.str(1));
			return 0;
		});
		user.put("ping", a -> account(a.str(1)).state(a.str(1)));
		// No statistic events reach this server, so no marker has a count.
		user.put("globalStat", a -> new Struct().with(1, new HashMap<String, Long>()));
		// The inventory goes with it when the request's keys ask for it (bit 1): the items and the gifts posted that the player has not used;
		// the progress when they ask for it (bit 8), which the device then has.
		user.put("getProfileData", a -> {
			Account p = account(a.str(1));
			boolean progress = ((Long) a.getOrDefault(2, 0L) & 8) != 0;
			if (progress) {
				p.behind.remove(a.str(1));
			}
			List<Struct> unused = new ArrayList<Struct>();
			for (Struct gift : gifts) {
				if (!p.usedGifts.contains(gift.str(1))) {
					unused.add(gift);
				}
			}
			return p.profile().with(4, progress ? p.progress() : null).with(5, ((Long) a.getOrDefault(2, 0L) & 1) == 0 ? null : new Struct().with(1, unused).with(2, new HashMap<String, Long>(p.items)));
		});
		user.put("restoreSession", update((p, a) -> { }));
		user.put("updatePushDeviceToken", update((p, a) -> p.pushToken = a.str(2)));
		user.put("updateCountryCode", update((p, a) -> p.countryCode = a.str(2)));
		user.put("updateBuildVersion", update((p, a) -> p.buildVersion = a.str(2)));
		user.put("setLanguage", update((p, a) -> p.language = a.get(2)));
		user.put("saveStackTrace", update((p, a) -> System.err.println("crash report from " + p.id + ": " + a.str(4))));
		user.put("saveUserPrefs", update((p, a) -> p.prefs.putAll((Map<String, String>) a.getOrDefault(2, new HashMap<String, String>()))));

		Map<String, Call> sync = service("sync");
		sync.put("getTime", a -> System.currentTimeMillis());
		// The answer lists the packages newer than the client's, which the client then downloads; this server
		// serves none, so the files the client holds are the latest.
		sync.put("checkedLatestVersions", a -> new ArrayList<Struct>());
		// Under this server's own address, which serves no images (404): chapter images stay missing.
		sync.put("getChapterImageUrlPrefix", a -> url() + "images/");

		Map<String, Call> social = service("social");
		// The news posted, less those the player removed.
		social.put("getNotifications", a -> {
			Account p = account(a.str(1));
			List<Struct> unread = new ArrayList<Struct>();
			for (Struct item : news) {
				if (!p.removedNews.contains(item.str(1))) {
					unread.add(item);
				}
			}
			return new Struct().with(1, System.currentTimeMillis()).with(10, new ArrayList<Struct>()).with(11, unread)
					.with(12, new ArrayList<Struct>(happyHours)).with(13, new ArrayList<Struct>());
		});
		social.put("refreshFriends", a -> new Struct().with(1, new ArrayList<Struct>()).with(2, System.currentTimeMillis()));

		// No scores are kept, so a leaderboard has no positions.
		service("leaderboard").put("getHogLeaderboard", a -> new ArrayList<Struct>());
		// Billing: no purchase is ever verified.
		service("purchases").put("purchaseFromGooglePlay", a -> false);
		service("purchases").put("purchaseFromAppleStore", a -> false);
		service("shop");
		http.start();
	}

	/** The base URL that the clients' service paths are appended to. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** The players sign in on another device: each account's session here is lost until the game signs in again. */
	public synchronized void signInElsewhere() {
		for (Account account : accounts.values()) {
			account.sessionLost = true;
		}
	}

	/** Posts news for every player, for a day from now, under the id (its news id too). */
	public synchronized void postNews(String id, String title, String text) {
		long now = System.currentTimeMillis();
		news.add(new Struct().with(1, id).with(2, id).with(3, "").with(4, "").with(5, text).with(6, "").with(8, title)
				.with(20, now + 24 * 3600 * 1000L).with(21, now));
	}

	/**
	 * Posts a gift for every player from a player on another network (auth type 2), who plays on a client this server does not run:
	 * the gift kind's wire value, the gate item it is for (or null) and the sender's social id; it lasts a day.
	 */
	public synchronized void postGift(int giftType, String subId, String senderSocialId) {
		postGift(giftType, subId, 2, senderSocialId);
	}

	/** The same from a player on the network of that auth type (1 Facebook, 2 Google). */
	public synchronized void postGift(int giftType, String subId, int authType, String senderSocialId) {
		gifts.add(new Struct().with(1, "gift-" + gifts.size()).with(3, giftType).with(4, subId).with(5, authType).with(6, senderSocialId)
				.with(7, System.currentTimeMillis() + 24 * 3600 * 1000L).with(8, 0));
	}

	/** Posts a happy hour for every player: the bonus of the happy-hour item of that id runs for the duration (ms) from now. */
	public synchronized void postHappyHour(String consumableId, long duration) {
		happyHours.add(new Struct().with(1, "hh-" + happyHours.size()).with(2, consumableId).with(3, System.currentTimeMillis() + duration));
	}

	/** The request bodies (Thrift messages in the strict binary protocol) of the calls of that method received so far, in order. */
	public synchronized List<byte[]> received(String method) {
		return new ArrayList<byte[]>(received.getOrDefault(method, new ArrayList<byte[]>()));
	}

	/** Starts the server on the port given (0 or none: any free port) and prints its URL. */
	public static void main(String[] args) throws IOException {
		System.out.println(new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
	}

	private Map<String, Call> service(String path) {
		return services.computeIfAbsent(path, k -> new HashMap<String, Call>());
	}

	/** A void call that changes the account of the app id in field 1. */
	private Call update(BiConsumer<Account, Struct> change) {
		return a -> {
			change.accept(account(a.str(1)), a);
			return null;
		};
	}

	private Account account(String appId) {
		return accounts.computeIfAbsent(appId, Account::new);
	}

	/** The app id joins the account whose id is the merge code; its own code (or an unknown one) keeps its own. */
	private Account merge(String appId, String mergeCode) {
		Account chosen = accounts.containsKey(mergeCode) ? accounts.get(mergeCode) : account(appId);
		accounts.put(appId, chosen);
		return chosen;
	}

	/** No social network is reached: the social id is derived from the network and its access token. */
	private static String socialId(Struct auth) {
		return UUID.nameUUIDFromBytes((auth.get(1) + "/" + auth.str(3)).getBytes(StandardCharsets.UTF_8)).toString();
	}

	private synchronized void exchange(HttpExchange exchange) throws IOException {
		Map<String, Call> service = services.get(exchange.getRequestURI().getPath().replaceAll("^/+|/+$", ""));
		byte[] reply = null;
		if (service != null && "POST".equals(exchange.getRequestMethod())) {
			try {
				reply = answer(service, exchange.getRequestBody().readAllBytes());
			} catch (TException | RuntimeException e) {
				System.err.println("bad request to " + exchange.getRequestURI() + ": " + e);
			}
		}
		if (reply == null) {
			exchange.sendResponseHeaders(service == null ? 404 : 400, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", "application/x-thrift");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
		}
		exchange.close();
	}

	/** Reads one call and writes its reply; a call the service does not have gets TApplicationException UNKNOWN_METHOD. */
	private byte[] answer(Map<String, Call> service, byte[] body) throws TException {
		TMemoryBuffer in = new TMemoryBuffer();
		in.reset(body);
		TProtocol request = new org.apache.thrift.protocol.b.a().a(in);
		TMessage call = request.readMessageBegin();
		received.computeIfAbsent(call.name, k -> new ArrayList<byte[]>()).add(body);
		Struct args = (Struct) read(request, TType.STRUCT);
		Call handler = service.get(call.name);
		TMemoryBuffer out = new TMemoryBuffer();
		TProtocol reply = new org.apache.thrift.protocol.b.a().a(out);
		if (handler == null) {
			reply.writeMessageBegin(new TMessage(call.name, (byte) 3, call.seqid));
			write(reply, new Struct().with(1, "Invalid method name: '" + call.name + "'").with(2, 1));
		} else {
			reply.writeMessageBegin(new TMessage(call.name, (byte) 2, call.seqid));
			Account caller = args.get(1) instanceof String ? accounts.get(args.str(1)) : null;
			if (caller != null && SIGN_INS.contains(call.name)) {
				caller.sessionLost = false;
			} else if (caller != null && caller.sessionLost) { // TProjectXException USER_SESSION_KILLED, the call's declared exception
				write(reply, new Struct().with(1, new Struct().with(1, 1).with(2, "session lost")));
				return out.getArray();
			}
			write(reply, new Struct().with(0, handler.answer(args)));
		}
		return out.getArray();
	}

	static Object read(TProtocol in, byte type) throws TException {
		switch (type) {
		case TType.BOOL:
			return in.readBool();
		case TType.BYTE:
			return in.l();
		case TType.DOUBLE:
			return in.p();
		case TType.I16:
			return in.m();
		case TType.I32:
			return in.readI32();
		case TType.I64:
			return in.readI64();
		case TType.STRING:
			return in.readString();
		case TType.STRUCT:
			Struct struct = new Struct();
			in.readStructBegin();
			for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
				struct.put((int) field.id, read(in, field.type));
			}
			in.readStructEnd();
			return struct;
		case TType.MAP:
			TMap header = in.readMapBegin();
			Map<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (int k = 0; k < header.size; k++) {
				map.put(read(in, header.keyType), read(in, header.valueType));
			}
			return map;
		case TType.SET:
		case TType.LIST:
			TList list = in.readListBegin();
			List<Object> items = new ArrayList<Object>();
			for (int k = 0; k < list.size; k++) {
				items.add(read(in, list.elemType));
			}
			return items;
		default:
			throw new TProtocolException("Unknown type " + type, (byte) 1);
		}
	}

	/** The wire type of a value; an empty collection's elements (null) count as structs. */
	private static byte type(Object v) {
		return v == null || v instanceof Struct ? TType.STRUCT : v instanceof Boolean ? TType.BOOL : v instanceof Byte ? TType.BYTE
				: v instanceof Double ? TType.DOUBLE : v instanceof Short ? TType.I16 : v instanceof Integer ? TType.I32
				: v instanceof Long ? TType.I64 : v instanceof String ? TType.STRING : v instanceof Map ? TType.MAP : TType.LIST;
	}

	static void write(TProtocol out, Object v) throws TException {
		if (v instanceof Struct) {
			out.a();
			for (Map.Entry<Integer, Object> field : ((Struct) v).entrySet()) {
				out.writeFieldBegin(new TField("", type(field.getValue()), (short) (int) field.getKey()));
				write(out, field.getValue());
			}
			out.writeFieldStop();
			out.writeStructEnd();
		} else if (v instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) v;
			Map.Entry<?, ?> first = map.isEmpty() ? null : map.entrySet().iterator().next();
			out.a(new TMap(type(first == null ? null : first.getKey()), type(first == null ? null : first.getValue()), map.size()));
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				write(out, entry.getKey());
				write(out, entry.getValue());
			}
		} else if (v instanceof Collection) {
			Collection<?> items = (Collection<?>) v;
			out.a(new TList(type(items.isEmpty() ? null : items.iterator().next()), items.size()));
			for (Object item : items) {
				write(out, item);
			}
		} else if (v instanceof Boolean) {
			out.a((boolean) (Boolean) v);
		} else if (v instanceof Byte) {
			out.a((byte) (Byte) v);
		} else if (v instanceof Double) {
			out.a((double) (Double) v);
		} else if (v instanceof Short) {
			out.a((short) (Short) v);
		} else if (v instanceof Integer) {
			out.a((int) (Integer) v);
		} else if (v instanceof Long) {
			out.a((long) (Long) v);
		} else {
			out.a((String) v);
		}
	}
}
