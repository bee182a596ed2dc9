package com.telrilin.projectx.scene;

import cm.common.gdx.api.assets.AssetCache;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderImpl;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.WeakMapFactory;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.font.DefaultFontParameterFactory;
import com.telrilin.projectx.font.FontParameterFactory;
import com.telrilin.projectx.loaders.SceneLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/**
 * Scenes for tests: the game's scenes and art are not in the tree, so a test writes the scene file (overlap2d
 * JSON) and atlas it needs under root/ext_assets, and the game loads them as it loads a downloaded scene.
 */
public final class TestScenes {
	public final File root;
	private final AppHolder holder = AppCore.holder;
	private cm.common.gdx.async.AsyncScheduler scheduler;
	private com.telrilin.projectx.l10n.Localization localization;

	/** The scene services as AndroidLauncher, AppCore and ProjectXApplication set them up, reading from root. */
	public TestScenes(File root) {
		this.root = root;
		new File(root, "ext_assets").mkdirs();
		// the game's assets (fonts) are internal files, downloaded scenes and atlases local ones under ext_assets
		Gdx.files = new Files(new File("src/main/assets"), root);
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
		AppContext.instance = new AppContext(null, null, new WeakMapFactory(), null, new cm.common.gdx.PlatformFactory(), new ThreadLocalStringBuilder());
		AppCore.holder = new AppHolder();
		AssetLoaderImpl assetLoader = new AssetLoaderImpl();
		AppCore.putService(AssetLoader.class, assetLoader);
		AppCore.putService(AssetCacheApi.class, new AssetCache(assetLoader));
		ActorBuilders.lifecycle().create(); // as the app's create does
		AppCore.putService(FontParameterFactory.class, new DefaultFontParameterFactory());
		AppCore.registerService(new ShaderManager());
		AppCore.registerService(new com.telrilin.projectx.api.SceneLoader());
		assetLoader.getManager().a(SceneVO.class, new SceneLoader(new com.badlogic.gdx.assets.loader.q()));
	}

	/** Writes a file under ext_assets (a scene "chapter.name.dt" holds overlap2d JSON). */
	public TestScenes write(String name, String text) throws Exception {
		java.nio.file.Files.write(new File(root, "ext_assets/" + name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** An atlas "name.atlas" with one page, holding each region (10 x 10) that the scene's images name as "name>region". */
	public TestScenes atlas(String name, String... regions) throws Exception {
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", new File(root, "ext_assets/" + name + ".png"));
		StringBuilder text = new StringBuilder("\n" + new File(name).getName() + ".png\nsize: 16,16\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
		for (String region : regions) text.append(region).append("\n  xy: 0, 0\n  size: 10, 10\n");
		return write(name + ".atlas", text.toString());
	}

	/** Puts back what the test replaced. */
	public void release() {
		if (scheduler != null) scheduler.dispose();
		if (localization != null) localization.dispose();
		if (localization != null) cm.common.serial.AbstractStorable.setSerializerFactory(null);
		AppCore.holder = holder;
		AppContext.instance = null;
		Gdx.app = null;
		Gdx.files = null;
	}
	/**
	 * The screen manager as ProjectXApplication creates it (ScreenFactory), created on an Android backend that runs
	 * posted runnables at once (AppCore.postIdle too), a 1280x768 screen and a GL that draws nothing; frames are AppCore.holder.render(delta).
	 */
	public cm.common.gdx.api.screen.ScreenManager2 screens() throws ReflectiveOperationException {
		java.lang.reflect.Field scheduler = cm.common.gdx.async.AsyncScheduler.class.getDeclaredField("instance");
		scheduler.setAccessible(true);
		if (scheduler.get(null) == null) this.scheduler = new cm.common.gdx.async.AsyncScheduler(); // AppCore.postIdle goes through it
		com.telrilin.projectx.api.ChapterServices.headless();
		Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class}, (proxy, method, args) -> {
			if (args != null && args.length == 1 && args[0] instanceof Runnable) ((Runnable) args[0]).run();
			return method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : method.getReturnType() == int.class ? 0 : null;
		});
		Gdx.gl = Gdx.gl20 = (com.badlogic.gdx.graphics.GL20) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {com.badlogic.gdx.graphics.GL20.class},
				(proxy, method, args) -> method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null);
		AppCore.putService(cm.common.gdx.api.input.InputDispatcher.class, new cm.common.gdx.api.input.ManagedInputDispatcher());
		cm.common.gdx.api.screen.ScreenManager2 screens = new cm.common.gdx.api.screen.ScreenManager2(new com.telrilin.projectx.screen.ScreenFactory(), null);
		AppCore.putService(cm.common.gdx.api.screen.ScreenManager.class, screens);
		screens.openSpec(new cm.common.gdx.api.screen.ScreenSpec());
		screens.create();
		return screens;
	}
	/** Puts the scene services into the holder that was current before (one a test filled with its services) and makes it current again. */
	public TestScenes joinServices() {
		for (Class<?> type : new Class<?>[] {AssetLoader.class, AssetCacheApi.class, FontParameterFactory.class, ShaderManager.class, com.telrilin.projectx.api.SceneLoader.class}) {
			Object service = AppCore.getService(type);
			AppHolder scenes = AppCore.holder;
			AppCore.holder = holder;
			AppCore.putService((Class<Object>) type, service);
			AppCore.holder = scenes;
		}
		AppCore.holder = holder;
		return this;
	}
	/**
	 * A Spine skeleton for the scenes' sSpineAnimations item "name", laid out as SpineLoader (registered as ProjectXApplication
	 * registers it) finds it: "spine/name.jbin" (one bone; each animation turns it over a quarter second) and "spine/name.atlas".
	 */
	public TestScenes spine(String name, String... animations) throws Exception {
		AppCore.getService(AssetLoader.class).getManager().a(com.esotericsoftware.spine.l.class, new com.telrilin.projectx.loaders.SpineLoader(new com.badlogic.gdx.assets.loader.j()));
		new File(root, "ext_assets/spine").mkdirs();
		atlas("spine/" + name);
		String turn = ":{bones:{root:{rotate:[{time:0,angle:0},{time:0.25,angle:90}]}}}";
		String json = "{bones:[{name:root}],animations:{" + String.join(turn + ",", animations) + turn + "}}";
		cm.common.serial.SerializeHelper.Serializer[] schema = java.util.Arrays.copyOf(cm.common.serial.SerializeHelper.builtinSerializers, cm.common.serial.SerializeHelper.builtinSerializers.length + 1);
		schema[schema.length - 1] = cm.common.serial.JsonStorage.serializer;
		try (cm.common.serial.SerialWriter out = new cm.common.serial.SerialWriter(new java.io.FileOutputStream(new File(root, "ext_assets/spine/" + name + ".jbin")))) {
			out.writeObject(new com.badlogic.gdx.utils.JsonReader().parse(json), schema);
		}
		return this;
	}
	/**
	 * Localization as ProjectXApplication registers it, in English as the settings give it, reading each bundle ("base", a
	 * scene's chapter id) as an empty l10n/bundle_en.properties under ext_assets: a lookup gives "???key???".
	 */
	public TestScenes strings(String... bundles) throws Exception {
		new File(root, "ext_assets/l10n").mkdirs();
		for (String bundle : bundles) write("l10n/" + bundle + "_en.properties", "");
		AppCore.getService(AssetLoader.class).getManager().a(com.telrilin.projectx.l10n.L10nBundle.class, new com.telrilin.projectx.l10n.L10nBundleLoader(new com.badlogic.gdx.assets.loader.j()));
		cm.common.gdx.api.common.ObjectRegistry registry = new cm.common.gdx.api.common.ObjectRegistry();
		registry.create();
		com.telrilin.projectx.api.ChapterServices.keepSavesIn(new java.util.HashMap<>());
		AppCore.putService(cm.common.gdx.api.common.ObjectRegistry.class, registry);
		com.telrilin.projectx.api.SettingsApi settings = new com.telrilin.projectx.api.SettingsApi();
		AppCore.putService(com.telrilin.projectx.api.SettingsApi.class, settings);
		settings.create();
		com.telrilin.projectx.api.SettingsApi.GameSettings.LANGUAGE.setValue(java.util.Locale.ENGLISH);
		(localization = new com.telrilin.projectx.l10n.Localization()).create();
		return this;
	}
}
