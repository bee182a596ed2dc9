/*
 * A StatefulImageButton that also holds a model and records every state actor under its state name
 * in children, so layers can be shown or hidden by name match. addStateActor fills that map, and
 * setChildVisible changes the matching children and sends LayerVisible or LayerInvisible to
 * property listeners. selectionListener and layerVisibilityListener react to Selection and to
 * those layer events by toggling further layers. The model goes in through accept and its aliases
 * and ends in setData.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.Setup;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Updatable;
import cm.common.util.array.ArrayFilter;
import cm.common.util.impl.ArrayMap;
import cm.common.util.misc.StringUtils;
import cm.common.util.functional.Holder;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.PropertyType;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;

public class SelectableGroup<T> extends StatefulImageButton implements Setup, Holder<T>, Updatable {
    /**
     * On Selection, the children matching "selected" and "normal" are swapped, so one set is shown
     * and the other hidden; other property types are ignored.
     */
    public static final ActorPropertyChange.a<SelectableGroup> selectionListener = new ActorPropertyChange.a<SelectableGroup>() {
        @Override
        public void a(SelectableGroup actor, PropertyType type, Object data) {
            if (type == PropertyType.Selection) {
                if (actor.isSelected()) {
                    actor.setChildrenVisible(true, "selected");
                    actor.setChildrenVisible(false, "normal");
                } else {
                    actor.setChildrenVisible(false, "selected");
                    actor.setChildrenVisible(true, "normal");
                }
            }
        }
    };
    /**
     * Accepts an item only when it is a SelectableGroup; the index plays no part.
     */
    public final static ArrayFilter<b> childFilter = new ArrayFilter<b>() {
        @Override
        public boolean test(b data, int index) {
            return data instanceof SelectableGroup;
        }
    };
    protected T model;
    /**
     * Filled by addStateActor; hasVisibleChild and setChildVisible walk keys and values side by
     * side up to size(), so the two arrays must stay in step.
     */
    ArrayMap<String, b> children = new ArrayMap<String, b>(String.class, b.class, true, 4);

    /**
     * The visibility change is wrapped in a Runnable action, so it happens when the action runs,
     * not when toAction is called.
     */
    public static com.badlogic.gdx.scenes.scene2d.a_2 toAction(final SelectableGroup group, final boolean visible, final String... names) {
        return com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
            @Override
            public void run() {
                group.setChildrenVisible(visible, names);
            }
        });
    }

    /**
     * wasActive is re-read from hasVisibleChild(name) when the listener is added and on each
     * LayerInvisible. On LayerVisible, if name was not fully visible before and is now, the names
     * layers are hidden once; later LayerVisible events do nothing until a LayerInvisible reads
     * wasActive again.
     */
    public static ActorPropertyChange.a<SelectableGroup> layerVisibilityListener(final String name, final String... names) {
        return new ActorPropertyChange.a<SelectableGroup>() {
            boolean wasActive = false;

            @Override
            public void a(SelectableGroup actor, PropertyType type, Object data) {
                if (type == PropertyType.NotifyListenerAdd) wasActive = actor.hasVisibleChild(name);
                if (type == PropertyType.LayerInvisible) wasActive = actor.hasVisibleChild(name);
                if (type == PropertyType.LayerVisible && !wasActive && actor.hasVisibleChild(name)) {
                    wasActive = true;
                    actor.setChildrenVisible(false, names);
                }
            }
        };
    }

    @Override
    public boolean accept(String state, Object actor) {
        // An actor that is not a b makes the cast throw ClassCastException; otherwise the result
        // is always true.
        return addStateActor(state, (b) actor);
    }

    // true only if some child matches the name and every matching child is visible
    protected final boolean hasVisibleChild(String name) {
        boolean has = false;
        for (int i = 0; i < children.size(); i++) {
            if (StringUtils.matches((CharSequence) children.keys[i], name)) {
                has = true;
                if (!children.values[i].o()) {
                    return false;
                }
            }
        }
        return has;
    }

    @Override
    public void accept(T model) {
        setData(model);
    }

    /** The other names the widgets set the model by; setData, which the items override, takes it. */
    public void link(T model) { accept(model); }

    public void setData(T model) { this.model = model; }

    public void setModel(T model) { accept(model); }

    public void setValue(T model) { accept(model); }

    @Override
    public final boolean isDisabled() {
        // Either the base disabled flag or p being Touchable.disabled counts.
        return disabled || p == Touchable.disabled;
    }

    @Override
    public final void setDisabled(boolean isDisabled) {
        // Touchability follows the flag, so a disabled group also reads as disabled through p.
        a(isDisabled ? Touchable.disabled : Touchable.enabled);
        super.setDisabled(isDisabled);
    }

    @Override
    public boolean addStateActor(String state, b actor) {
        // Every state is recorded in children and the call always returns true. The child starts
        // hidden only when super.addStateActor returned false and the state is not "Default": with
        // the base returning false, a "selected" actor is hidden while a "Default" one keeps its
        // visibility.
        boolean has = super.addStateActor(state, actor);
        children.put(state, actor);
        if (!has && !"Default".equals(state)) actor.b(false);
        return true;
    }

    protected final String[] getChildNames() {
        // Names come from children.keys through ArrayOps.clearFromEnd and are returned as a new
        // String array.
        ArrayList list = ArrayOps.clearFromEnd(children.keys);
        ArrayOps.isUniqueByEquals(list);
        return (String[]) list.toArray(new String[list.size()]);
    }


    @Override
    public String toString() {
        TextBuilder textBuilder = TextBuilder.getInstance();
        String cn = getClass().getSimpleName() + " (" + y() + ") "  + hashCode() + " name=" + o_2 + " lr:" + F + " x=" + r_2 + ", y=" + s_2 + ", w=" + t + ", h=" + u_2 +
                "] sX " + x_2 + " sY " + y + " layers: " + textBuilder.concat2((Object) ArrayOps.clearFromEnd(getChildNames()), (Object) ", ") + " model " + model + " [up=" + normalActors + ", down=" + pressedActors +
                ", checked=" + checkedActors + ", disabled=" + disabledActors + ", isSelected=" + isSelected() + ", isDisabled=" + disabled + "]";
        return cn;
    }

    public final void setChildrenVisible(boolean visible, String... names) {
        // Each name gets its own setChildVisible call, so one call here can send one event per
        // name.
        for (String name : names) {
            setChildVisible(name, visible);
        }
    }

    /**
     * Every matching child whose visibility differs is changed. One LayerVisible or LayerInvisible
     * event goes out per call however many changed, and none when nothing changed, so repeat calls
     * do not wake listeners.
     */
    public final void setChildVisible(String name, boolean visible) {
        boolean changed = false;
        for (int i = 0; i < children.size(); i++) {
            if (StringUtils.matches((CharSequence) children.keys[i], name)) {
                b child = children.values[i];
                if (child.o() != visible) {
                    changed = true;
                    child.b(visible);
                }
            }
        }
        if (changed) {
            ActorPropertyChange.a(this, visible ? PropertyType.LayerVisible : PropertyType.LayerInvisible, null, E);
        }
    }

    @Override
    public final void update() {

    }

    @Override
    public final T getKey() {
        return model;
    }

    @Override
    public void setup() {
        //size
        b sizeActor = o("size");
        // Runs only when the child named "size" is a scene2d.ui.f; null entries in H are skipped
        // before H.i() is called.
        if (sizeActor instanceof com.badlogic.gdx.scenes.scene2d.ui.f) {
            com.badlogic.gdx.scenes.scene2d.m.a((b) this, sizeActor);
            com.badlogic.gdx.utils.ah actors = H;
            for (b child : (b[]) actors.h()) {
                if (child != null) com.badlogic.gdx.scenes.scene2d.m.a(false, child);
            }
            actors.i();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <V extends b> V findActor(String name) {
        // The group's own children are searched first, then the normal, pressed, checked and
        // disabled actor lists in that order; the first match wins, and null means nothing
        // matched.
        V actor = (V) com.badlogic.gdx.scenes.scene2d.m.a(this, name, com.badlogic.gdx.scenes.scene2d.m.S);
        if (actor == null) actor = (V) ArrayOps.findFirst(normalActors, name, com.badlogic.gdx.scenes.scene2d.m.S);
        if (actor == null) actor = (V) ArrayOps.findFirst(pressedActors, name, com.badlogic.gdx.scenes.scene2d.m.S);
        if (actor == null) actor = (V) ArrayOps.findFirst(checkedActors, name, com.badlogic.gdx.scenes.scene2d.m.S);
        if (actor == null) actor = (V) ArrayOps.findFirst(disabledActors, name, com.badlogic.gdx.scenes.scene2d.m.S);
        return actor;
    }
}
