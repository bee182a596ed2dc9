package com.telrilin.projectx.scene.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.q;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.font.DefaultFontParameterFactory;
import com.telrilin.projectx.font.FontParameterFactory;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.particles.actor.ParticleGroup;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SceneActorFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final AppHolder holder = AppCore.holder;

    @After
    public void clear() {
        AppCore.holder = holder;
        AppContext.instance = null;
        Gdx.app = null;
        Gdx.files = null;
    }

    /** A scene's group takes the landscape design size of ScreenSize (2560 x 1536), not its transpose. */
    @Test
    public void sceneGroupHasLandscapeDesignSize() {
        AppCore.setProperty("viewportWidth", "1280");
        AppCore.setProperty("viewportHeight", "768");
        SceneVO scene = new SceneVO();
        scene.sceneName = "base.screen.main";
        b group = (b) new ControlActorFactory().buildScene(scene, new v<String, b>());
        assertEquals(2560f, group.getWidth(), 0f);
        assertEquals(1536f, group.getHeight(), 0f);
    }

    private void write(String name, byte[] bytes) throws Exception {
        java.nio.file.Files.write(new File(folder.getRoot(), "ext_assets/" + name).toPath(), bytes);
    }

    /** A scene file under ext_assets loads as the screens load it and gives its items' actors by name. */
    @Test
    public void sceneFileBuildsNamedImageAndLabel() throws Exception {
        // the test's own atlas: the game's art is not in the tree
        folder.newFolder("ext_assets");
        ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB), "png", new File(folder.getRoot(), "ext_assets/ui.png"));
        write("ui.atlas", "\nui.png\nsize: 32,16\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\nbg\n  xy: 0, 0\n  size: 30, 12\n"
                .getBytes(StandardCharsets.UTF_8));
        write("chapter1.hud.dt", ("{\"sceneName\":\"hud\",\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"panel\",\"x\":100,"
                + "\"width\":300,\"height\":100,\"composite\":{"
                + "\"sImages\":[{\"itemIdentifier\":\"bg\",\"imageName\":\"ui>bg\",\"x\":10,\"y\":20}],"
                + "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"Hello\",\"width\":200,\"height\":40}]}}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // the game's assets (fonts) are internal files, downloaded scenes and atlases local ones under ext_assets
        Gdx.files = new Files(new File("src/main/assets"), folder.getRoot());
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Application.class},
                (proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
        // as AndroidLauncher sets it up
        AppContext.instance = new AppContext(null, null, new WeakMapFactory(), null, null, new ThreadLocalStringBuilder());
        // as AppCore and ProjectXApplication register them
        AppCore.holder = new AppHolder();
        AssetLoaderImpl assetLoader = new AssetLoaderImpl();
        AppCore.putService(AssetLoader.class, assetLoader);
        AppCore.putService(AssetCacheApi.class, new AssetCache(assetLoader));
        ActorBuilders.lifecycle().create(); // as the app's create does
        AppCore.putService(FontParameterFactory.class, new DefaultFontParameterFactory());
        AppCore.registerService(new ShaderManager());
        AppCore.registerService(new com.telrilin.projectx.api.SceneLoader());
        assetLoader.getManager().a(SceneVO.class, new SceneLoader(new com.badlogic.gdx.assets.loader.q()));

        ParticleGroup group = com.telrilin.projectx.scene.SceneLoader.loadScene("chapter1.hud.dt");
        b panel = group.findNamedActor("panel");
        e image = group.findNamedActor("bg");
        f label = group.findNamedActor("title");
        assertSame(group, panel.getParent());
        assertSame(panel, image.getParent());
        assertEquals(10f, image.getX(), 0f);
        assertEquals(20f, image.getY(), 0f);
        assertEquals(30f, ((q) image.h_3).h.B, 0f);
        assertSame(panel, label.getParent());
        assertEquals("Hello", label.getText().toString());
        assertEquals(200f, label.getWidth(), 0f);
    }
}
