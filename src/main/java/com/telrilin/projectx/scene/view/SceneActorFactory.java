/*
 * Turns items of a loaded SceneVO into scene2d actors by overriding AbstractSceneBuilder's create,
 * configure, setup and resize hooks. buildScene makes the root ParticleGroup at a design size
 * picked from screen flags and the scene-name prefix. Items are then built through
 * applyTagEffects, which calls the base buildItem, applies tag-driven behaviour and finally the
 * shared itemStyler. Composites, images and labels first ask findMappedActor for an actor from an
 * '@' reference or a "genName" custom var, and create a default actor only when it returns null.
 * chapterId and customVarsReader are instance state that the label code reads.
 */
package com.telrilin.projectx.scene.view;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.u;
import com.badlogic.gdx.utils.v;
import com.telrilin.overlap2d.model.CompositeItemVO;
import com.telrilin.overlap2d.model.Image9patchVO;
import com.telrilin.overlap2d.model.LabelVO;
import com.telrilin.overlap2d.model.MainItemVO;
import com.telrilin.overlap2d.model.ParticleEffectVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.overlap2d.model.SimpleImageVO;
import com.telrilin.overlap2d.model.SpineVO;
import com.telrilin.overlap2d.utils.PolygonUtils;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.overlay.O2DGroupClassMapping;
import com.telrilin.projectx.gen.overlay.ItemMarker;
import com.telrilin.projectx.gen.overlay.SelectableGroup;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.utils.CustomVarsParser;
import com.esotericsoftware.spine.l;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class SceneActorFactory extends AbstractSceneBuilder {
    // Static, so one styler is shared by every factory. It starts as a no-op, is replaced by
    // setItemStyler, and is called last in applyTagEffects for each built item.
    static Callbacks.BiConsumer<b, MainItemVO> itemStyler = Callbacks.NO_OP_BICONSUMER;
    // Set by buildScene, or by a subclass constructor, and used as the chapter for Localization
    // lookups in applyLabelStyle.
    protected String chapterId;

    // One parser per factory, reused by findMappedActor and applyLabelStyle. applyLabelStyle calls
    // get on the reader itself after parse, so it relies on the reader keeping the last parsed
    // vars.
    protected CustomVarsParser customVarsReader = new CustomVarsParser();
    // setupItem passes this filter to m.a and stores the item on the actor only when the result is
    // non-null.
    public static final ArrayFilter<b> groupFilter = new ArrayFilter<b>() {
        @Override
        public boolean test(b actor, int nothing) {
            return actor instanceof ItemMarker;
        }
    };
    // Routing through prepareScene lets a subclass that overrides prepareScene intercept every
    // build.
    @Override
    public Object build(SceneVO scene) {
        return prepareScene(scene);
    }

    @Override
    protected final Object buildScene(SceneVO scene, v namedActors) {
        GdxPlatform.isMainThread();
        ParticleGroup group = new ParticleGroup();
        chapterId = scene.chapterId;
        // The default design size is 2560 x 1536. Only the first branch whose screen flag and
        // scene-name prefix both match overrides one side. A "4x3." scene on a narrow screen gets
        // width 2048, a "16x9." scene on a tablet gets height 1440, and an "18x9." scene on an
        // ultra-wide screen gets height 1182.
        float aspectHeight = 1536f;
        float aspectWidth = 2560f;
        if (ScreenSize.narrow && scene.sceneName.startsWith("4x3.")) {
            aspectWidth = 2048f;
        } else if (ScreenSize.tablet && scene.sceneName.startsWith("16x9.")) {
            aspectHeight = 1440f;
        } else if (ScreenSize.ultraWide && scene.sceneName.startsWith("18x9.")) {
            aspectHeight = 1182f;
        }
        // m.b is the same call that resizeItem uses to apply a width and height, here with the
        // design size chosen above.
        m.b(group, aspectWidth, aspectHeight);
        // The returned group carries the same namedActors map that was passed in.
        group.namedActors = namedActors;
        return group;
    }

    @Override
    protected Object createComposite(Object parent, CompositeItemVO composite, v namedActors) {
        return buildComposite((c) parent, composite, namedActors);
    }

    @Override
    protected final Object createImage9patch(Object parent, Image9patchVO image) {
        return buildImage((c) parent, image.imageName, image);
    }

    @Override
    public final Object createLabel(Object parent, LabelVO label) {
        return buildLabel((c) parent, label);
    }

    @Override
    protected final Object createParticleEffect(Object parent, ParticleEffectVO effect) {
        ParticleActor actor = new ParticleActor(AppCore.getService(AssetLoader.class).get(
                effect.particleName, h.class));
        return ActorBuilders.ofIn((c) parent, actor).done();
    }

    @Override
    public Object createSimpleImage(Object parent, SimpleImageVO image) {
        return createSimpleImage((c) parent, image);
    }

    // Public and not final, so a subclass can change how simple images are made without touching
    // the Object-typed hook above.
    public b createSimpleImage(c parent, SimpleImageVO image) {
        return buildSimpleImage(parent, image);
    }

    @Override
    protected final Object createSpine(Object parent, SpineVO spine) {
        // The asset path comes from the animation name through SceneLoader.getSpinePath, and the
        // skeleton data is fetched as l.class.
        SpineActor actor = new SpineActor(AppCore.getService(AssetLoader.class).get(SceneLoader.getSpinePath(spine.animationName), l.class));
        return ActorBuilders.ofIn((c) parent, actor).done();
    }

    @Override
    public final void resizeItem(Object actor, float width, float height) {
        m.b((b) actor, width, height);
    }

    @Override
    protected final void configureItem(Object i, MainItemVO item, int satelliteIdx) {
        final b actor = (b) i;
        // The base configuration runs first; position from item.x and item.y, scale and rotation
        // are applied after it.
        super.configureItem(actor, item, satelliteIdx);
        m.c(actor, item.x, item.y);
        actor.e(item.scaleX, item.scaleY);
        actor.i(item.rotation);
    }

    @Override
    protected final void setupItem(Object i, MainItemVO item, v vars, int satelliteIdx) {
        final b actor = (b) i;
        actor.o_2 = item.itemIdentifier;
        // When present, tint must hold at least four entries, read as indices 0 to 3.
        if (item.tint != null) actor.b(item.tint[0], item.tint[1], item.tint[2], item.tint[3]);

        // actors placed under an ItemMarker keep their item data
        if (m.a(actor, groupFilter) != null) {
            actor.B = item;
        }

        actor.b(acceptItem(item));
        // The origin goes through m.a and m.b, the same conversions that findMappedActor applies
        // to polygon x and y.
        actor.d(m.a(item.originX), m.b(item.originY));
        // The base setup runs last, after the actor's own fields have been filled from the item.
        super.setupItem(actor, item, vars, satelliteIdx);
    }


    @Override
    protected final Object buildItem(Object parent, v namedActors, MainItemVO mainItem) {
        // Every item the base class builds therefore gets tag effects. applyTagEffects calls
        // super.buildItem rather than buildItem, which would otherwise loop back here.
        return applyTagEffects((c) parent, namedActors, mainItem);
    }


    @Override
    public final void resizeComposite(Object actor, float width, float height) {
        resizeIfUnscaled((b) actor, width, height);
    }

    // The cast holds as long as the base build returns the ParticleGroup made by buildScene.
    public ParticleGroup prepareScene(SceneVO scene) {
        return (ParticleGroup) super.build(scene);
    }

    // The size is applied only while actor.t and actor.u_2 are both 0. A nonzero value in either
    // one leaves the actor as it is.
    private static void resizeIfUnscaled(b actor, float aspectWidth, float aspectHeight) {
        if (actor.t == 0 && actor.u_2 == 0) {
            m.b(actor, aspectWidth, aspectHeight);
        }
    }

    // With no mapped actor, a new SelectableGroup is made when the "O2DButton" tag is present,
    // otherwise a plain c; its children are built and it is sized from the item unless already
    // sized. A mapped actor is filled with children only when it is not a SceneMarker and its
    // identifier has no '@'; otherwise it is used as it is. The three-argument call with a
    // CompositeVO goes to another overload, not back into this method.
    protected b buildComposite(c parent, CompositeItemVO mainItem, v<String, b> namedActors) {
        c group = (c) findMappedActor(mainItem, parent);
        if (group == null) {
            boolean isButton = ArrayOps.hasTag("O2DButton", mainItem.tags);
            group = isButton ? new SelectableGroup<>() : new c();
            buildComposite(group, mainItem.composite, namedActors);
            resizeIfUnscaled(group, mainItem.width, mainItem.height);
        } else if (!(group instanceof SceneMarker) && (mainItem.itemIdentifier.indexOf('@') == -1)) {
            buildComposite(group, mainItem.composite, namedActors);
        }
        return ActorBuilders.ofIn(parent, group).done();
    }

    // Checks an '@' reference first: for "door@2", "door" is looked up in currentScene.composite,
    // and if it is found, createItem builds that item and its actor is returned at once. Otherwise
    // the "genName" custom var, if set, names an O2DGroupClassMapping whose create() supplies the
    // actor. With neither, null is returned and callers make a default actor.
    protected final <T extends b> T findMappedActor(MainItemVO mainItem, c parent) {
        T actor = null;
        String name = mainItem.itemIdentifier;
        int index = name.indexOf('@');
        if (index >= 0) {
            MainItemVO found = findItem(currentScene.composite, name.substring(0, index));
            if (found != null) {
                return (T) createItem(parent, null, found);
            }
        }
        String map = customVarsReader.parse(mainItem.customVars).get("genName");
        if (map != null) {
            O2DGroupClassMapping O2DGroupClassMapping = com.telrilin.projectx.gen.overlay.O2DGroupClassMapping.valueOf(map);
            if (O2DGroupClassMapping != null) {
                actor = (T) O2DGroupClassMapping.create();

                // Vertices are flattened into x, y pairs through m.a and m.b. Three vertices give
                // a six-entry array x0, y0, x1, y1, x2, y2, which is passed to chain.a only when
                // the mapped actor is a u.
                if (mainItem.shape != null && !ArrayOps.isNullOrEmpty(mainItem.shape.polygons) && actor instanceof u) {
                    u chain = (u) actor;
                    Vector2[] shapePoints = PolygonUtils.toVertices(mainItem.shape.polygons);
                    float[] old = new float[shapePoints.length * 2];
                    for (int i = 0; i < shapePoints.length; i++) {
                        old[i * 2] = m.a(shapePoints[i].x);
                        old[i * 2 + 1] = m.b(shapePoints[i].y);
                    }
                    chain.a(old);
                }
            }
        }
        return actor;
    }

    // A mapped actor receives the image through ImageSetters.applyImage. Otherwise a new image is
    // made, and a failure to set the name is reported through CommonUtils.failWithCause with the
    // image name. The "grayscale" tag only affects newly made images. Both paths pass the actor to
    // parent.a.
    private b buildImage(c parent, String imageName, MainItemVO mainItem) {
        b actor = findMappedActor(mainItem, parent);
        if (actor == null) {
            com.badlogic.gdx.scenes.scene2d.ui.e image = new com.badlogic.gdx.scenes.scene2d.ui.e();
            actor = image;
            try {
                image.b(imageName);
            } catch (Exception e) {
                CommonUtils.failWithCause("Image is not provided: " + imageName, e);
            }
            if (ArrayOps.hasTag("grayscale", mainItem.tags)) {
                image.b_4 = ShaderManager.Shaders.GrayscaleShader.l;
            }
        } else {
            ImageSetter.ImageSetters.applyImage(imageName, actor);
        }
        parent.a(actor);
        return actor;
    }

    // A mapped actor that is not an f gets no label styling, but it is still passed to parent.a.
    private b buildLabel(c parent, LabelVO mainItem) {
        b actor = findMappedActor(mainItem, parent);
        if (actor == null) {
            f label = new f();
            actor = label;
            applyLabelStyle(mainItem, label);
        } else if (actor instanceof f) {
            applyLabelStyle(mainItem, (f) actor);
        }
        parent.a(actor);
        return actor;
    }

    // The text starts as mainItem.text. Unless the "noloc" tag is present, a "locid" custom var
    // replaces it with Localization.getString(chapterId, id). Any exception while doing so is
    // printed to standard error and the original text is kept.
    private void applyLabelStyle(LabelVO mainItem, f label) {
        String text = mainItem.text;
        try {
            if (!ArrayOps.hasTag("noloc", mainItem.tags)) {
                customVarsReader.parse(mainItem.customVars);
                String id = customVarsReader.get("locid");
                if (id != null) {
                    text = Localization.getString(chapterId, id);
                }
            }
        } catch (Exception e) {
            System.err.println("Exception to read translation text " + customVarsReader.get("locid"));
        }

        Font font = Font.find(mainItem.style, mainItem.size);
        // When Font.find has no font for this style and size, roboto_condensed_xs is used.
        label.a(font == null ? Font.roboto_condensed_xs : font);

        label.a(mainItem.multiline);
        label.c_6 = mainItem.uppercase;
        // An align of 0 is treated as unset and becomes CENTER's k value, and the same value is
        // passed for both arguments.
        int align = mainItem.align == 0 ? CreateHelper.CAlign.CENTER.k : mainItem.align;
        label.a(align, align);
        label.a(text);
    }

    // Replaces the styler rather than chaining it, and the change reaches every later
    // applyTagEffects call in any factory.
    public static void setItemStyler(Callbacks.BiConsumer<b, MainItemVO> styler) {
        itemStyler = styler;
    }

    // Each tag is checked on its own, in this order. When both "disableClick" and "childrenClick"
    // are present, Touchable.childrenOnly is set last and stays.
    protected final b applyTagEffects(c parent, v<String, b> namedActors, MainItemVO mainItem) {
        final b actor = (b) super.buildItem(parent, namedActors, mainItem);
        if (ArrayOps.hasTag("disableClick", mainItem.tags)) {
            actor.a(Touchable.disabled);
        }
        if (ArrayOps.hasTag("childrenClick", mainItem.tags)) {
            actor.a(Touchable.childrenOnly);
        }
        if (ArrayOps.hasTag("copyDimension", mainItem.tags)) {
            m.a((b) parent, actor);
        }

        if (ArrayOps.hasTag("keepCenter", mainItem.tags)) {
            ActorPropertyChange.a(j.a(), actor);
        }
        if (ArrayOps.hasTag("textSize", mainItem.tags)) {
            if (actor instanceof f) {
                ((f) actor).e();
            }
            ActorPropertyChange.a(f.e, actor);
        }
        if (ArrayOps.hasTag("keepCenterX", mainItem.tags)) {
            // "keepCenterX" casts the actor to c, so it is only valid on items whose actor is a c;
            // any other actor throws ClassCastException.
            final g group = (c) actor;
            j.a(group.H);
            j.a(group);
        }
        if (ArrayOps.hasTag("hide", mainItem.tags)) {
            actor.b(false);
        }

        if (ArrayOps.hasTag("size", mainItem.tags)) {
            // Only a Size change is handled. It calls ActorPropertyChange.b(this, actor_) and then
            // m.a(actor_, actor); other property types pass through the switch with no effect.
            ActorPropertyChange.a(new ActorPropertyChange.a<b>() {
                @Override
                public void a(b actor_, ActorPropertyChange.PropertyType type, Object curValue) {
                    switch (type) {
                        case Size:
                            ActorPropertyChange.b(this, actor_);
                            m.a(actor_, actor);
                            break;
                    }
                }
            }, actor.k_2);
        }

        if (ArrayOps.hasTag("clip", mainItem.tags)) {
            ActorPropertyChange.a(new ActorPropertyChange.a() {
                @Override
                public void a(b actor_, ActorPropertyChange.PropertyType type, Object curValue) {
                    // The actor that fires here is cast to c, so "clip" needs that actor to be a
                    // c.
                    final c group = (c) actor_;
                    switch (type) {
                        case Size:
                            ActorPropertyChange.b(this, group);
                            group.d(actor);
                            group.I = true;
                            break;
                    }
                }
            }, actor.k_2);
        }

        // The styler runs after every tag effect, so it sees the actor in its final tagged state.
        itemStyler.accept(actor, mainItem);
        return actor;
    }

    // Simple images take the same buildImage path as 9-patch images, using the item's imageName.
    public b buildSimpleImage(c parent, SimpleImageVO image) {
        return buildImage(parent, image.imageName, image);
    }
}
