/*
 * Extends the common screen base with helpers that load scenes through SceneLoader and then work
 * on actors found by name in the stage from getStage(). Two fields are shared: currentScene holds
 * the group last set by accept or loadCurrentScene, and closeButton holds the group made by
 * addCloseButton. Nearly every helper first resolves a name, either through findActor or by
 * handing the stage, the name and an m constant to one of the m.a overloads. Name-based helpers
 * therefore only reach actors already in that stage. positionCloseButton must not run before
 * addCloseButton has set closeButton.
 */
package com.telrilin.projectx.screen;

import static cm.common.gdx.builder.ActorBuilders.ofIn;
import static cm.common.util.array.ArrayUtils.keyOf;
import static cm.common.util.array.ArrayUtils.newArray;
import static cm.common.util.misc.CommonUtils.fail;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;
import cm.common.util.Selectable;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.r;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.telrilin.projectx.utils.SpineCommandProcessor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;

import java.util.List;

public class BaseScreen extends cm.common.gdx.api.screen.BaseScreen {

    /**
     * Shared matcher that copies the Boolean into toggleOnClick when the widget is a
     * StatefulImageButton and ignores any other widget type. Its test always returns false,
     * whatever the widget.
     */
    protected static final PairMatcher<b, Boolean> flagSetter = new PairMatcher<b, Boolean>() {
        @Override
        public final boolean test(b widget, Boolean flag) {
            if (widget instanceof StatefulImageButton) {
                ((StatefulImageButton) widget).toggleOnClick = flag;
            }
            return false;
        }
    };
    public ParticleGroup currentScene;
    protected ParticleGroup closeButton;
    /**
     * Matcher that applies a string to an actor while keeping two of its fields. It saves t and
     * u_2 before calling a(value) and passes the saved values to c afterwards, so whatever
     * a(value) does to them is undone.
     */
    protected final PairMatcher<com.badlogic.gdx.scenes.scene2d.ui.f, String> textSetter = new PairMatcher<com.badlogic.gdx.scenes.scene2d.ui.f, String>() {
        @Override
        public final boolean test(com.badlogic.gdx.scenes.scene2d.ui.f actor, String value) {
            float x = actor.t;
            float y = actor.u_2;
            actor.a(value);
            actor.c(x, y);
            return false;
        }
    };

    /**
     * Load a scene and transfer it in builder representation
     */
    public ActorBuilders.ActorBuilder<ParticleGroup> loadScene(String sceneName) {
        // Wraps the loaded group in a builder whose parent is this screen. If SceneLoader throws
        // for any reason, fail gets the scene name and the concrete class, and the method returns
        // null if fail returns.
        ActorBuilders.ActorBuilder<ParticleGroup> result;
        try {
            result = ofIn(this, SceneLoader.loadScene(sceneName));
        } catch (Exception e) {
            fail("sceneName not found: " + sceneName + " Class: " + getClass());
            result = null;
        }
        return result;
    }

    protected final ActorBuilders.ActorBuilder<b> loadActorTemplate(String sceneName) {
        // Builds from an actor already in the stage, with a null parent rather than this screen.
        // posX and posY are then set to NaN, replacing whatever values ofIn gave them.
        ActorBuilders.ActorBuilder<b> result = ofIn(null, findActor(sceneName));
        result.posX = Float.NaN;
        result.posY = Float.NaN;
        return result;
    }

    //region scene access
    protected final <T extends ParticleGroup> T accept(T group) {
        // Stores the group as currentScene and returns the same object with its own type, so
        // callers can assign and keep using it in one expression.
        return (T) (currentScene = group);
    }

    /**
     * Loads the scene, centers it and tints it, and makes the built group the new currentScene,
     * replacing any earlier one.
     */
    protected final ParticleGroup loadCurrentScene(String sceneName) {
        currentScene = ofIn(this, SceneLoader.loadScene(sceneName))
                .align(CreateHelper.Align.CENTER).tint().build();
        return currentScene;
    }

    /**
     * The order matters. The button is loaded and its c values are derived from its own H first,
     * then it is added with a(closeButton), then positioned, and only then is e.d_4 applied.
     */
    protected final void addCloseButton() {
        closeButton = SceneLoader.loadScene("base.screen_close_btn");
        closeButton.c(CreateHelper.b(closeButton.H), CreateHelper.c(closeButton.H));
        a(closeButton);
        positionCloseButton();
        closeButton.a(e.d_4);
    }

    /**
     * Needs closeButton to be set by addCloseButton first. With ScreenSize 800x480, t = 40 and u_2
     * = 30, the values passed are 800 - 40 - 15 = 745 and 480 - 30 - 10 = 440.
     */
    public void positionCloseButton() {
        m.a(ScreenSize.width - closeButton.t - 15, ScreenSize.height - closeButton.u_2 - 10, closeButton);
    }

    protected final void runSpineCommand(SpineCommandProcessor spineCommandProcessor) {
        // A null name is passed here, unlike the name-based helpers, together with the processor
        // and SpineActor's name-or-skeleton matcher.
        m.a(getStage(), null, spineCommandProcessor, SpineActor.NAME_OR_SKELETON_MATCHER, m.p);
    }
    //endregion

    //region setters
    protected final void hideFirstTwo(String... actorsInVarargs) {
        // Only the first two names are handled and any others are ignored. Fewer than two names
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 2; i++) {
            final String actorName = actorsInVarargs[i];
            setEnabled(actorName, false);
        }
    }

    public final void hideActor(String actorName) {
        setEnabled(actorName, false);
    }

    protected final void showActor(String actorName) {
        setEnabled(actorName, true);
    }
    //endregion

    //region actions aliases
    protected final void setEnabled(String actorName, boolean value) {
        // Picks m.b_3 for true and m.c_3 for false, so hideActor and showActor differ only in this
        // constant.
        m.a(getStage(), actorName, value ? m.b_3
                : m.c_3);
    }

    protected final void fadeOut(String actorName) {
        // Passes a fixed 0f along with m.S and m.h_3 for the named actor.
        m.a(getStage(), actorName, 0f, m.S, m.h_3);
    }
    //endregion

    //region listeners
    protected final void addListeners(String[] actorNames, f listener) {
        // Attaches the same listener instance to every named actor, in array order.
        for (String actorName : actorNames) {
            addListenerToActor(actorName, listener);
        }
    }

    protected final void addListener(String name, f listener) {
        addListenerToActor(name, listener);
    }

    protected final void addListenerToActor(String name, f listener) {
        addListenerToStage(getStage(), name, listener);
    }

    /**
     * Static, so the caller supplies the stage. This lets it work on stages other than this
     * screen's own.
     */
    protected static void addListenerToStage(g stage, String name, f listener) {
        m.a(stage, name, listener, m.S, m.V);
    }
    //endregion

    //region value holders
    protected final void setChecked(boolean value, String name) {
        // A missing actor or one that is not Selectable is skipped without error.
        b target = findActor(name);
        if (target instanceof Selectable) {
            ((Selectable) target).setSelected(value);
        }
    }

    protected final boolean isChecked(String name) {
        // Delegates to Selectable.Util, which receives the lookup result unchanged, including
        // null.
        return Selectable.Util.isSelectedObject(findActor(name));
    }

    protected final void setTextOf(String actorName, String value) {
        ImageSetter.ImageSetters.applyImage(value, findActor(actorName));
    }
    //endregion

    //region utils for stage
    public final void changeProperty(String actorName, com.badlogic.gdx.c.a propertyChange) {
        // This overload takes a com.badlogic.gdx.c.a and uses m.E. The later overload takes
        // ActorPropertyChange.a and uses m.v.
        m.a(getStage(), actorName, propertyChange, m.S, m.E);
    }
    //endregion

    protected final void clearSelection(String actorName) {
        // Behaves the same as clearChecked: both pass false and the looked-up actor to m.a.
        m.a(false, (b) findActor(actorName));
    }

    protected final void setText(String actorName, Object value) {
        // Converts through String.valueOf, so a null value is passed on as the text "null".
        setTextValue(actorName, String.valueOf(value));
    }

    protected final void setTextValue(String actorName, CharSequence value) {
        m.a(getStage(), actorName, value, m.S, m.d);
    }

    protected final void setObjectValue(String actorName, Object value) {
        m.a(getStage(), actorName, value, m.S, m.y);
    }

    protected final void setValue(String actorName, Object value) {
        // A name with no match gives null, and the method then does nothing.
        final Consumer<Object> actor = (Consumer<Object>) findActor(actorName);
        if (actor != null) {
            actor.accept(value);
        }
    }

    public final <T extends b> T findActor(String name) {
        return findActorIn(getStage(), name);
    }

    private static <T extends b> T findActorIn(c stage, String name) {
        // Searches only inside the given container. The result is cast without a check, so a wrong
        // T shows up as a ClassCastException where the caller uses it.
        return (T) m.a(stage, name, m.S);
    }

    public final <T extends b> T findNestedActor(String parentName, String name) {
        // Two-step lookup: the parent is found in the whole stage, then name is searched only
        // within that parent.
        return (T) findActorIn((c) findActor(parentName), name);
    }

    protected final void clearChecked(String name) {
        m.a(false, (b) findActor(name));
    }

    protected static String localize(String key) {
        // The chapter id comes from the ChapterApi2 service at each call, so the same key can
        // resolve differently from one chapter to another.
        return Localization.getString(AppCore.getService(ChapterApi2.class).getChapterId(), key);
    }

    protected final void setProgress(String actorName, float factor) {
        // If the target is Weighted and already has this weight, it returns early. For example,
        // weight 0.5 and factor 0.5 changes nothing. Otherwise a ScaleSetter gets
        // setScale(factor), and a null or unrelated actor is left alone.
        final b target = findActor(actorName);
        if (target instanceof Weighted) {
            if (((Weighted) target).getWeight() == factor) {
                return;
            }
        }
        if (target instanceof ScaleSetter) {
            ((ScaleSetter) target).setScale(factor);
        }
    }

    //region array access
    protected final <T extends b> T[] findActors(Class<T> type, String... names) {
        return findActorsIn(type, getStage(), names);
    }

    protected static <T extends b> T[] findActorsIn(Class<T> type, c stage, String... names) {
        // The result array is as long as names, and each slot is filled in the same order as
        // names. No names gives an empty array.
        T[] result = newArray(type, names.length);
        for (int i = 0; i < names.length; i++) {
            result[i] = m.a(stage, names[i], m.S);
        }
        return result;
    }
    //endregion

    protected final void setDataValue(String actorName, Object value) {
        m.a(getStage(), actorName, value, m.S, m.q_2);
    }

    protected final void setBooleanValue(String actorName, boolean value) {
        m.a(getStage(), actorName, value, m.S, m.r);
    }

    //region property changes
    protected final void changeProperty(String actorName, ActorPropertyChange.a propertyChange) {
        m.a(getStage(), actorName, propertyChange, m.S, m.v);
    }

    protected static void applyPropertyChange(b actor, ActorPropertyChange.a propertyChange) {
        ActorPropertyChange.a(propertyChange, actor);
    }
    //endregion

    //region visible utils
    protected final void showList(List<String> lv) {
        // An empty list does nothing. Otherwise m.a gets false and k_2.H of the actor found
        // through keyOf(lv), and then every name in the list is enabled.
        if (lv.size() > 0) {
            m.a(false, findActor(keyOf(lv)).k_2.H);
            for (String v : lv)
                setEnabled(v, true);
        }
    }

    protected final void runAction(final Runnable action) {
        // Same as runActionAfter with a delay of 0.
        runActionAfter(action, 0);
    }

    protected final void runActionAfter(final Runnable action, float after) {
        // Wraps the delay and the runnable into one action and adds it to the screen's stage
        // field.
        stage.a(com.badlogic.gdx.scenes.scene2d.a.a.a(after, action));
    }
    //endregion

    //region custom binders
    protected final String getLabelText(String name) {
        return ((com.badlogic.gdx.scenes.scene2d.ui.e) findActor(name)).d_5;
    }

    protected final void blockTouchPair(String firstActorName, String secondActorName) {
        // blockTouchPair and unblockTouchPair differ only in the value passed: Integer.MAX_VALUE
        // here and 129 in unblockTouchPair.
        applyTouchPair(firstActorName, secondActorName, Integer.MAX_VALUE);
    }

    protected final void unblockTouchPair(String firstActorName, String secondActorName) {
        applyTouchPair(firstActorName, secondActorName, 129);
    }

    private void applyTouchPair(String firstActorName, String secondActorName, int new_property) {
        b top = findActor(firstActorName);
        b behind = findActor(secondActorName);
        // The first actor always gets true and the second false, with the same value for both.
        e.a(top, true, new_property);
        e.a(behind, false, new_property);
    }

    protected final void addActionTo(String actorName, a_2 action) {
        // Adds the action without calling j first, unlike addActionToActor.
        findActor(actorName).a(action);
    }

    public final void addActions(String actorName, a_2... actions) {
        // All actions are combined into one action before being added.
        addActionToActor(actorName, com.badlogic.gdx.scenes.scene2d.a.a.a(actions));
    }

    public final void addActionToActor(String actorName, a_2 action) {
        resetAndAddAction(findActor(actorName), action);
    }

    protected static void resetAndAddAction(b target, a_2 actionToAdd) {
        // j runs before the new action is added. Doing it the other way round would run j after
        // the action is already attached.
        target.j();
        target.a(actionToAdd);
    }

    public static void resetAndAddActions(b target, a_2... actionsToAdd) {
        target.j();
        target.a(com.badlogic.gdx.scenes.scene2d.a.a.a(actionsToAdd));
    }
    //endregion

    //region utils
    protected final void bringToFront(String actorName) {
        // Passes Integer.MAX_VALUE to e on the found actor.
        findActor(actorName).e(Integer.MAX_VALUE);
    }

    protected final void disableButton(String name) {
        r button = findActor(name);
        button.a(false);
    }

    protected final void setIndex(String name, int index) {
        b actor = findActor(name);
        ((com.badlogic.gdx.scenes.scene2d.ui.m) actor).a(index);
    }

    protected final void setAlignment(String name, CreateHelper.CAlign alignment) {
        r actor = findActor(name);
        actor.a(alignment);
    }

    protected final void resetValue(String name) {
        r actor = findActor(name);
        // Always passes 0f, whatever the actor held before.
        actor.b(0f);
    }
    //endregion
}
