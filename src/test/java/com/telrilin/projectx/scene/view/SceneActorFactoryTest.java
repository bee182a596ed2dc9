/*
 * Sets a 1280 x 768 viewport in the AppCore properties, builds an empty scene named
 * base.screen.main through ControlActorFactory and checks the size of the group it returns.
 */
package com.telrilin.projectx.scene.view;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.SceneVO;

import org.junit.Test;

public class SceneActorFactoryTest {
    /** A scene's group takes the landscape design size of ScreenSize (2560 x 1536), not its transpose. */
    @Test
    public void sceneGroupHasLandscapeDesignSize() {
        AppCore.setProperty("viewportWidth", "1280");
        AppCore.setProperty("viewportHeight", "768");
        SceneVO scene = new SceneVO();
        scene.sceneName = "base.screen.main";
        b group = (b) new ControlActorFactory().buildScene(scene, new v<String, b>());
        // Both sizes are exactly twice the viewport values set above: 1280 x 2 = 2560 wide and 768
        // x 2 = 1536 high.
        assertEquals(2560f, group.getWidth(), 0f);
        assertEquals(1536f, group.getHeight(), 0f);
    }
}
