/*
 * Builds a scene tree from a scene description through subclass hooks. build marks the scene as in
 * progress and asks buildScene for the root. buildComposite then gathers the root composite's
 * items in zIndex order and passes each through buildItem: createItem dispatches on the type code,
 * a resize hook applies the model size, and setupItem registers, labels and sets up the item. A
 * parent implementing ItemConsumer also receives each item with its layer name. One index map per
 * build is shared by every step.
 */
package com.telrilin.projectx.scene.view;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.TextConsumer;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.Image9patchVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.ParticleEffectVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.overlap2d.model.SpineVO;
import com.telrilin.projectx.scene.SceneFactory;

import java.util.Comparator;

/**
 * A is any built item, G an item that can be a parent and T the root; since T extends G the root
 * goes straight into buildComposite.
 */
public abstract class AbstractSceneBuilder<A, G extends A, T extends G> implements SceneFactory<T> {
    /**
     * Gets the same index that buildComposite fills afterwards with items by identifier.
     */
    protected abstract T buildScene(SceneVO scene, v<String, A> index);

    /** create component, pass its size and set it up */
    protected A buildItem(G parent, v<String, A> index, MainItemVO item) {
        // createItem yields null for a type code outside 0 to 5; the resize switch then does
        // nothing and setupItem receives null.
        A newItem = createItem(parent, index, item);
        // item types: 0 image, 1 nine-patch, 2 composite, 3 label, 4 particle effect, 5 spine
        switch (item.type) {
            // Simple images and spine items take no size from the model.
            case 0:
            case 5: {
                break;
            }
            case 2: {
                CompositeItemVO compositeItemVO = (CompositeItemVO) item;
                resizeComposite(newItem, compositeItemVO.width, compositeItemVO.height);
                break;
            }
            case 1: {
                Image9patchVO image9patchVO = (Image9patchVO) item;
                resizeItem(newItem, image9patchVO.width, image9patchVO.height);
                break;
            }
            case 3: {
                LabelVO labelVO = (LabelVO) item;
                resizeItem(newItem, labelVO.width, labelVO.height);
                break;
            }
            case 4: {
                ParticleEffectVO particleVO = (ParticleEffectVO) item;
                resizeItem(newItem, particleVO.particleWidth, particleVO.particleHeight);
                break;
            }
            default:
                break;
        }
        // Setup runs after resizing, so setup code sees any size the hook applied.
        setupItem(newItem, item, index, item.type);
        return newItem;
    }

    /**
     * Each cast assumes item.type matches the model class; a mismatch throws ClassCastException.
     */
    protected final A createItem(G parent, v<String, A> index, MainItemVO item) {
        switch (item.type) {
            case 2: {
                return createComposite(parent, (CompositeItemVO) item, index);
            }
            case 0: {
                return createSimpleImage(parent, (SimpleImageVO) item);
            }
            case 1: {
                return createImage9patch(parent, (Image9patchVO) item);
            }
            case 4: {
                return createParticleEffect(parent, (ParticleEffectVO) item);
            }
            case 3: {
                return createLabel(parent, (LabelVO) item);
            }
            case 5: {
                return createSpine(parent, (SpineVO) item);
            }
        }
        return null;
    }

    protected abstract A createSpine(G parent, SpineVO model);

    protected abstract A createComposite(G parent, CompositeItemVO model, v<String, A> index);

    protected abstract A createImage9patch(G parent, Image9patchVO item);

    public abstract A createSimpleImage(G parent, SimpleImageVO item);

    public abstract A createLabel(G parent, LabelVO item);

    protected abstract A createParticleEffect(G parent, ParticleEffectVO item);

    public boolean acceptItem(MainItemVO item) {
        return true;
    }

    /**
     * No-op by default; buildItem calls it with a composite's width and height.
     */
    public void resizeComposite(A newItem, float width, float height) {
    }

    /**
     * No-op by default; buildItem calls it for nine-patches, labels and particle effects.
     */
    public void resizeItem(A newItem, float width, float height) {
    }

    protected void configureItem(A newItem, MainItemVO item, int index) {
    }

    /** register item by identifier, pass the layer name and set it up */
    protected void setupItem(A newItem, MainItemVO item, v<String, A> index, int type) {
        // Configuration comes first; its int argument is the item type, not a position.
        configureItem(newItem, item, type);
        String itemIdentifier = item.itemIdentifier;
        // Items with an empty identifier are not registered, and a null index disables
        // registration.
        if (index != null && !StringUtils.isEmpty(itemIdentifier)) {
            index.a(itemIdentifier, newItem);
        }
        String layerName = item.layerName;
        // Only items implementing TextConsumer receive the layer name.
        if (newItem instanceof TextConsumer) {
            ((TextConsumer) newItem).accept(layerName);
        }

        try {
            Setup.SetupHelper.runSetup(newItem);
        } catch (Exception e) {
            // A failing setup passes the item to m.b, then fails with the cause; an item that is
            // not a g throws ClassCastException here instead.
            m.b((com.badlogic.gdx.scenes.scene2d.g) newItem);
            CommonUtils.failWithCause("component setup exception", e);
        }
    }

    /**
     * Fills result with one level's images, nine-patches, labels, composites, particle effects and
     * spine items, sorted by zIndex; lights, select boxes, text boxes and sprite lists are left
     * out. The summed size goes to result.c first, e.g. 3 images and 2 labels give 5.
     */
    protected static a_2<MainItemVO> collectItems(CompositeVO model, a_2<MainItemVO> result) {
        result.c(
                model.sImages.b +
                        model.sImage9patchs.b +
                        model.sLabels.b +
                        model.sComposites.b +
                        model.sParticleEffects.b +
                        model.sSpineAnimations.b
        );
        result.a(model.sImages);
        result.a(model.sImage9patchs);
        result.a(model.sLabels);
        result.a(model.sComposites);
        result.a(model.sParticleEffects);
        result.a(model.sSpineAnimations);
        result.a(zOrderComparator);
        return result;
    }

    /**
     * Checks all eleven lists at this level before recursing depth-first into each child composite
     * in order, so a shallower match wins; returns null when nothing matches.
     */
    public static MainItemVO findItem(CompositeVO model, String itemIdentifier) {
        MainItemVO result = ArrayOps.findFirstInAll(identifierMatcher, itemIdentifier,
                model.sComposites, model.sImage9patchs, model.sImages, model.sLabels, model.sLights,
                model.sParticleEffects, model.sSelectBoxes, model.sSpineAnimations,
                model.sSpriteAnimations, model.sSpriterAnimations, model.sTextBox);
        if (result != null) {
            return result;
        }

        for (CompositeItemVO c : model.sComposites) {
            result = findItem(c.composite, itemIdentifier);
            if (result != null) {
                return result;
            }
        }

        return null;
    }

    public final static PairMatcher<MainItemVO, String> identifierMatcher = new PairMatcher<MainItemVO, String>() {
        @Override
        public boolean test(MainItemVO first, String second) {
            return StringUtils.areEqual(second, first.itemIdentifier);
        }
    };

    public final static Comparator<MainItemVO> zOrderComparator = new Comparator<MainItemVO>() {
        @Override
        public int compare(MainItemVO main, MainItemVO item) {
            return MathUtils.compareInts(main.zIndex, item.zIndex);
        }
    };
    protected SceneVO currentScene;

    protected final void buildComposite(G parent, CompositeVO model, v<String, A> index) {
        // The working array comes from ab and is emptied and given back in finally, even when an
        // item throws.
        a_2<MainItemVO> items = ab.a(a_2.class).b();
        try {
            collectItems(model, items);
            // Resolved once for the whole level; the boolean returned by accept is ignored.
            ItemConsumer<A> consumer = parent instanceof ItemConsumer ? (ItemConsumer<A>) parent : null;
            for (int i = 0, n = items.b; i < n; i++) {
                MainItemVO item = items.a(i);
                A newItem = buildItem(parent, index, item);
                if (consumer != null) {
                    consumer.accept(item.layerName, newItem);
                }
            }
        } finally {
            items.d();
            ab.a(items);
        }
    }

    /**
     * SceneLoader checks this to route a load away from a builder that is still building.
     */
    public final boolean isBuilding() {
        return currentScene != null;
    }

    @Override
    public T build(SceneVO scene) {
        // Set before any hook runs and cleared in finally, so a failed build does not leave the
        // builder marked busy.
        currentScene = scene;
        try {
            v<String, A> index = new v<String, A>();
            T rootItem = buildScene(scene, index);
            if (scene.composite != null) {
                buildComposite(rootItem, scene.composite, index);
            }

            GdxPlatform.isMainThread();
            return rootItem;
        } finally {
            currentScene = null;
        }
    }
}
