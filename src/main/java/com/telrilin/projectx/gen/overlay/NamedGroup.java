package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;
import cm.common.util.Selectable;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.PropertyType;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.g;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.scene.view.ItemConsumer;

import java.util.ArrayList;

/**
 * Besides its children, the group keeps named groups of actors filled by registerActor. One name
 * can hold several actors.
 */
public abstract class NamedGroup<T> extends com.badlogic.gdx.scenes.scene2d.ui.v<T> implements Setup, ImageSetter, ItemConsumer, Selectable {
    private com.badlogic.gdx.utils.v<String, ArrayList<b>> actorsByName = new com.badlogic.gdx.utils.v<String, ArrayList<b>>(20);
    private boolean selected;

    @Override
    public final boolean accept(String group, Object actor) {
        b child = (b) actor;
        ArrayList<b> actors = actorsByName.a(group);
        // A list is created only on the first registration of a name, so unregistered names have
        // no entry.
        if (actors == null) actorsByName.a(group, actors = new ArrayList<b>(1));
        actors.add(child);
        return true;
    }

    /** The model comes through setData, whichever way it is set (a(model), accept(model), the names below); the base's
     *  setData stores it and runs refresh, so a widget's code after super.setData sees it shown. */
    @Override
    public void a(T model) {
        setData(model);
    }

    public void setData(T data) {
        super.a(data);
    }

    @Override
    public final void G() {
        refresh();
    }

    /** Told whether the widget is active, as e(active); the widgets override it. */
    @Override
    public final void e(boolean active) { setActive(active); }

    public void setActive(boolean active) {}

    /** The other names callers set and read the model by; each comes to setData once. */
    public void link(T model) { setData(model); }

    public void setModel(T model) { setData(model); }

    public void setValue(T model) { setData(model); }

    public void refresh(T model) { setData(model); }

    public T getKey() { return model; }

    public void applyItem(T item) { setData(item); }

    public void setItem(T item) { setData(item); }

    /** Hands the value to the named child, as a(name, value). */
    public final void setItem(String name, Object value) { a(name, value); }

    public void updateVisuals() { refresh(); }

    public void update() { refresh(); }

    /** Shows the model; the widgets override it. */
    public void refresh() {
    }

    @Override
    public void setImage(String region) {
        // Sets no image itself; it raises ImageSet with the region name for listeners to handle.
        ActorPropertyChange.a(this, PropertyType.ImageSet, region, E);
    }

    @Override
    public void setup() {

    }

    protected final void setLocalizedText(String key, String name) {
        b(key, (CharSequence) Localization.getString("base", name));
    }

    // walks two levels of child groups and hands the value to every text sink met on the way
    protected final void applyToPath(String value, String... path) {
        g group = this;
        // Only path[0] and path[1] are used; a path shorter than two throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            b item = group.o(path[i]);
            if (item instanceof g) {
                group = (g) item;
            } else if (item instanceof TextSink) {
                TextSink[] sinks = {(TextSink) item};
                for (int j = 0; j < sinks.length; j++) {
                    sinks[j].accept(value);
                }
            }
        }
    }

    public final void addListener(String name, f listener) { a(name, listener); }

    public final void addPropertyChanges(String name, ActorPropertyChange.a<?>... changes) { for (ActorPropertyChange.a<?> change : changes) a(name, change); }

    public final void setAlpha(float alpha) { color.a = alpha; }

    public final void addChildListener(String name, f listener) { a(name, listener); }

    /** The same listener on both children (two buttons doing one job). */
    protected final void addClickListener(String first, String second, f listener) {
        a(first, listener);
        a(second, listener);
    }

    protected final void addChildActions(String name, com.badlogic.gdx.scenes.scene2d.a_2... actions) { a(name, actions); }

    protected final void applyChange(String name, ActorPropertyChange.a<?> change) { a(name, change); }

    protected final void applyChildChange(String name, ActorPropertyChange.a<?> change) { a(name, change); }

    protected final void setLabel(String name, String text) { b(name, text); }

    /** Shows the named label's text in upper case from now on. */
    protected final void toUpperCaseText(String name) {
        com.badlogic.gdx.scenes.scene2d.ui.f label = o(name);
        label.c_6 = true;
        label.setText(label.b_.toString());
    }

    /** Empties the named text child. */
    protected final void resetChild(String name) {
        b actor = o(name);
        if (actor instanceof TextSink) ((TextSink) actor).accept("");
    }

    /** Fits the button's value label to its text and centres it across the button. */
    protected final void layoutButton(String name, b value) {
        b button = o(name);
        if (button == null || value == null) return;
        if (value instanceof com.badlogic.gdx.scenes.scene2d.ui.f) ((com.badlogic.gdx.scenes.scene2d.ui.f) value).e();
        value.c((button.getWidth() - value.getWidth()) / 2);
    }

    protected final void setScaling(String name, com.badlogic.gdx.utils.Scaling scaling) { ((com.badlogic.gdx.scenes.scene2d.ui.e) o(name)).a(scaling); }

    protected final void setChildScaling(String name, com.badlogic.gdx.utils.Scaling scaling) { setScaling(name, scaling); }

    /** Shows the picture in the file (a downloaded one) on the named image. */
    protected final void setRegion(String name, com.badlogic.gdx.c.a file) {
        ((com.badlogic.gdx.scenes.scene2d.ui.e) o(name)).a(cm.common.gdx.app.AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class).getFileRegion(file));
    }

    /** A consumer that shows the drawable it is given (a loaded avatar) on the named image; null hides it. */
    protected final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i> createSlot(final String name) {
        return new Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i>() {
            @Override
            public void accept(com.badlogic.gdx.scenes.scene2d.utils.i drawable) {
                com.badlogic.gdx.scenes.scene2d.ui.e image = o(name);
                image.a(drawable);
                image.b(drawable != null);
            }
        };
    }

    protected final Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.utils.i> referenceOf(String name) { return createSlot(name); }

    protected final void addListenerByPath(f listener, String... path) {
        // Only path[0] is looked up. A missing item is skipped without error.
        b item = o(path[0]);
        com.badlogic.gdx.scenes.scene2d.m.b();
        if (item != null) item.a(listener);
    }

    protected final void addListenerByPath(String name, f listener) { addListenerByPath(listener, name); }

    /** The same listener on both named children (a price in cash and one in real money). */
    protected final void addListenerByPath(String first, String second, f listener) { addClickListener(first, second, listener); }

    public final void setUserObjectByPath(Object value, String... path) {
        b item = o(path[0]);
        com.badlogic.gdx.scenes.scene2d.m.b();
        if (item != null) item.B = value;
    }

    public final void setGroupVisible(String name, boolean visible) {
        com.badlogic.gdx.scenes.scene2d.m.b(visible, actorsByName.a(name));
    }

    final void showGroups(String... names) { for (String name : names) setGroupVisible(name, true); }

    final void enableGroup(String name) { setGroupVisible(name, true); }

    final void hideGroups(String... array) {
        for (String asd : array) {
            setGroupVisible(asd, false);
        }
    }

    public final <A extends b> A findChild(String name) { return o(name); }

    /** Position, size and scale of the named child; a missing child is skipped. */
    public final void setX(String name, float x) { b actor = o(name); if (actor != null) actor.c(x); }

    public final void setY(String name, float y) { b actor = o(name); if (actor != null) actor.d(y); }

    public final void setChildWidth(String name, float width) { b actor = o(name); if (actor != null) actor.e(width); }

    public final void setChildHeight(String name, float height) { b actor = o(name); if (actor != null) actor.f(height); }

    public final void setScale(String name, float scale) { b actor = o(name); if (actor != null) actor.h(scale); }

    /** Hands the factor to the named child when it is a ScaleSetter (as BaseScreen.setProgress does). */
    public final void setProgress(String name, float factor) { b actor = o(name); if (actor instanceof cm.common.gdx.builder.ScaleSetter) ((cm.common.gdx.builder.ScaleSetter) actor).setScale(factor); }

    /** The child named child inside the child named name, or null. */
    public final <A extends b> A findChild(String name, String child) {
        g group = o(name);
        return group == null ? null : group.<A>o(child);
    }

    /** Hands the value to a grandchild as c's a(name, value) does to a child: a Consumer takes it, a text child shows it. */
    @SuppressWarnings("unchecked")
    protected final void setChildValue(String name, String child, Object value) {
        b actor = findChild(name, child);
        if (actor instanceof Consumer) ((Consumer<Object>) actor).accept(value);
        else if (actor instanceof TextSink) ((TextSink) actor).accept(String.valueOf(value));
    }

    protected final void setPathValue(String name, String child, Object value) { setChildValue(name, child, value); }

    public final void setChildColor(String name, String child, com.badlogic.gdx.graphics.Color color) {
        b actor = findChild(name, child);
        if (actor != null) actor.a(color);
    }

    /** Selection, as scene2d.k keeps it: a change is told to the property listeners as Selection. */
    @Override
    public void setSelected(boolean selected) {
        if (this.selected == selected) return;
        this.selected = selected;
        ActorPropertyChange.a(this, PropertyType.Selection, !selected, selected);
    }

    @Override
    public boolean isSelected() { return selected; }

    @SuppressWarnings("unchecked")
    protected final <T extends b> T findInGroup(String name, String actorName) {
        // name must be a registered group: for an unknown name actorList is null and size() throws
        // NullPointerException.
        ArrayList<b> actorList = actorsByName.a(name);
        for (int i = 0, n = actorList.size(); i < n; i++) {
            b actor = actorList.get(i);
            if (com.badlogic.gdx.scenes.scene2d.m.S.a(actor, actorName)) {
                return (T) actor;
            }
        }
        // Direct members are checked before any descendants, so a direct match wins over a deeper
        // one.
        for (int i = 0, n = actorList.size(); i < n; i++) {
            b actor = actorList.get(i);
            if (actor instanceof g) {
                b found = a((g) actor, actorName);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    protected final void showPopup(String name) {
        SpineActor popupContent = null;
        String text = null;
        if (!StringUtils.isBlank(text)) popupContent = (SpineActor) com.badlogic.gdx.scenes.scene2d.m.a(this, text, com.badlogic.gdx.scenes.scene2d.m.S);
        if (popupContent == null) {
            popupContent = (SpineActor) com.badlogic.gdx.scenes.scene2d.m.a(this, null, SpineActor.SKELETON_NAME_MATCHER);
        }
        popupContent.setAnimation(name, true);
    }

    /** A disabled group takes no touches, itself or its children. */
    public void setDisabled(boolean disabled) { a(disabled ? com.badlogic.gdx.scenes.scene2d.Touchable.disabled : com.badlogic.gdx.scenes.scene2d.Touchable.enabled); }
}
