/*
 * Builds and places actors through one shared ActorBuilder and two array builders, all kept in
 * static fields. The listener from lifecycle() must have run create before any factory method is
 * used, because until then every static field is null; dispose clears them again. A caller starts
 * a chain with a factory such as of or labelFrom, adds setters that only store position, size,
 * scale and alignment in the builder, and ends with build. build applies those values in a fixed
 * order, records a Placement when a fit or an alignment was asked for, and resets the builder.
 * applyPlacements later replays those records over a group's children, for example after a resize.
 */
package cm.common.gdx.builder;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.api.style.StyleKey;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.array.IndexListener;
import cm.common.util.misc.CommonUtils;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.a;
import com.badlogic.gdx.scenes.scene2d.ui.c;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.utils.ah;

import java.util.AbstractMap;

public class ActorBuilders {
    private static AssetCacheApi styles;
    private static ScreenManager screens;
    /**
     * Keyed by the placed b. build and placeRelative write it and applyPlacements reads it. Its
     * key retention is whatever the map from settings.create() provides.
     */
    private static AbstractMap<b, Placement> placements;
    /**
     * A single instance serves every chain. addTo replaces only actor and container, so a chain
     * must end in build before the next one starts, or its pending settings carry over.
     */
    private static ActorBuilder builder;
    private static ArrayBuilder arrayBuilder;
    private static TypedArrayBuilder typedArrayBuilder;
    /**
     * Compared by identity in alignRelative, where it is replaced by the actor's previous sibling
     * in k_2.
     */
    public static final b root = new b();

    /**
     * Used only as an identity marker that resolveListener swaps out. If its callback ever runs,
     * it calls CommonUtils.notAllowed.
     */
    public static final a ignoringClickListener = new a() {
        @Override
        public final void a(b cActor) {
            CommonUtils.notAllowed();
        }
    };

    public static final com.badlogic.gdx.scenes.scene2d.c ignoringChangeListener = new com.badlogic.gdx.scenes.scene2d.c() {
        @Override
        public final void a(b cActor) {
            CommonUtils.notAllowed();
        }
    };

    // the sentinels stand for the current screen's root or for its parent
    public static a resolveListener(a listener) {
        // Both checks compare references, so only these exact instances are swapped. Any other
        // listener, null included, is returned unchanged.
        if (listener == ignoringClickListener) {
            listener = screens.getCurrentScreen().getRoot();
        }
        if (listener == ignoringChangeListener) {
            // The root's k_2 is cast to a and returned as it is, without a null check.
            return (a) screens.getCurrentScreen().getRoot().k_2;
        }
        return listener;
    }

    /**
     * Register the returned listener with the application, so that create wires the services
     * before any builder call and dispose drops them all.
     */
    public static NoopAppListener lifecycle() {
        return new NoopAppListener() {
            @Override
            public final void create() {
                placements = AppContext.instance.settings.create();
                styles = AppCore.getService(AssetCacheApi.class);
                screens = AppCore.getService(ScreenManager.class);
                builder = new ActorBuilder();
                arrayBuilder = new ArrayBuilder();
                typedArrayBuilder = new TypedArrayBuilder();
            }

            @Override
            public final void dispose() {
                placements.clear();
                placements = null;
                styles = null;
                screens = null;
                builder = null;
                arrayBuilder = null;
                typedArrayBuilder = null;
            }
        };
    }

    public static void applyPlacements(g group) {
        if (group != null) {
            ah children = group.H;
            // Only the first children.b slots of the array from h() are visited, and only direct
            // children, with no recursion into nested groups. i() is called once, after the loop.
            b[] actors = (b[]) children.h();
            int count = children.b;
            for (int i = 0; i < count; i++) {
                b actor = actors[i];
                Placement p = placements.get(actor);
                if (p != null) {
                    // A placement with null align is only refit. One with fitToContent false is
                    // only realigned. The fit comes first, so the alignment uses the fitted size.
                    if (p.fitToContent && actor.k_2 != null) {
                        CreateHelper.c(actor.k_2, actor);
                    }
                    if (p.align != null) {
                        // The stored offsets were scaled in build. For example, position(10, 20)
                        // with ScreenSize.scale 2 is replayed as offsets 20 and 40.
                        CreateHelper.a(actor, p.actor, p.align, p.offsetX, p.offsetY);
                    }
                }
            }
            children.i();
        }
    }

    /**
     * Gives the builder no container, so the actor is not added anywhere until a call such as
     * parent or insertAfter.
     */
    public static <T extends b> ActorBuilder<T> of(T actor) {
        return builder.addTo(null, actor);
    }

    public static <T extends b> ActorBuilder<T> ofIn(a listener, T actor) {
        return builder.addTo(listener, actor);
    }

    public static ActorBuilder<f> ofIn(a container, Label.LabelStyle style) {
        return labelWithStyle(container, style);
    }

    /**
     * The supplier is called once, right away, and its result becomes the builder's actor.
     */
    public static <T extends b> ActorBuilder<T> ofSupplier(a listener, Callbacks.Supplier<T> actor) {
        return builder.addTo(listener, actor.get());
    }

    public static <T extends b> ArrayBuilder<T> arrayOfSized(a listener, Class<T> type, Callbacks.Supplier<T> supplier, int size) {
        return arrayBuilder.sizedArray(listener, type, supplier, size);
    }

    public static <T extends b> ArrayBuilder<T> arrayOf(a listener, T... items) {
        return arrayBuilder.arrayFrom(listener, items);
    }

    /**
     * A null image leaves the new e blank. A non-null name must be taken by
     * ImageSetters.applyImage, which succeeds only when the e implements ImageSetter; otherwise
     * notAllowed is called.
     */
    public static ActorBuilder<e> imageNamed(String image) {
        builder.addTo(null, new e());
        if (image != null) {
            // An empty name is caught only when assertions are enabled.
            assert image != null && image.length() > 0 : " image must not be empty string";
            if (!ImageSetter.ImageSetters.applyImage(image, builder.actor)) {
                CommonUtils.notAllowed();
            }
        }
        return builder;
    }

    public static ActorBuilder<e> emptyImage(a container) {
        builder.addTo(container, new e());
        return builder;
    }

    /** The form that callers use with an actor already built (a loaded scene): as ofIn. */
    public static <T extends b> ActorBuilder<T> imageNamedIn(a container, T actor) { return ofIn(container, actor); }

    public static ActorBuilder<e> imageNamedIn(a container, String image) {
        builder.addTo(container, new e());
        if (image != null) {
            assert image != null && image.length() > 0 : " image must not be empty string";
            if (!ImageSetter.ImageSetters.applyImage(image, builder.actor)) {
                CommonUtils.notAllowed();
            }
        }
        return builder;
    }

    /**
     * A null key gives an f with no style argument; otherwise the style comes from the asset
     * cache.
     */
    public static ActorBuilder<f> labelFrom(a container, StyleKey s) {
        return builder.withLabel(container, s);
    }

    /**
     * Sets the text but does not build, so the chain still needs build or done.
     */
    public static ActorBuilder<f> labelNamed(a container, StyleKey s, String text) {
        return builder.withLabel(container, s).text(text);
    }

    public static ActorBuilder<f> labelWithStyle(a group, Label.LabelStyle style) {
        return builder.addTo(group, ActorBuilder.createLabel(style));
    }

    /**
     * Aligns at once and records the result. An earlier record's fitToContent flag is carried
     * over, so a fit recorded by build survives this re-placement.
     */
    public static void placeRelative(b source, b target, CreateHelper.Align align, float offsetX, float offsetY) {
        Placement origin = placements.get(source);
        ActorBuilders.placements.put(source, new Placement(target, align, offsetX, offsetY, origin == null ? false : origin.fitToContent));
        CreateHelper.a(source, target, align, offsetX, offsetY);
    }

    /**
     * Fields left at 0 (or null) mean that the setting was not given. The asserts in the setters
     * catch a second call only when the first one stored a non-zero value.
     */
    public static final class ActorBuilder<V extends b> {
        public V actor;
        private a container;
        /**
         * In build, only NaN keeps the actor's current coordinate. The reset value 0 moves the
         * actor to 0, so a caller who wants to keep the position must pass NaN; position(NaN, y)
         * stays NaN after scaling.
         */
        public float posX;
        public float posY;
        /**
         * Width and height of 0 make build keep the actor's own t and u_2.
         */
        public float width;
        public float height;
        /**
         * Starts at 1, from the instance initializer and from build's reset, so build's
         * multiplication changes nothing unless scale was called.
         */
        private float scaleX;
        private float scaleY;
        private CreateHelper.Align align;
        private b alignTarget;
        private boolean textSet;
        /**
         * Set by tint and its aliases. It makes build fit the actor to k_2 and store fitToContent
         * in the Placement.
         */
        private boolean dimensionsCopied;
        public boolean packAfter;
        /** Set by callers: build makes the actor touchable. */
        public boolean enabled;

        public final ActorBuilder<V> listener(com.badlogic.gdx.scenes.scene2d.f listener) {
            actor.a(listener);
            return this;
        }

        public final ActorBuilder<V> drain() {
            assert actor instanceof g : "transform can be applied only to Group";
            if (actor instanceof g) {
                ((g) actor).I = true;
            }
            return this;
        }

        public final ActorBuilder<V> color(Color color) {
            actor.a(color);
            return this;
        }

        public final ActorBuilder<V> layer(int layer) {
            ColorUtils.applyColor(actor, layer);
            return this;
        }

        /**
         * The unchecked cast to V is not checked at runtime here, so a builder typed for another
         * class still receives an f.
         */
        public final ActorBuilder<V> withLabel(a container, StyleKey styleName) {
            f label;
            if (styleName == null) {
                label = new f();
            } else {
                assert styleName != null : "CLabel style is not correct";
                label = createLabel(styles.getLabelStyle(styleName));
            }
            return addTo(container, (V) label);
        }

        static f createLabel(Label.LabelStyle style) {
            assert style != null : "CLabel style is not correct";
            return new f("", style);
        }

        public final ActorBuilder<V> setFlag(boolean on, int flag) {
            com.badlogic.gdx.scenes.scene2d.utils.e.a(on, actor, flag);
            return this;
        }

        /**
         * Resets only actor and container. Scale, size, alignment and flags from an unfinished
         * chain remain. A null container after resolution leaves the actor unattached.
         */
        public final ActorBuilder<V> addTo(a container, V obj) {
            assert obj != null;
            this.actor = obj;
            container = ActorBuilders.resolveListener(container);
            this.container = container;
            if (container != null) {
                container.a(this.actor);
            }
            return this;
        }

        /**
         * An f gets a(true) and the same k value for both of its alignment arguments. Any type
         * other than f is cast to e, so with assertions off a foreign type throws
         * ClassCastException.
         */
        public final ActorBuilder<V> contentAlign(CreateHelper.CAlign align) {
            assert align != null : "contentAlign cant be null";
            assert actor instanceof f || actor instanceof e : "contentAlign must be invoked for CLabel or CImage";
            if (actor instanceof f) {
                f clbl = (f) actor;
                clbl.a(true);
                clbl.a(align.k, align.k);
            } else {
                ((e) actor).a(align.k);
            }
            return this;
        }

        /**
         * Sets no colour. It only arms the fit that build performs through CreateHelper.c and
         * records for applyPlacements.
         */
        public final ActorBuilder<V> tint() {
            assert !dimensionsCopied : "copyDimension is invoked twise";
            dimensionsCopied = true;
            return this;
        }

        /**
         * In build, the value multiplies the actor's x_2 and y. For example, scale(2) with x_2 of
         * 1.5 gives 3.
         */
        public final ActorBuilder<V> scale(float scale) {
            assert scaleX == 1.0f : "variable scaleX/scaleY is set twise scaleX= " + scaleX + " scaleY= " + scaleY;
            scaleX = scale;
            scaleY = scale;
            return this;
        }

        /**
         * The values are stored already multiplied by ScreenSize.scale: position(10, 4) at scale
         * 1.5 stores 15 and 6. They serve as build's coordinates or, when an alignment is set, as
         * its offsets.
         */
        public final ActorBuilder<V> position(float x, float y) {
            assert posX == 0 : "variable x/y is set twise x= " + posX + " y= " + posY;
            posX = (x) * ScreenSize.scale;
            posY = (y) * ScreenSize.scale;
            return this;
        }

        public final ActorBuilder<V> attachChange(ActorPropertyChange.a changeAt) {
            if (actor instanceof c) {
                ((c) actor).a(changeAt);
            }
            return this;
        }

        /**
         * Truncates before scaling: size(10.7, 5.9) at scale 2 stores 20 and 10.
         */
        public final ActorBuilder<V> size(float w, float h) {
            return setPreferredSize((int) w, (int) h);
        }

        public final ActorBuilder<V> setPreferredSize(int w, int h) {
            assert width == 0 : "variable w/h is set twise w= " + width + " h= " + height;
            width = w * ScreenSize.scale;
            height = h * ScreenSize.scale;
            return this;
        }

        public final ActorBuilder<V> centerAll() {
            actor.e(0);
            return this;
        }

        public final ActorBuilder<V> zeroAll() {
            actor.e(Integer.MAX_VALUE);
            return this;
        }

        /**
         * Unlike setPreferredSize, this stores the values unscaled.
         */
        public final ActorBuilder<V> setSize(float w, float h) {
            assert width == 0 : "variable w/h is set twise w= " + width + " h= " + height;
            width = w;
            height = h;
            return this;
        }

        /**
         * Takes the screen's width and height as they are, with no ScreenSize.scale factor.
         */
        public final ActorBuilder<V> fitAll() {
            int width = ScreenSize.width;
            int height = ScreenSize.height;
            assert this.width == 0 : "variable w/h is set twise w= " + this.width + " h= " + this.height;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Stores only the alignment. With no target given, build aligns to CreateHelper.a.
         */
        public final ActorBuilder<V> align(CreateHelper.Align alignment) {
            assert align == null : "align is invoked twise " + align;
            this.align = alignment;
            return this;
        }

        public final ActorBuilder<V> setDebug(boolean debug) {
            actor.b(debug);
            return this;
        }

        public final ActorBuilder<V> disableAll() {
            assert actor.p != Touchable.disabled : "disable is invoked twise ";
            actor.a(Touchable.disabled);
            return this;
        }

        public final ActorBuilder<V> childrenOnly() {
            assert actor.p != Touchable.disabled : "disable is invoked twise ";
            actor.a(Touchable.childrenOnly);
            return this;
        }

        /**
         * The x and y are scaled like position, and build uses them as the alignment offsets.
         */
        public final ActorBuilder<V> alignTo(b afterActor, CreateHelper.Align alignment, int x, int y) {
            return alignRelative(afterActor, alignment)
                    .position(x, y)
            ;
        }

        public final ActorBuilder<V> alignInt(CreateHelper.Align alignment, int x, int y) {
            return alignRelative(null, alignment)
                    .position(x, y)
            ;
        }

        /**
         * Picks the target from k_2's children at the actor's index minus 1. For the first child
         * that index is -1, and if getOrNull yields null, build falls back to CreateHelper.a.
         */
        public final ActorBuilder<V> alignRelative(b afterActor, CreateHelper.Align alignment) {
            // the root sentinel stands for the previous sibling of the actor
            if (afterActor == root) {
                ah<b> array = actor.k_2.H;
                afterActor = ArrayOps.getOrNull(array, ArrayOps.indexOf(array, actor) - 1);
            }
            assert this.align == null : "align is invoked twise " + this.align;
            // This branch is applied immediately and stores nothing. build then neither aligns nor
            // records a Placement for it, and a later align call still passes its assert.
            if (afterActor == actor.k_2) {   // aligning to the parent is applied at once
                ActorPropertyChange.a(actor, actor.k_2, alignment);
            } else {
                this.align = alignment;
                alignTarget = afterActor;
            }
            return this;
        }

        /**
         * The actor must already sit in k_2, so the chain has to start with a non-null container.
         */
        public final ActorBuilder<V> insertBefore(b beforeThis) {
            assert beforeThis != null : "beforeThis actor cannot be null";
            assert actor.k_2 != null : "this actor is not added into parent, make sure parent is not null.";
            actor.k_2.b(beforeThis, actor);
            return this;
        }

        public final ActorBuilder<V> insertAfter(b afterThis) {
            assert afterThis != null : "afterThis actor cannot be null";
            assert actor.k_2 != null : "this actor is not added into parent, make sure parent is not null.";
            actor.k_2.a(afterThis, actor);
            return this;
        }


        /**
         * Order is bounds, scale, fit, align, placement record, then m.d, so fit and align run on
         * the updated actor, and align on the fitted size.
         */
        public final V build() {
            //build actor
            boolean nx = Float.isNaN(posX);
            boolean ny = Float.isNaN(posY);
            // For example, posX NaN, posY 30, width 0 and height 40 become a(r_2, 30, t, 40): the
            // NaN and zero values keep the actor's own x and width.
            actor.a(
                    nx ? actor.r_2 : posX,
                    ny ? actor.s_2 : posY,
                    width == 0 ? actor.t : width,
                    height == 0 ? actor.u_2 : height
            );

            actor.e(actor.x_2 * scaleX, actor.y * scaleY);

            // The fit runs after bounds and scale, so an actor that is fitted and aligned is
            // aligned using its fitted size.
            if (dimensionsCopied && actor.k_2 != null) {
                CreateHelper.c(actor.k_2, actor);
            }
            if (align != null) {
                if (alignTarget == null) {
                    alignTarget = CreateHelper.a;
                }
                // posX and posY, already used as coordinates in the a(...) call above, are reused
                // here as offsets. NaN becomes 0 so that no NaN reaches the alignment.
                CreateHelper.a(actor, alignTarget, align, nx ? 0 : posX, ny ? 0 : posY);
            }

            if (dimensionsCopied || align != null) {
                // When only a fit was requested, align and alignTarget stay null in the record, so
                // applyPlacements only refits the actor.
                placements.put(actor, new Placement(alignTarget, align, nx ? 0 : posX, ny ? 0 : posY, dimensionsCopied));
            }
            if (packAfter) {
                m.d(actor);
            }
            if (enabled) {
                actor.a(Touchable.enabled);
            }
            // reset state so the builder can be reused
            scaleX = scaleY = 1f;
            posX = posY = width = height = 0f;
            align = null;
            alignTarget = null;
            container = null;
            dimensionsCopied = textSet = packAfter = enabled = false;
            return actor;
        }

        /** Builds the actor and shows the value as its text. */
        public final V text(Object text) {
            // Builds first, then converts the value with String.valueOf, so a null argument is
            // sent as the text "null".
            V built = build();
            TextSink.Dispatch.send(built, String.valueOf(text));
            return built;
        }

        /**
         * Does not build. An f takes the text through c, another type needs TextSetter, and
         * anything else goes to CommonUtils.fail.
         */
        public final ActorBuilder<V> text(String text) {
            assert !textSet : "text is invoked twise";
            textSet = true;
            boolean none;
            if (actor instanceof f) {
                ((f) actor).c(text);
                none = false;
            } else if (actor instanceof TextSetter) {
                ((TextSetter) actor).setText(text);
                none = false;
            } else {
                none = true;
            }
            if (none) {
                CommonUtils.fail("Cannot apply text method to actor " + actor.getClass() + "; implement TextSetter interface.");
            }
            return this;
        }

        public final ActorBuilder<V> image(String path) {
            if (actor instanceof ImageSetter) {
                ((ImageSetter) actor).setImage(path);
            } else {
                CommonUtils.fail("Cannot apply setImage method to actor " + actor.getClass() + "; implement ImageSetter interface.");
            }
            return this;
        }

        /**
         * Writes the alpha of A in place instead of going through the colour setter.
         */
        public final ActorBuilder<V> alpha(float alpha) {
            actor.A.a = alpha;
            return this;
        }

        public final ActorBuilder<V> name(String name) {
            actor.o_2 = name;
            return this;
        }

        /**
         * Applies the result of ColorUtils.randomColor as a layer colour.
         */
        public final ActorBuilder<V> defaultStyle() {
            layer(ColorUtils.randomColor());
            return this;
        }

        /**
         * The actor must implement Consumer. With assertions off, a type that does not implement
         * it throws ClassCastException after it has already been built.
         */
        public final <T, E extends Enum<E>> V buildAs(T type) {
            V actor = build();
            assert actor instanceof Consumer : "Actor " + actor.getClass() + " is not implements " + Consumer.class + " interface";
            ((Consumer<T>) actor).accept(type);
            return actor;
        }

        /**
         * Both parts are scaled, and size truncates e and f first. Calling bounds after position
         * or size trips the double-set asserts.
         */
        public final ActorBuilder<V> bounds(Rectangle bounds) {
            position(bounds.c, bounds.d);
            size(bounds.e, bounds.f);
            return this;
        }

        public final ActorBuilder<V> action(a_2 action) {
            actor.a(action);
            return this;
        }

        public final ActorBuilder<V> touchable(Touchable touchable) {
            actor.a(touchable);
            return this;
        }

        public final ActorBuilder<V> attachTo(b changing) {
            changing.a(ActorPropertyChange.a(actor));
            return this;
        }

        /**
         * Casts k_2 to c, so the actor must already sit in a c.
         */
        public final ActorBuilder<V> changeAt(int limit, int index) {
            ((c) actor.k_2).a(ActorPropertyChange.a(actor, limit, index));
            return this;
        }

        /**
         * Does nothing unless imaging is a b. The image name is copied only when that b is an e.
         */
        public final ActorBuilder<V> bindImage(com.badlogic.gdx.scenes.scene2d.Actor imaging) {
            if (imaging instanceof b) ImageSetter.ImageSetters.applyImageTo((b) imaging, actor);
            return this;
        }

        // Second names that the game's screens call: plain ones, then the obfuscated a..h forms.
        public final V done() { return build(); }
        /**
         * Forwards to buildAs, so the actor must implement Consumer.
         */
        public final <T> V build(T value) { return buildAs(value); }
        public final V h() { return build(); }
        public final V get() { return build(); }
        public final V getRoot() { return build(); }
        /**
         * fillParent, fill and e only arm the fit applied in build; they set no size of their own.
         */
        public final ActorBuilder<V> fillParent() { return tint(); }
        public final ActorBuilder<V> fill() { return tint(); }
        public final ActorBuilder<V> e() { return tint(); }
        /**
         * All three visibility names forward to setDebug, which calls actor.b with the flag.
         */
        public final ActorBuilder<V> visible(boolean visible) { return setDebug(visible); }
        public final ActorBuilder<V> setVisible(boolean visible) { return setDebug(visible); }
        public final ActorBuilder<V> a(boolean visible) { return setDebug(visible); }
        public final ActorBuilder<V> center() { return align(CreateHelper.Align.CENTER); }
        public final ActorBuilder<V> centered() { return align(CreateHelper.Align.CENTER); }
        public final ActorBuilder<V> align(b target, CreateHelper.Align alignment) { return alignRelative(target, alignment); }
        public final ActorBuilder<V> alignTo(b target, CreateHelper.Align alignment) { return alignRelative(target, alignment); }
        public final ActorBuilder<V> a(b target, CreateHelper.Align alignment) { return alignRelative(target, alignment); }
        public final ActorBuilder<V> placeRelative(b target, CreateHelper.Align alignment) { return alignRelative(target, alignment); }
        public final ActorBuilder<V> placeRelative(b target, CreateHelper.Align alignment, int x, int y) { return alignTo(target, alignment, x, y); }
        public final ActorBuilder<V> align(b target, CreateHelper.Align alignment, int x, int y) { return alignTo(target, alignment, x, y); }
        public final ActorBuilder<V> alignToOffset(b target, CreateHelper.Align alignment, int x, int y) { return alignTo(target, alignment, x, y); }
        public final ActorBuilder<V> a(b target, CreateHelper.Align alignment, int x, int y) { return alignTo(target, alignment, x, y); }
        public final ActorBuilder<V> a(CreateHelper.Align alignment) { return align(alignment); }
        public final ActorBuilder<V> a(CreateHelper.Align alignment, int x, int y) { return alignInt(alignment, x, y); }
        /**
         * Scaled by ScreenSize.scale, as in setPreferredSize.
         */
        public final ActorBuilder<V> a(int w, int h) { return setPreferredSize(w, h); }
        public final ActorBuilder<V> a(CreateHelper.CAlign alignment) { return contentAlign(alignment); }
        public final ActorBuilder<V> a(Color color) { return color(color); }
        public final ActorBuilder<V> color(int rgba) { return layer(rgba); }
        public final ActorBuilder<V> rgba(int rgba) { return layer(rgba); }
        public final ActorBuilder<V> defaultColor() { return defaultStyle(); }
        public final ActorBuilder<V> a(com.badlogic.gdx.scenes.scene2d.f listener) { return listener(listener); }
        public final ActorBuilder<V> c(String name) { return name(name); }
        public final ActorBuilder<V> named(String name) { return name(name); }
        public final ActorBuilder<V> a(Touchable touchable) { return touchable(touchable); }
        public final ActorBuilder<V> setTouchable(Touchable touchable) { return touchable(touchable); }
        /**
         * false maps to Touchable.disabled, not to childrenOnly.
         */
        public final ActorBuilder<V> touchable(boolean on) { return touchable(on ? Touchable.enabled : Touchable.disabled); }
        public final ActorBuilder<V> interactive(boolean on) { return touchable(on); }
        public final ActorBuilder<V> setScale(float scale) { return scale(scale); }
        public final ActorBuilder<V> above(b sibling) { return insertAfter(sibling); }
        public final ActorBuilder<V> below(b sibling) { return insertBefore(sibling); }

        /** Packs in build (a label to its text, a group to its children); b() is its obfuscated name. */
        public final ActorBuilder<V> pack() {
            // The flag is read at the end of build, after bounds, fit and alignment, and is then
            // reset.
            packAfter = true;
            return this;
        }

        public final ActorBuilder<V> b() { return pack(); }

        /** Wraps a label's text (f() is its obfuscated name). */
        public final ActorBuilder<V> wrap() {
            // Makes the same a(true) call on the f that contentAlign makes.
            assert actor instanceof f : "wrap must be invoked for CLabel";
            ((f) actor).a(true);
            return this;
        }

        public final ActorBuilder<V> f() { return wrap(); }

        /** Gives the actor the size of source whenever source is resized. */
        public final ActorBuilder<V> copyDimension(b source) {
            // The listener is registered on source, not on the actor, so it keeps following source
            // after this chain has been built.
            source.a(ActorPropertyChange.a(actor));
            return this;
        }

        /** Adds a change listener to the actor, whatever its type (style and createLabel are its other names). */
        public final ActorBuilder<V> property(ActorPropertyChange.a<?> listener) {
            actor.a(listener);
            return this;
        }

        public final ActorBuilder<V> style(ActorPropertyChange.a<?> listener) { return property(listener); }
        /**
         * The touchable, action and align overloads that take an ActorPropertyChange.a also add it
         * as a listener. Java picks them over the Touchable, a_2 and Align forms by the argument's
         * type.
         */
        public final ActorBuilder<V> touchable(ActorPropertyChange.a<?> listener) { return property(listener); }
        public final ActorBuilder<V> action(ActorPropertyChange.a<?> listener) { return property(listener); }
        public final ActorBuilder<V> align(ActorPropertyChange.a<?> listener) { return property(listener); }

        /** Pads a table's cells: the stand-in table lays out no cells, so there is no padding to keep. */
        public final ActorBuilder<V> pad(int pad) { return this; }

        /** Lays the actor out now, when it is a Layout. */
        public final ActorBuilder<V> layout() {
            // Types that are not j are left untouched.
            if (actor instanceof com.badlogic.gdx.scenes.scene2d.utils.j) ((com.badlogic.gdx.scenes.scene2d.utils.j) actor).e_();
            return this;
        }

        /** Keeps the actor the size of its parent for as long as it lives there. */
        public final ActorBuilder<V> lifecycle() { return attach(); }

        /** Takes its parent's size, at the parent's origin. */
        public final ActorBuilder<V> copyBounds() {
            // Zeroes the position and takes k_2's size unscaled. It must come before any other
            // size call, because setSize asserts that width is still 0.
            posX = posY = 0;
            return setSize(actor.k_2.t, actor.k_2.u_2);
        }
        public final ActorBuilder<V> createLabel(ActorPropertyChange.a<?> listener) { return property(listener); }

        public final ActorBuilder<V> reference(b target) { return relativeTo(target); }

        /** The target of an align given before. */
        public final ActorBuilder<V> relativeTo(b target) {
            // Only sets the target. It takes effect in build when an alignment is also present,
            // and it is stored in a fit-only Placement even without one.
            alignTarget = target;
            return this;
        }

        /** Takes source's position and size, unscaled. */
        public final ActorBuilder<V> copyBounds(b source) {
            // The position is copied straight into posX and posY, bypassing position's scaling and
            // its assert.
            posX = source.r_2;
            posY = source.s_2;
            return setSize(source.t, source.u_2);
        }

        /** Scales the actor evenly to fit inside its parent; one without a size yet keeps its scale. */
        public final ActorBuilder<V> scaleToFit() {
            // For example, a parent of 200x100 and an actor of 50x50 give min(4, 2) = 2, so the
            // actor scales by 2 and stays inside. An actor with a zero width or height is returned
            // unscaled.
            return actor.t > 0 && actor.u_2 > 0 ? scale(Math.min(actor.k_2.t / actor.t, actor.k_2.u_2 / actor.u_2)) : this;
        }

        public final ActorBuilder<V> fit() { return scaleToFit(); }
        public final ActorBuilder<V> fitContent() { return scaleToFit(); }

        /** Puts the actor right above its background, in the actor's parent. */
        public final ActorBuilder<V> background(b background) {
            // Does the same as insertAfter(background), but silently does nothing when the actor
            // has no k_2.
            if (actor.k_2 != null) actor.k_2.a(background, actor);
            return this;
        }

        /** Keeps the actor the size of its parent. */
        public final ActorBuilder<V> attach() { return copyDimension(actor.k_2); }

        /** Moves the actor into group. */
        public final ActorBuilder<V> parent(g group) {
            // The builder's container field is not updated by this move.
            group.a(actor);
            return this;
        }

        { //initializer of this inner class;
            // Makes the first call to scale pass its scaleX == 1 assert.
            scaleX = scaleY = 1;
        }

        /** Obfuscated names the cutscene screen builds its scene with: g() children-only touch, a() screen size, a(scale) scale. */
        public final ActorBuilder<V> g() { return childrenOnly(); }
        public final ActorBuilder<V> a() { return fitAll(); }
        public final ActorBuilder<V> a(float scale) { return scale(scale); }
    }

    /**
     * Holds the current item array for chained group operations. The shared subclasses reuse the
     * same instance, so items are replaced by each new sizedArray or arrayFrom call.
     */
    public static class ArrayBuilderBase<T extends b> {
        protected T[] items;
        protected float originX;
        protected float originY;
        private a resolvedParent;

        /**
         * Positions the items from the origin through m.a, clears the origin and parent, and
         * returns the array.
         */
        public final T[] drain() {
            m.a(originX, originY, items);
            originX = originY = 0f;
            resolvedParent = null;
            return items;
        }

        /**
         * Resolves the sentinel listeners just as addTo does, then adds every item to the result
         * through m.a.
         */
        protected final void attachTo(a parent) {
            m.a(
                    resolvedParent = resolveListener(parent),
                    items
            );
        }

        public final <Z extends ArrayBuilderBase<T>> Z setBounds(float x, float y, float w, float h) {
            CreateHelper.a(x, y, w, h, items);
            return (Z) this;
        }

        public final <Z extends ArrayBuilderBase<T>> Z setPreferredSize(int w, int h) {
            m.a(items, w, h);
            return (Z) this;
        }

        public final <Z extends ArrayBuilderBase<T>> Z tint() {
            for (T actor : items) {
                actor.b(0.392156862745098f, 0.392156862745098f, 0.392156862745098f, 1f);
            }
            return (Z) this;
        }

        /**
         * Calls ColorUtils.randomColor once for each item and applies the result as its colour.
         */
        public final <Z extends ArrayBuilderBase<T>> Z centerAll() {
            for (T actor : items) {
                ColorUtils.applyColor(actor, ColorUtils.randomColor());
            }
            return (Z) this;
        }

        public final <Z extends ArrayBuilderBase<T>> Z zeroAll() {
            // The array cast is checked against the runtime component type, so the array must have
            // been created with an element type that implements IndexListener; otherwise
            // ClassCastException is thrown.
            IndexListener.IndexListeners.setAllFrom(0, (IndexListener[]) items);
            return (Z) this;
        }

        public final <Z extends ArrayBuilderBase<T>> Z fitAll() {
            m.f(items);
            return (Z) this;
        }

        public final <Z extends ArrayBuilderBase<T>> Z disableAll() {
            for (T item : items) item.a(Touchable.disabled);
            return (Z) this;
        }
    }

    /**
     * Adds only the bound that each item is also a Consumer<V>.
     */
    public static final class TypedArrayBuilder<V,T extends b & Consumer<V>> extends ArrayBuilderBase<T> {
    }

    public static final class ArrayBuilder<V extends b> extends ArrayBuilderBase<V> {

        public final ArrayBuilder<V> sizedArray(a container, Class<V> type, Callbacks.Supplier<V> supplier, int size) {
            // The array is created with the given type, so its runtime element type is that type.
            items = LangHelper.newArrayOf(type, supplier, size);
            attachTo(container);
            return this;
        }

        /** Sets the items in a row from x, y across width, gap apart. */
        public final ArrayBuilder<V> layout(float x, float y, int gap, float width) {
            // Each slot is as wide as an equal share of width after the gaps. For example, 3
            // items, width 300 and gap 10 give step (300 - 20) / 3 + 10 = 103.33, so the items sit
            // at x, x + 103.33 and x + 206.67. An empty array gives step 0 and no moves.
            float step = items.length == 0 ? 0 : (width - gap * (items.length - 1)) / items.length + gap;
            for (int i = 0; i < items.length; i++) items[i].a(x + i * step, y);
            return this;
        }

        /**
         * Returns the items without resetting the origin or the parent, unlike drain.
         */
        public final V[] build() { return items; }

        public final ArrayBuilder<V> arrayFrom(a container, V... items) {
            // Stores the caller's array itself, so later changes through either reference are
            // visible to both.
            this.items = items;
            attachTo(container);
            return this;
        }
    }

}
