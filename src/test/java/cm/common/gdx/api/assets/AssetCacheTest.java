package cm.common.gdx.api.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.k;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.badlogic.gdx.scenes.scene2d.utils.q;
import com.badlogic.gdx.scenes.scene2d.utils.r;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The asset cache makes scene2d drawables from atlas regions by their names' suffixes. */
public class AssetCacheTest {
	@ClassRule public static TemporaryFolder folder = new TemporaryFolder();
	static AssetLoader loader;
	static AssetCacheApi cache;

	@BeforeClass public static void context() throws Exception {
		AppContext.instance = new AppContext(null, null, null, null, null, new ThreadLocalStringBuilder());
		Gdx.app = ChapterServices.desktopApp();
		atlas();
	}

	@AfterClass public static void clear() {
		AppContext.instance = null;
		Gdx.app = null;
		Gdx.files = null;
	}

	static void atlas() throws Exception {
		File root = folder.getRoot();
		ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", new File(root, "ui.png"));
		String atlas = "\nui.png\nsize: 64,32\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n"
				+ "frame-9\n  xy: 0, 0\n  size: 30, 20\n  split: 4, 5, 6, 7\n"
				+ "stripe-t9\n  xy: 30, 0\n  size: 10, 12\n  split: 1, 2, 3, 4\n"
				+ "icon\n  xy: 40, 0\n  size: 16, 8\n";
		java.nio.file.Files.write(new File(root, "ui.atlas").toPath(), atlas.getBytes(StandardCharsets.UTF_8));
		Gdx.files = new Files(root, root);
		if (AppCore.holder == null) new AppCore(() -> {}); // one per run: its scheduler is a singleton
		loader = AppCore.getService(AssetLoader.class);
		cache = AppCore.getService(AssetCacheApi.class);
	}

	private static void assertBox(i drawable, float left, float right, float top, float bottom, float width, float height) {
		assertEquals(left, drawable.a(), 0);
		assertEquals(right, drawable.b(), 0);
		assertEquals(top, drawable.c(), 0);
		assertEquals(bottom, drawable.d(), 0);
		assertEquals(width, drawable.e(), 0);
		assertEquals(height, drawable.f(), 0);
	}

	@Test public void regionNamesGiveNinePatchTiledAndRegionDrawables() {
		i frame = cache.getDrawable("ui>frame-9");
		assertTrue(frame instanceof k);
		assertBox(frame, 4, 5, 6, 7, 30, 20);
		assertSame(frame, cache.getDrawable("ui>frame-9"));

		i stripe = cache.getDrawable("ui>stripe-t9");
		assertTrue(stripe instanceof r);
		assertBox(stripe, 1, 2, 3, 4, 10, 12);

		i icon = cache.getDrawable("ui>icon");
		assertSame(cache.getAtlasRegion("ui", "icon"), ((q) icon).h);
		assertBox(icon, 0, 0, 0, 0, 16, 8);
	}

	@Test public void unloadingTheAtlasDropsItsDrawables() {
		m frame = cache.getNinePatchDrawable("ui>frame-9");
		assertBox(frame, 4, 5, 6, 7, 30, 20);
		assertSame(frame, cache.getNinePatchDrawable("ui>frame-9"));

		loader.unload("ui.atlas");
		m again = cache.getNinePatchDrawable("ui>frame-9");
		assertNotSame(frame, again);
		assertBox(again, 4, 5, 6, 7, 30, 20);
	}
}
