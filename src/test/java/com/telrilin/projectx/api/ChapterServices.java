package com.telrilin.projectx.api;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.FileStorage;
import cm.common.serial.NamedStorage;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.inventory.InventoryApi;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The services the chapter and hunt jobs run on, registered in ProjectXApplication's order, with saves kept in memory. */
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
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
		AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), new PlatformFactoryBase() {
			@Override public NamedStorage createBackupStorage() { return new FileStorage(); }
			@Override public NamedStorage createFileStorage() { return new FileStorage(); }
			@Override public FileAccess createFileAccess() { return new DefaultFileAccess(); }
		}, new ThreadLocalStringBuilder());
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
		// saves stay in memory: set after create, which points the factory at files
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

	public void release() {
		AbstractStorable.setSerializerFactory(null);
		AppContext.instance = null;
		Gdx.app = null;
	}
}
