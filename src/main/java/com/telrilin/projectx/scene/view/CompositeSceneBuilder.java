/*
 * Builds one actor on demand from a named item inside a named scene's composite, and hands it out
 * as a Callbacks.Supplier. The constructor finds the scene through the SceneLoader service,
 * locates the item with findItem and copies the scene's chapterId. Each get() then runs
 * applyTagEffects for that item into a reused ParticleGroup and returns ArrayOps.first of the
 * group's H. The static traverseItem walks a composite's eleven child arrays depth first,
 * recursing through two PairMatcher instances that call back into it.
 */
package com.telrilin.projectx.scene.view;

import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.api.SceneLoader;
import com.telrilin.projectx.particles.actor.ParticleGroup;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CompositeSceneBuilder<T extends b> extends ControlActorFactory implements Callbacks.Supplier {
    /** the item found by name in the scene's composite */
    public MainItemVO rootItem;

    @Deprecated
    public static <T extends b> Callbacks.Supplier<T> create(String sceneName, String compositeName) {
        return new CompositeSceneBuilder<T>(sceneName, compositeName);
    }

    private CompositeSceneBuilder(String sceneName, String compositeName) {
        currentScene = AppCore.getService(SceneLoader.class).findScene(sceneName);
        rootItem = findItem(currentScene.composite, compositeName);
        // get() goes straight to applyTagEffects and never runs buildScene, which is where
        // chapterId is otherwise set, so it is copied here for applyLabelStyle's localization
        // lookups.
        chapterId = currentScene.chapterId;
    }

    @Deprecated
    public static void traverseItem(final MainItemVO item, final int deep, boolean print) {
        boolean show = print || nonEmptyIdFilter.test(item, 0);
        if (!show && item instanceof CompositeItemVO) {
            CompositeVO composite = ((CompositeItemVO) item).composite;
            show = ArrayOps.anyMatchAcross(nonEmptyIdFilter, composite.sComposites, composite.sImage9patchs, composite.sImages, composite.sLabels, composite.sLights, composite.sParticleEffects, composite.sSelectBoxes, composite.sSpineAnimations, composite.sSpriteAnimations, composite.sSpriterAnimations, composite.sTextBox);
        }
        if (item instanceof CompositeItemVO) {
            CompositeVO composite = ((CompositeItemVO) item).composite;
            ArrayOps.findFirstInAll(print ? verboseItemAction : itemAction, deep + 1, composite.sComposites, composite.sImage9patchs, composite.sImages, composite.sLabels, composite.sLights, composite.sParticleEffects, composite.sSelectBoxes, composite.sSpineAnimations, composite.sSpriteAnimations, composite.sSpriterAnimations, composite.sTextBox);
        }
    }

    static final ArrayFilter<MainItemVO> nonEmptyIdFilter = new ArrayFilter<MainItemVO>() {
        @Override
        public final boolean test(MainItemVO item, int nothing) {
            return !StringUtils.isEmpty(item.itemIdentifier);
        }
    };
    // Returning false means no child is reported as a match, so findFirstInAll gets no match from
    // any child.
    static final PairMatcher<MainItemVO, Integer> verboseItemAction = new PairMatcher<MainItemVO, Integer>() {
        @Override
        public final boolean test(MainItemVO o, Integer deep) {
            traverseItem(o, deep, true);
            return false;
        }
    };
    static final PairMatcher<MainItemVO, Integer> itemAction = new PairMatcher<MainItemVO, Integer>() {
        @Override
        public final boolean test(MainItemVO o, Integer deep) {
            traverseItem(o, deep, false);
            return false;
        }
    };

    @Override
    public final ParticleGroup prepareScene(SceneVO scene) {
        CommonUtils.notAllowed();
        return super.prepareScene(scene);
    }

    // Created once and reused by every get() call rather than made per call.
    ParticleGroup group = new ParticleGroup();
    v<String, b> namedActors = new v<>();

    @Override
    public final Object get() {
        namedActors.a();
        group.l();
        b result = null;
        // When findItem could not resolve the composite name, rootItem is null and get() returns
        // null.
        if (rootItem != null) {
            applyTagEffects(group, namedActors, rootItem);
            result = ArrayOps.first(group.H);
        }
        return result;
    }

    @Override
    public final Object build(SceneVO o) {
        return prepareScene(o);
    }
}
