package com.telrilin.projectx.api;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderImpl;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.FileStorage;
import cm.common.serial.NamedStorage;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.utils.Clipboard;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.l10n.L10nBundle;
import com.telrilin.projectx.l10n.L10nBundleLoader;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;
import com.telrilin.projectx.protocol.config.CommonChapterConfig;
import com.telrilin.projectx.protocol.config.TConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.rules.TemporaryFolder;

/**
 * The services the chapter and hunt jobs run on, registered in ProjectXApplication's order, with saves kept in memory;
 * its static parts are the saves, backends and strings that other tests set up the same way.
 */
public final class ChapterServices {
	final Map<String, byte[]> files = new HashMap<>();
	public final Chapter chapter = new Chapter();

	public ChapterServices() {
		try { // no timers left by an earlier test's core: the energy timer is not run here
			java.lang.reflect.Field scheduler = cm.common.gdx.async.AsyncScheduler.class.getDeclaredField("instance");
			scheduler.setAccessible(true);
			scheduler.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		Gdx.app = androidApp();
		AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), fileStorage(), new ThreadLocalStringBuilder());
		AppCore.holder = new AppHolder();
		ConfigApi config = new ConfigApi();
		AppCore.registerService(config);
		config.chapterLoader.session = new TConfig();
		config.chapterLoader.session.chapters = new CommonChapterConfig();
		config.chapterLoader.session.chapters.chaptersData = new ArrayList<>();
		ChapterDataConfig data = new ChapterDataConfig();
		data.chapterId = chapter.id = "c1";
		config.chapterLoader.session.chapters.chaptersData.add(data);
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		keepSavesIn(files);
		AppCore.registerService(registry);
		PlayerApi player = new PlayerApi();
		AppCore.registerService(player);
		player.setup();
		AppCore.registerService(new InventoryApi());
		ChapterApi2 chapterApi = new ChapterApi2();
		AppCore.registerService(chapterApi);
		chapterApi.chapter = new ConfigEntry(chapter, 0);
		chapter.storyHogsContexts = new ArrayList<>();
		chapter.challengeHogsContexts = new ArrayList<>();
		chapter.missions = new ArrayList<>();
		chapter.dialogs = new ArrayList<>();
		Mission root = new Mission();
		root.missionId = "c1.m0";
		root.isRoot = true;
		root.rewards = new ArrayList<>();
		chapter.missions.add(root);
	}

	/** SocialApi and a screen manager that hands openScreenArgs' screen and arguments to opened; the chapter API's notices go by name to notices. */
	public ChapterApi2 onScreens(BiConsumer<Object, Object[]> opened, List<String> notices) {
		AppCore.registerService(new SocialApi());
		AppCore.putService(ScreenManager.class, (ScreenManager) Proxy.newProxyInstance(ScreenManager.class.getClassLoader(),
				new Class<?>[] { ScreenManager.class }, (proxy, method, args) -> {
					if (method.getName().equals("openScreenArgs")) opened.accept(args[0], (Object[]) args[1]);
					return null;
				}));
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		chapterApi.register(notice -> notices.add(notice.name));
		return chapterApi;
	}

	public void release() {
		releaseSaves();
		Gdx.app = null;
	}

	/** The Android backend as the game's code asks it: its type, nothing else (posted runnables are dropped). */
	public static Application androidApp() {
		return (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
	}

	static PlatformFactoryBase fileStorage() {
		return new PlatformFactoryBase() {
			@Override public NamedStorage createBackupStorage() { return new FileStorage(); }
			@Override public NamedStorage createFileStorage() { return new FileStorage(); }
			@Override public FileAccess createFileAccess() { return new DefaultFileAccess(); }
		};
	}

	/** Saves stay in files by name, so a fresh storable reads what the last one wrote; set after the registry's create, which points the factory at files. */
	public static void keepSavesIn(Map<String, byte[]> files) {
		AbstractStorable.setSerializerFactory(() -> new NamedStorage() {
			@Override public boolean isVersioned() {
				byte[] bytes = files.get(name);
				if (bytes == null) return false;
				try { readFrom(new ByteArrayInputStream(bytes)); return true; } catch (IOException e) { return false; }
			}
			@Override public void reset() {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try { writeTo(out); } catch (IOException e) { throw new AssertionError(e); }
				files.put(name, out.toByteArray());
			}
			@Override public boolean isKeyed() { return files.remove(name) != null; }
		});
	}

	/** A fresh holder and context with a created ObjectRegistry whose saves stay in files (an empty map: nothing saved yet). */
	public static ObjectRegistry savesIn(Map<String, byte[]> files) {
		AppContext.instance = new AppContext(null, null, null, null, fileStorage(), new ThreadLocalStringBuilder());
		AppCore.holder = new AppHolder();
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		AppCore.putService(ObjectRegistry.class, registry);
		keepSavesIn(files);
		return registry;
	}

	public static void releaseSaves() {
		AbstractStorable.setSerializerFactory(null);
		AppContext.instance = null;
	}

	/** The game's strings from l10n/base_en.properties in tmp, loaded by Localization in English as the settings give it. */
	public static void english(TemporaryFolder tmp, String properties) throws IOException {
		tmp.newFolder("l10n");
		java.nio.file.Files.write(tmp.newFile("l10n/base_en.properties").toPath(), properties.getBytes(StandardCharsets.UTF_8));
		Gdx.files = new Files(tmp.getRoot(), tmp.getRoot());
		AssetLoaderImpl assets = new AssetLoaderImpl();
		assets.getManager().a(L10nBundle.class, new L10nBundleLoader(new com.badlogic.gdx.assets.loader.j()));
		AppCore.putService(AssetLoader.class, assets);
		SettingsApi settings = new SettingsApi();
		AppCore.putService(SettingsApi.class, settings);
		settings.create();
		SettingsApi.GameSettings.LANGUAGE.setValue(Locale.ENGLISH);
		new Localization().create();
	}

	/** The desktop backend the screens run on: posted runnables run at once, a 1280x768 screen at 60 frames a second. */
	public static void headless() {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		Gdx.app = desktopApp();
		Gdx.graphics = new Graphics() {
			@Override public int a() { return 1280; }
			@Override public int b() { return 768; }
			@Override public float e() { return 1 / 60f; }
			@Override public float f() { return 1 / 60f; }
			@Override public boolean g() { return false; }
		};
	}

	public static Application desktopApp() {
		return new Application() {
			@Override public ApplicationType getType() { return ApplicationType.HeadlessDesktop; }
			@Override public int d() { return 0; }
			@Override public void postRunnable(Runnable runnable) { runnable.run(); }
			@Override public void a(LifecycleListener listener) {}
			@Override public void b(LifecycleListener listener) {}
			@Override public void b(String tag, String message) {}
			@Override public void setLogLevel(int logLevel) {}
			@Override public Clipboard f() { return null; }
			@Override public void g() {}
		};
	}
}
