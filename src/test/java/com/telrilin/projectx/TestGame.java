package com.telrilin.projectx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import cm.common.gdx.PlatformFactory;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;
import cm.common.util.http.HttpServer;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.server.GameServer;
import com.telrilin.projectx.services.TuneTracker;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The game behind the licence check, for Robolectric tests. AndroidLauncher's onCreate up to the licence check
 * (the licence stand-in refuses, so tests begin behind it): intent extras and meta-data as properties, the app
 * context, ProjectXApplication with AndroidLauncher's ServiceInitializer handed to the backend; the first frame
 * then runs AppCore's create as the backend does once its surface exists (services, ScreenHandlerRegistrar's
 * controllers, the "id" start or LoadingScreen). The game's server stand-in runs on loopback (serverPathDebug).
 * Test data (scenes, atlases, skeletons, strings, chapters) goes under the game's ext_assets before start().
 */
public final class TestGame {
	public final GameServer server;
	public final AndroidLauncher launcher;
	/** The game's downloaded files: ext_assets. */
	public final File assets;
	static TestGame last;

	public TestGame() throws Exception {
		RuntimeEnvironment.setQualifiers("w1280dp-h768dp-land-mdpi");
		if (last != null) last.server.stop(); // the last test's game is over
		server = new GameServer(0);
		last = this;
		launcher = Robolectric.buildActivity(AndroidLauncher.class, new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)).get();
		assets = new File(launcher.getFilesDir(), "ext_assets");
		assets.mkdirs();
	}

	/** Starts the game with the given intent extras (name, value, ...) and runs its first frame. */
	public TestGame start(String... extras) throws Exception {
		Intent intent = launcher.getIntent().putExtra("serverPathDebug", server.url());
		for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
		Bundle meta = launcher.getPackageManager().getApplicationInfo(launcher.getPackageName(), PackageManager.GET_META_DATA).metaData;
		if (meta != null) for (String key : meta.keySet()) AppCore.setProperty(key, String.valueOf(meta.get(key)));
		for (String key : intent.getExtras().keySet()) AppCore.setProperty(key, String.valueOf(intent.getExtras().get(key)));
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.l = true;
		config.n = false;
		config.h = true;
		config.r = true;
		AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), new PlatformFactory(), new ThreadLocalStringBuilder());
		AppCore.setProperty("spAudioEnabled", String.valueOf(config.n));
		AppCore.getProperties().put("HTTP_SERVER_IMPL", HttpServer.class);
		launcher.initialize(new ProjectXApplication(launcher.new ServiceInitializer()), config);
		AppCore.registerService(new TuneTracker(launcher));
		new ConnectivityReceiver(launcher);
		frame();
		return this;
	}

	/** One frame of the backend, 16 ms on: the main looper's due work, then posted runnables, timers and the game's render. */
	public void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		launcher.render();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/** Frames, 16 ms apart in real time too (network answers, timers), until the condition holds; fails after 15 s. */
	public void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("waited in vain for " + what + "; screen " + screen());
			frame();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public Screen screen() {
		return AppCore.getService(ScreenManager.class).getCurrentScreen();
	}

	/** A finger down and up on the actor's centre: touch events on the game's View, handled in the next frame. */
	public void tap(b actor) {
		Vector2 at = actor.b(new Vector2(actor.t / 2, actor.u_2 / 2));
		touch(actor.j_2, MotionEvent.ACTION_DOWN, at.x, at.y);
		touch(actor.j_2, MotionEvent.ACTION_UP, at.x, at.y);
		frame();
	}

	/** The actor taken at its centre and dropped with its centre at the stage point, in steps of a frame. */
	public void drag(b actor, float x, float y) {
		Vector2 from = actor.b(new Vector2(actor.t / 2, actor.u_2 / 2));
		l stage = actor.j_2;
		touch(stage, MotionEvent.ACTION_DOWN, from.x, from.y);
		frame();
		for (int step = 1; step <= 4; step++) {
			touch(stage, MotionEvent.ACTION_MOVE, from.x + (x - from.x) * step / 4, from.y + (y - from.y) * step / 4);
			frame();
		}
		touch(stage, MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A touch at a stage point, turned into the screen point that the stage's viewport maps onto it. */
	public void touch(l stage, int action, float x, float y) {
		com.badlogic.gdx.utils.b.d view = stage.c;
		float screenX = view.screenWidth <= 0 ? x : x * view.screenWidth / view.b + view.screenX;
		float screenY = view.screenHeight <= 0 ? view.c - y : view.screenY * 2 + view.screenHeight - view.screenY - y * view.screenHeight / view.c;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, screenX, screenY, 0);
		launcher.c_3.b.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Writes a file under ext_assets (a scene "chapter.name.dt" holds overlap2d JSON). */
	public TestGame write(String name, String text) throws Exception {
		File file = new File(assets, name);
		file.getParentFile().mkdirs();
		java.nio.file.Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** An atlas "name.atlas" with one page, holding each region (10 x 10) that the scenes' images name as "name>region". */
	public TestGame atlas(String name, String... regions) throws Exception {
		new File(assets, name).getParentFile().mkdirs();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", new File(assets, name + ".png"));
		StringBuilder text = new StringBuilder("\n" + new File(name).getName() + ".png\nsize: 16,16\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
		for (String region : regions) text.append(region).append("\n  xy: 0, 0\n  size: 10, 10\n");
		return write(name + ".atlas", text.toString());
	}

	/** A Spine skeleton "spine/name.jbin" (one bone; each animation turns it over a quarter second) with its atlas, as SpineLoader finds them. */
	public TestGame spine(String name, String... animations) throws Exception {
		String turn = ":{bones:{root:{rotate:[{time:0,angle:0},{time:0.25,angle:90}]}}}";
		return skeleton(name, "{bones:[{name:root}],animations:{" + String.join(turn + ",", animations) + turn + "}}");
	}

	/** A string bundle "l10n/bundle_en.properties" (the base bundle, a chapter's), lines "key=text". */
	public TestGame strings(String bundle, String... lines) throws Exception {
		return write("l10n/" + bundle + "_en.properties", String.join("\n", lines));
	}

	/** A downloaded chapter: "id_chapter.bin", the Thrift struct in the binary protocol as the config tools write it (name defaults to the id, lists to empty), and its "id_version.txt". */
	public TestGame chapter(com.telrilin.projectx.protocol.activity.Chapter chapter) throws Exception {
		if (chapter.name == null) chapter.name = chapter.id;
		for (Field list : chapter.getClass().getDeclaredFields()) { // the lists it has none of are written empty
			list.setAccessible(true);
			if (list.getType() == java.util.ArrayList.class && list.get(chapter) == null) list.set(chapter, new java.util.ArrayList<>());
		}
		TMemoryBuffer out = new TMemoryBuffer();
		writeStruct(new org.apache.thrift.protocol.b.a().a(out), chapter);
		java.nio.file.Files.write(new File(assets, chapter.id + "_chapter.bin").toPath(), out.getArray());
		return write(chapter.id + "_version.txt", String.valueOf(Math.max(1, chapter.version)));
	}

	/** Writes a generated struct's fields by its field descriptors, as its own reader reads them: each non-null one, primitives always. */
	static void writeStruct(TProtocol out, Object struct) throws Exception {
		out.a();
		for (Field desc : struct.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(desc.getModifiers()) || !TField.class.isAssignableFrom(desc.getType())) continue;
			desc.setAccessible(true);
			TField field = (TField) desc.get(null);
			Object value = memberFor(struct.getClass(), field).get(struct);
			if (value == null) continue; // primitives are always written, as set
			out.writeFieldBegin(field);
			writeValue(out, field.type, value);
		}
		out.writeFieldStop();
		out.writeStructEnd();
	}

	static final Map<String, Field> members = new java.util.HashMap<>();

	/** The member that the struct's own reader fills from the field: found by reading the field alone into a fresh struct. */
	static Field memberFor(Class<?> type, TField field) throws Exception {
		String key = type.getName() + "#" + field.id;
		if (members.containsKey(key)) return members.get(key);
		for (int number : new int[] {1, 0, 7}) { // an enum's member takes a value it knows
			TMemoryBuffer probe = new TMemoryBuffer();
			TProtocol out = new org.apache.thrift.protocol.b.a().a(probe);
			out.a();
			out.writeFieldBegin(field);
			switch (field.type) {
				case 2: out.a(true); break;
				case 3: out.a((byte) number); break;
				case 4: out.a(7.5); break;
				case 6: out.a((short) number); break;
				case 8: out.a(number); break;
				case 10: out.a(7L); break;
				case 11: out.writeString("probe"); break;
				case 13: out.a(new TMap((byte) 11, (byte) 11, 0)); break;
				case 14: case 15: out.a(new TList((byte) 11, 0)); break;
				default: out.writeFieldStop(); out.writeStructEnd();
			}
			out.writeFieldStop();
			out.writeStructEnd();
			Object fresh = type.getDeclaredConstructor().newInstance(), read = type.getDeclaredConstructor().newInstance();
			TMemoryBuffer in = new TMemoryBuffer();
			in.reset(probe.getArray());
			try {
				for (java.lang.reflect.Method reader : type.getMethods()) // a(g) or a(TProtocol)
					if (reader.getName().equals("a") && reader.getParameterCount() == 1 && reader.getParameterTypes()[0].isAssignableFrom(TProtocol.class)) {
						reader.invoke(read, new org.apache.thrift.protocol.b.a().a(in));
						break;
					}
			} catch (java.lang.reflect.InvocationTargetException checkedAfterReading) {
				// a required field's check after the read: the member is filled already
			}
			for (Field member : type.getDeclaredFields()) {
				if (Modifier.isStatic(member.getModifiers()) || member.getType().isArray()) continue;
				member.setAccessible(true);
				if (!java.util.Objects.equals(member.get(fresh), member.get(read))) {
					members.put(key, member);
					return member;
				}
			}
		}
		throw new AssertionError(type.getSimpleName() + " reads nothing from field " + field.name);
	}

	static byte typeOf(Object value) {
		if (value instanceof Boolean) return 2;
		if (value instanceof Byte) return 3;
		if (value instanceof Double) return 4;
		if (value instanceof Short) return 6;
		if (value instanceof Integer || value instanceof org.apache.thrift.f) return 8;
		if (value instanceof Long) return 10;
		if (value instanceof String || value instanceof byte[]) return 11;
		if (value instanceof Map) return 13;
		if (value instanceof Collection) return 15;
		return 12;
	}

	static void writeValue(TProtocol out, byte type, Object value) throws Exception {
		switch (type) {
			case 2: out.a((Boolean) value); break;
			case 3: out.a((Byte) value); break;
			case 4: out.a((Double) value); break;
			case 6: out.a((Short) value); break;
			case 8:
				if (value instanceof org.apache.thrift.f) { // its first int member, whatever its name (value, code; Tier has a boosterCode after it)
					for (Field v : value.getClass().getDeclaredFields()) {
						if (v.getType() == int.class && !Modifier.isStatic(v.getModifiers())) {
							v.setAccessible(true);
							value = v.get(value);
							break;
						}
					}
				}
				out.a((Integer) value);
				break;
			case 10: out.a((Long) value); break;
			case 11:
				if (value instanceof byte[]) out.a((byte[]) value);
				else out.writeString((String) value);
				break;
			case 13: {
				Map<?, ?> map = (Map<?, ?>) value;
				Map.Entry<?, ?> first = map.isEmpty() ? null : map.entrySet().iterator().next();
				byte k = first == null ? 11 : typeOf(first.getKey()), v = first == null ? 11 : typeOf(first.getValue());
				out.a(new TMap(k, v, map.size()));
				for (Map.Entry<?, ?> e : map.entrySet()) {
					writeValue(out, k, e.getKey());
					writeValue(out, v, e.getValue());
				}
				break;
			}
			case 14: case 15: {
				Collection<?> list = (Collection<?>) value;
				byte element = list.isEmpty() ? 12 : typeOf(list.iterator().next());
				out.a(new TList(element, list.size()));
				for (Object item : list) writeValue(out, element, item);
				break;
			}
			default: writeStruct(out, value);
		}
	}

	/**
	 * The start as a player sees it, to the mission board: the scenes LoadingScreen, its title and the board build (a test may
	 * write its own before), the given chapter (ch0, the chapter the bundled session config names), then the plain start;
	 * the loading animation plays while config, login, sync and the chapter load, then the title's Play opens the board
	 * (or the screen that the start extras' "screen" names, which LoadingScreen hands on to).
	 */
	public cm.common.gdx.api.screen.Screen board(com.telrilin.projectx.protocol.activity.Chapter chapter, String... extras) throws Exception {
		title(chapter, extras);
		if (onTitle != null) onTitle.run();
		tap(find("play"));
		waitFor("the board", () -> screen() != null && !(screen() instanceof com.telrilin.projectx.screen.impl.LoadingScreen));
		return screen();
	}

	/** The start as board() runs it, up to the title's Play (where a story mission that starts at once opens instead of the board). */
	public TestGame title(com.telrilin.projectx.protocol.activity.Chapter chapter, String... extras) throws Exception {
		String button = "{\"itemIdentifier\":\"%s\",\"tags\":[\"button\"],\"x\":%d,\"y\":100,\"width\":200,\"height\":80,\"composite\":{}}";
		if (!new File(assets, "base.screen.loading").exists()) {
			spine("loading", "static", "loop").spine("spinner", "animation", "logo");
			write("base.screen.loading", "{\"composite\":{\"sSpineAnimations\":[{\"itemIdentifier\":\"screen\",\"animationName\":\"loading\"},"
					+ "{\"itemIdentifier\":\"spinner\",\"animationName\":\"spinner\"}]}}");
		}
		if (!new File(assets, "base.screen.title").exists())
			write("base.screen.title", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"buttonArea\",\"x\":100,\"y\":100,\"width\":1000,\"height\":80,\"composite\":{}},"
					+ String.format(button, "play", 100) + "," + String.format(button, "login", 400) + "," + String.format(button, "restart", 700) + "," + String.format(button, "fb_offer", 1000) + "]}}");
		if (!new File(assets, "base.screen.main").exists())
		{
			String item = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:%s\",\"width\":300,\"height\":80,\"composite\":{"
					+ "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"price\",\"text\":\"\"}]}}";
			write("base.screen.main", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":700,\"composite\":{}},"
					+ "{\"itemIdentifier\":\"activities\",\"x\":640,\"width\":600,\"height\":700,\"composite\":{}},"
					+ String.format(item, "mission", "MissionItemView") + "," + String.format(item, "activity", "ActivityComponent") + "]}}");
		}
		if (!new File(assets, "base.resources").exists()) {
			String bar = ",\"customVars\":\"genName:ProgressBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":10}]}}";
			if (!new File(assets, "base-generic.atlas").exists()) atlas("base-generic", "px", "pop-up-vignette-bg-9");
			write("base.resources", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"energy_res_add\",\"imageName\":\"base-generic>px\"}],"
					+ "\"sLabels\":[{\"itemIdentifier\":\"energy_timer_res\",\"text\":\"\"},{\"itemIdentifier\":\"level_res_val\",\"text\":\"\"}],"
					+ "\"sComposites\":[" + String.format(button, "ui_btn_shop", 0).replace("\"x\":0,", "") + "," + String.format(button, "ui_btn_shop_offer", 0).replace("\"x\":0,", "")
					+ ",{\"itemIdentifier\":\"timer_compnent\",\"composite\":{}},"
					+ "{\"itemIdentifier\":\"cash_res\",\"customVars\":\"genName:CashResourceComponent\",\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"cash_res_val\",\"text\":\"\"}]}},"
					+ "{\"itemIdentifier\":\"energy_progress\"" + bar + ",{\"itemIdentifier\":\"level_progress\"" + bar + "]}}");
		}
		if (!new File(assets, "base.actor.toast").exists())
			write("base.actor.toast", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"background\",\"imageName\":\"base-generic>px\"}],"
					+ "\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\",\"width\":200,\"height\":40}]}}");
		if (!new File(assets, "l10n/base_en.properties").exists()) strings("base");
		boardScenes();
		chapter(chapter);
		start(extras);
		waitFor("the title's Play", () -> shown(find("play")));
		return this;
	}

	/** The named actor on the current screen's stage, or null. */
	public <T extends b> T find(String name) {
		Screen screen = screen();
		return screen == null ? null : screen.getStage().findActor(name);
	}

	/** On a stage, and it and every parent visible. */
	public static boolean shown(b actor) {
		if (actor == null || actor.j_2 == null) return false;
		for (b at = actor; at != null; at = at.k_2) if (!at.isVisible()) return false;
		return true;
	}

	/** A Spine skeleton "spine/name.jbin" from its JSON (events, keys of its own), with its atlas, as SpineLoader finds them. */
	public TestGame skeleton(String name, String json) throws Exception {
		atlas("spine/" + name);
		cm.common.serial.SerializeHelper.Serializer[] schema = java.util.Arrays.copyOf(cm.common.serial.SerializeHelper.builtinSerializers, cm.common.serial.SerializeHelper.builtinSerializers.length + 1);
		schema[schema.length - 1] = cm.common.serial.JsonStorage.serializer;
		try (cm.common.serial.SerialWriter out = new cm.common.serial.SerialWriter(new FileOutputStream(new File(assets, "spine/" + name + ".jbin")))) {
			out.writeObject(new com.badlogic.gdx.utils.JsonReader().parse(json), schema);
		}
		return this;
	}

	/** The session config as a downloaded "base" package holds it (ext_assets/base_config.bin): the bundled one (or the one written before), as the test changes it. */
	public TestGame config(java.util.function.Consumer<com.telrilin.projectx.protocol.config.TConfig> change) throws Exception {
		com.telrilin.projectx.protocol.config.TConfig config = new com.telrilin.projectx.protocol.config.TConfig();
		File written = new File(assets, "base_config.bin");
		new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.b.a()).deserialize(config, java.nio.file.Files.readAllBytes((written.exists() ? written : new File("src/main/assets/base_config.bin")).toPath()));
		change.accept(config);
		return struct("base_config.bin", config);
	}

	/** Run by board() on the title, before Play: a returning player's saved state (what the game has no way yet to bring). */
	public Runnable onTitle;

	/** A generated struct as a file under ext_assets in the binary protocol (the session config "base_config.bin"): each non-null field. */
	public TestGame struct(String name, Object struct) throws Exception {
		TMemoryBuffer out = new TMemoryBuffer();
		writeStruct(new org.apache.thrift.protocol.b.a().a(out), struct);
		java.nio.file.Files.write(new File(assets, name).toPath(), out.getArray());
		return this;
	}

	/** The game closed as the backend closes it when Android closes the activity (paused, then disposed), and a new one on the same device's files, to start. */
	public TestGame restart() throws Exception {
		launcher.listener.e();
		launcher.listener.g();
		return new TestGame();
	}

	/** An overlap2d composite item, 100 x 60, of the class genName (or none), holding the children (lists such as items() writes). */
	public static String group(String name, String genName, String children) {
		return "{\"itemIdentifier\":\"" + name + "\"" + (genName == null ? "" : ",\"customVars\":\"genName:" + genName + "\"")
				+ ",\"width\":100,\"height\":60,\"composite\":{" + children + "}}";
	}

	/** A scene's list of that kind ("sLabels", "sImages"...): an item of each name, with the fields. */
	public static String items(String kind, String fields, String... names) {
		StringBuilder text = new StringBuilder("\"" + kind + "\":[");
		for (String name : names) text.append(text.charAt(text.length() - 1) == '[' ? "" : ",").append("{\"itemIdentifier\":\"" + name + "\"" + fields + "}");
		return text.append("]").toString();
	}

	/**
	 * What the board loads once it shows (the customisation screen with the children its constructor looks up, the shop's bank, the
	 * close buttons) and the versus splash before a mission's activity (its scenes, the player's skeletons): each one the test has not
	 * written. title() writes them; a test that starts an activity by "id" calls it for the splash.
	 */
	public TestGame boardScenes() throws Exception {
		String button = ",\"tags\":[\"button\"]", input = items("sLabels", ",\"text\":\"\"", "text_field");
		String badge = group("avatar_holder", "CharacterView2", "") + "," + group("changeName", null, "").replace("{\"itemIdentifier\"", "{\"tags\":[\"button\"],\"itemIdentifier\"");
		if (!new File(assets, "base.screen.customization").exists())
			write("base.screen.customization", "{\"composite\":{\"sComposites\":[" + group("badge_male", "AvatarCustomizationScreen", "\"sComposites\":[" + badge + "]," + items("sLabels", ",\"text\":\"\"", "exp", "player_name"))
					+ "," + group("badge_female", "AvatarCustomizationScreen", "\"sComposites\":[" + badge + "]," + items("sLabels", ",\"text\":\"\"", "exp", "player_name"))
					+ "," + group("scroll_container", "LookupList", "") + "," + group("scroll_preview_item", "SpinePanel", "\"sComposites\":[" + group("spineHolder", "CustomizationItemView", "") + "]") + "," + group("gender_tabs", "SelectableComponentList", items("sComposites", button + ",\"composite\":{}", "gender_f", "gender_m"))
					+ "," + group("name_frame", "TextInputActor", input) + "," + group("lastname_frame", "TextInputActor", input) + "," + group("changename", null, "") + ","
					+ items("sComposites", button + ",\"composite\":{}", "tab1", "tab2", "tab3", "tab4", "selectAll", "btn_save").replace("\"sComposites\":[", "").replaceAll("]$", "")
					+ "]}}");
		for (String empty : new String[] { "base.popup.bank2", "base.screen.splash" })
			if (!new File(assets, empty).exists()) write(empty, "{\"composite\":{}}");
		if (!new File(assets, "base.screen.preloader").exists())
			write("base.screen.preloader", "{\"composite\":{\"sComposites\":[" + group("photo_left", "CharacterView2", "") + "," + group("photo_right", "CharacterView2", "")
					+ "]," + items("sLabels", ",\"text\":\"\"", "name", "name_2", "title") + "}}");
		for (String player : new String[] { "player-male", "player-female" })
			if (!new File(assets, "spine/" + player + ".jbin").exists()) spine(player, "idle");
		for (String close : new String[] { "base.popup_close_btn", "base.screen_close_btn" })
			if (!new File(assets, close).exists()) write(close, "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}}]}}");
		return this;
	}

	/** A generated struct with the named fields set (name, value, ...), private ones too (the required strings without setters). */
	public static <T> T with(T struct, Object... fields) {
		try {
			for (int i = 0; i < fields.length; i += 2) {
				Field field = struct.getClass().getDeclaredField((String) fields[i]);
				field.setAccessible(true);
				field.set(struct, fields[i + 1]);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return struct;
	}
}
