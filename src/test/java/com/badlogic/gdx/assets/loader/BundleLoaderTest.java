/*
 * Tests AssetBundle loading against two shader source files written into a temporary folder, with
 * Gdx's static files and audio fields pointed at test instances. Each test queues bundles under a
 * name and drives the manager until it reports completion. The tests then check that the bundle is
 * flagged loaded, that the shader's sources match the files, and that a shader named by two
 * bundles stays one instance until both are let go.
 */
package com.badlogic.gdx.assets.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.assets2.AssetBundle;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.p;
import com.telrilin.projectx.gen.AssetAdapter;
import com.telrilin.projectx.gen.Audio;
import com.telrilin.projectx.loaders.ShaderLoader;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A bundle queued in the asset manager loads its assets through the game's loaders, over frames. */
public class BundleLoaderTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	com.badlogic.gdx.a.h manager;

	@Before public void setUp() throws Exception {
		// The tests name the shader "shaders/blur"; the .vert and .frag files share that base
		// name, and their contents are what the assertions compare.
		tmp.newFolder("shaders");
		java.nio.file.Files.write(tmp.newFile("shaders/blur.vert").toPath(), "void main() {}".getBytes(StandardCharsets.UTF_8));
		java.nio.file.Files.write(tmp.newFile("shaders/blur.frag").toPath(), "uniform float u_blur;".getBytes(StandardCharsets.UTF_8));
		// Gdx.files and Gdx.audio are static, so setUp points them at this test's folder again
		// before each test.
		Gdx.files = new Files(tmp.getRoot(), tmp.getRoot());
		Gdx.audio = new com.badlogic.gdx.backends.android.e(null, new com.badlogic.gdx.backends.android.c());
		manager = new com.badlogic.gdx.a.h(new com.badlogic.gdx.a.a.a.a());
		manager.a(p.class, new ShaderLoader(new com.badlogic.gdx.a.a.a.a()));
	}

	@Test public void bundleLoadsItsAssetsBeforeItIsMarkedLoaded() {
		AssetBundle bundle = new AssetBundle(new AssetAdapter(p.class, "shaders/blur"), Audio.Music.menu_theme);
		manager.a("popup", AssetBundle.class, new a_2.a(bundle));
		// The first call returns false and bundle.loaded is still false, so the loop below needs
		// several calls before the bundle is flagged.
		assertFalse(manager.a());
		assertFalse(bundle.loaded);
		// This loop is empty and has no limit: if the manager never reports true, the test hangs
		// instead of failing.
		while (!manager.a()) {}

		assertTrue(bundle.loaded);
		assertSame(bundle, manager.a("popup", AssetBundle.class));
		p shader = manager.a("shaders/blur", p.class);
		// The sources are compared with the exact text written in setUp.
		assertEquals("void main() {}", shader.vertexSource);
		assertEquals("uniform float u_blur;", shader.fragmentSource);
		assertNotNull(manager.a("menu_theme", com.badlogic.gdx.b.a.class));
		assertEquals(1, manager.c(), 0);
	}

	@Test public void aBundleReusesAssetsAlreadyLoaded() {
		manager.a("first", AssetBundle.class, new a_2.a(new AssetBundle(new AssetAdapter(p.class, "shaders/blur"))));
		manager.b();
		p shader = manager.a("shaders/blur", p.class);

		// The second bundle names the same shader plus a sound, so the test checks reuse while a
		// new asset is also added.
		AssetBundle second = new AssetBundle(new AssetAdapter(p.class, "shaders/blur"), Audio.Sounds.button_tap);
		manager.a("second", AssetBundle.class, new a_2.a(second));
		manager.b();
		assertTrue(second.loaded);
		// assertSame rather than assertEquals: the second bundle must get the very object the
		// first one produced.
		assertSame(shader, manager.a("shaders/blur", p.class));

		// the shader stays while the second bundle still holds it
		manager.a("first", false);
		assertTrue(manager.c("shaders/blur"));
		manager.a("second", false);
		assertFalse(manager.c("shaders/blur"));
	}
}
