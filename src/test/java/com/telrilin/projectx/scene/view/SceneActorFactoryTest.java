package com.telrilin.projectx.scene.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.q;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.TestScenes;


import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SceneActorFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    TestScenes scenes;

    @After
    public void clear() {
        if (scenes != null) scenes.release();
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

    /** A scene file under ext_assets loads as the screens load it and gives its items' actors by name. */
    @Test
    public void sceneFileBuildsNamedImageAndLabel() throws Exception {
        scenes = new TestScenes(folder.getRoot()).atlas("ui", "bg");
        scenes.write("chapter1.hud.dt", "{\"sceneName\":\"hud\",\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"panel\",\"x\":100,"
                + "\"width\":300,\"height\":100,\"composite\":{"
                + "\"sImages\":[{\"itemIdentifier\":\"bg\",\"imageName\":\"ui>bg\",\"x\":10,\"y\":20}],"
                + "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"Hello\",\"width\":200,\"height\":40}]}}]}}");

        ParticleGroup group = com.telrilin.projectx.scene.SceneLoader.loadScene("chapter1.hud.dt");
        b panel = group.findNamedActor("panel");
        e image = group.findNamedActor("bg");
        f label = group.findNamedActor("title");
        assertSame(group, panel.getParent());
        assertSame(panel, image.getParent());
        assertEquals(10f, image.getX(), 0f);
        assertEquals(20f, image.getY(), 0f);
        assertEquals(10f, ((q) image.h_3).h.B, 0f);
        assertSame(panel, label.getParent());
        assertEquals("Hello", label.getText().toString());
        assertEquals(200f, label.getWidth(), 0f);
    }
}
