package com.telrilin.projectx.debug;

import static org.junit.Assert.assertEquals;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.FileStorage;
import cm.common.serial.NamedStorage;
import cm.common.serial.StringKeyStorable;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** Debug settings stored on the device (external pairs) become the app's properties at setup. */
public class DebugApiTest {
	final Map<String, byte[]> files = new HashMap<>();

	@After public void release() {
		AbstractStorable.setSerializerFactory(null);
		AppContext.instance = null;
	}

	@Test public void storedExternalPairsBecomeProperties() {
		AppContext.instance = new AppContext(null, null, null, null, new PlatformFactoryBase() {
			@Override public NamedStorage createBackupStorage() { return new FileStorage(); }
			@Override public NamedStorage createFileStorage() { return new FileStorage(); }
			@Override public FileAccess createFileAccess() { return new DefaultFileAccess(); }
		}, null);
		AppCore.holder = new AppHolder();
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		AppCore.putService(ObjectRegistry.class, registry);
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
		AppCore.putService(ScreenManager.class, new ScreenManager2(null, null));
		StringKeyStorable external = new StringKeyStorable("debugExternalApi.brb", "daerasda");
		external.put("serverPathDebug", "http://127.0.0.1:1/");
		external.put("versionCode", 7);
		external.flush();

		new DebugApi().setup();
		assertEquals("http://127.0.0.1:1/", AppCore.getProperty("serverPathDebug"));
		assertEquals("7", AppCore.getProperty("versionCode"));
	}
}
