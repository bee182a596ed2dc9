/*
 * Writes a scene JSON to a temporary file and runs SceneLoader over it twice: once for the assets
 * it depends on, once for the parsed scene. The scene holds images, a label and a nested panel
 * with a shader, a spine animation and a particle effect, so each kind of dependency shows up in
 * the list. A shared AppContext is installed for the whole class and removed after it.
 */
package com.telrilin.projectx.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppContext;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SceneLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two images use the ui atlas, and one of them has no identifier; the expected list still
     * names ui.atlas only once.
     */
    static final String SCENE = "{\"sceneName\":\"hud\",\"composite\":{"
            + "\"sImages\":[{\"itemIdentifier\":\"bg\",\"imageName\":\"ui>bg\",\"x\":10,\"y\":20,\"tags\":[\"over\"],\"customVars\":\"locid:t1\"}],"
            + "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"Hello\",\"style\":\"roboto\",\"size\":24,\"width\":200,\"height\":40}],"
            + "\"sComposites\":[{\"itemIdentifier\":\"panel\",\"width\":300,\"height\":100,\"composite\":{"
            + "\"sImages\":[{\"itemIdentifier\":\"icon\",\"imageName\":\"icons>star\",\"shaderName\":\"grayscale\"},{\"imageName\":\"ui>frame\"}],"
            + "\"sSpineAnimations\":[{\"itemIdentifier\":\"hero\",\"animationName\":\"hero\"}],"
            + "\"sParticleEffects\":[{\"particleName\":\"sparks.p\"}]}}]}}";

    @BeforeClass
    public static void context() {
        // as AndroidLauncher sets it up: TextBuilder takes its instances from here
        AppContext.instance = new AppContext(null, null, null, null, null, new ThreadLocalStringBuilder());
    }

    @AfterClass
    public static void clear() {
        // Cleared so that the static instance does not carry over into later test classes.
        AppContext.instance = null;
    }

    private FileHandle write(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        java.nio.file.Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // An absolute FileHandle lets the loader read the temporary file directly by its path.
        return new FileHandle(new Files(folder.getRoot(), folder.getRoot()), file.getAbsolutePath(), Files.FileType.Absolute);
    }

    @Test
    public void readsSceneAndListsItsAssets() throws Exception {
        SceneLoader loader = new SceneLoader(null);
        FileHandle file = write("chapter3.hud.dt", SCENE);

        a_2<com.badlogic.gdx.a.b> deps = loader.a("chapter3.hud.dt", file, null);
        List<String> names = new ArrayList<>();
        // Each dependency becomes "name simpleClassName", such as "sparks.p h", so order, names
        // and types are all checked in one string comparison.
        for (com.badlogic.gdx.a.b dep : deps) names.add(dep.a + " " + dep.b.getSimpleName());
        assertEquals("[ui.atlas s, icons.atlas s, spine/hero l, sparks.p h, shaders/grayscale p]", names.toString());

        SceneVO scene = (SceneVO) loader.b(null, "chapter3.hud.dt", file, null);
        // The JSON has no chapterId, so "chapter3" comes from the first segment of the file name
        // "chapter3.hud.dt".
        assertEquals("chapter3", scene.chapterId);
        assertEquals("hud", scene.sceneName);
        assertEquals("ui>bg", scene.composite.sImages.a(0).imageName);
        assertEquals(20f, scene.composite.sImages.a(0).y, 0f);
        assertEquals("over", scene.composite.sImages.a(0).tags[0]);
        LabelVO label = scene.composite.sLabels.a(0);
        assertEquals("Hello", label.text);
        assertEquals(24, label.size);
        assertEquals(3, label.type);
        CompositeItemVO panel = scene.composite.sComposites.a(0);
        assertEquals(300f, panel.width, 0f);
        assertEquals("hero", panel.composite.sSpineAnimations.a(0).animationName);
        // the scene is handed out once
        assertNull(loader.b(null, "chapter3.hud.dt", file, null));
    }
}
