/*
 * Builds a popup from a named scene: a vignette image sized at 1.25 times the screen, the scene
 * content placed against it, and a separate close-button scene added into content, all wired to
 * one closeListener. A close can come from three places: the close button (and any actor named
 * close in the scene), the vignette unless modal is set, and the popup itself when dismissable is
 * set. The rest is a set of name-based helpers, most of them thin aliases of setActorVisible,
 * setListener, setText and setValue, which reach actors inside content through findActor. update
 * and onNotice do nothing here.
 */
package com.telrilin.projectx.screen;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeListener;
import cm.common.util.Updatable;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

/**
 * Base popup: loads a scene, centres it on a vignette background and adds a close button.
 */
public abstract class DialogPopup extends Popup implements NoticeListener, Updatable {
    /**
     * Shared by the built-in close button and by any close actor in the loaded scene, so both run
     * the same handler.
     */
    protected final f closeListener = e.a(this);
    protected com.badlogic.gdx.scenes.scene2d.ui.e vignetteBg;
    /**
     * Every name-based helper below looks names up through content.findActor.
     */
    public ParticleGroup content;
    private ParticleGroup closeButton;
    /** A modal popup stays open when the vignette around it is tapped. */
    public boolean modal;
    /** A tap anywhere on a dismissable popup closes it. */
    public boolean dismissable;
    /** Whether the close button shows. */
    public boolean closable = true;

    public DialogPopup(String scene) {
        //get the background vignette
        vignetteBg = ActorBuilders.imageNamedIn(this, "base-generic>pop-up-vignette-bg-9").size(ScreenSize.width * 1.25f, ScreenSize.height * 1.25f).build();
        content = SceneLoader.loadScene(scene);
        CreateHelper.a(vignetteBg, this, CreateHelper.Align.CENTER);
        b background = content.b("background");
        // The branches differ in what CreateHelper.a is applied to: content itself when no
        // background actor comes back, otherwise background, whose result then sets content's
        // offset.
        if (background == null) {
            content.c(CreateHelper.b(content.H), CreateHelper.c(content.H));
            CreateHelper.a(content, vignetteBg, CreateHelper.Align.CENTER);
        } else {
            // rx and ry must be read before the CreateHelper.a call, and rx2 and ry2 from its
            // result after it. content is then given the difference, so r_2 going from 40 to 340
            // passes 300, while m.a is also called with the saved rx, ry and background.
            float rx = background.r_2;
            float ry = background.s_2;
            b bg = CreateHelper.a(background, vignetteBg, CreateHelper.Align.CENTER);
            float rx2 = bg.r_2;
            float ry2 = bg.s_2;
            m.a(rx, ry, background);
            m.a(content, rx2 - rx, ry2 - ry);
            content.c(background.t * background.x_2, background.u_2 * background.y);
        }
        //add close button to the popup
        closeButton = SceneLoader.loadScene("base.popup_close_btn");
        // The close scene's close child must be a StatefulImageButton, or the cast below throws.
        closeButton.c(CreateHelper.b(closeButton.H), CreateHelper.c(closeButton.H));
        ((StatefulImageButton) closeButton.b("close")).a(closeListener);
        content.a((b) closeButton);
        // Called only after closeButton is assigned, because the setDisabled override further down
        // reads it.
        setDisabled(false);
        // Half of the button's t and u_2 come off content's t and u_2; with a content t of 600 and
        // a button t of 80, the first value is 560 plus m.c(30).
        m.a(content.t - closeButton.t * 0.5f + m.c(30), content.u_2 - closeButton.u_2 * 0.5f + m.d(15), closeButton);
        b close = content.b("close");
        // A scene may carry its own close actor, and when it does, that actor gets the same
        // closeListener as the built-in button.
        if (close != null) {
            close.a(closeListener);
        }
        //add the loaded scene to the popup
        a((b) content);
        // modal is read each time the handler runs, so a setModal call after construction still
        // takes effect.
        vignetteBg.a(new e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
                if (!modal) close();
            }
        });
        // Registered on the popup itself. dismissable is likewise read at run time and starts
        // false.
        a(new e() {
            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.InputEvent event) {
                if (dismissable) close();
            }
        });
    }

    //region helpers on the scene's actors, found by name
    public final void setModal(boolean value) {
        modal = value;
    }

    /**
     * Stores the flag and passes the same value to closeButton.b, keeping the two in step.
     */
    public final void setClosable(boolean value) {
        closable = value;
        closeButton.b(value);
    }

    /**
     * Does exactly what setClosable does, under a second spelling.
     */
    public final void setCloseable(boolean value) {
        setClosable(value);
    }

    /**
     * T is an unchecked cast target, so asking for the wrong type fails where the result is used,
     * not here.
     */
    public final <T extends b> T getActor(String name) {
        return content.findActor(name);
    }

    public final <T extends b> T findChild(String parentName, String name) {
        // The parent must exist and be a Group, or this throws; the child is searched for only
        // under that parent.
        return ((com.badlogic.gdx.scenes.scene2d.Group) content.findActor(parentName)).findActor(name);
    }

    /**
     * The name must exist in content, since the result is used without a null check. addListener,
     * addButtonListener and addClickListener do nothing more than call this.
     */
    public final void setListener(String name, com.badlogic.gdx.scenes.scene2d.f listener) {
        content.findActor(name).a(listener);
    }

    public final void addListener(String name, com.badlogic.gdx.scenes.scene2d.f listener) {
        setListener(name, listener);
    }

    public final void addButtonListener(String name, com.badlogic.gdx.scenes.scene2d.f listener) {
        setListener(name, listener);
    }

    public final void addClickListener(String name, com.badlogic.gdx.scenes.scene2d.f listener) {
        setListener(name, listener);
    }

    public final void setActorVisible(String name, boolean visible) {
        // Missing names are skipped without error, and the show and hide helpers below all route
        // through here.
        b actor = content.findActor(name);
        if (actor != null) actor.b(visible);
    }

    public final void setChildVisible(String name, boolean visible) {
        setActorVisible(name, visible);
    }

    public final void hideActor(String name) {
        setActorVisible(name, false);
    }

    public final void showActor(String name) {
        setActorVisible(name, true);
    }

    public final void hideActors(String... names) {
        for (String name : names) setActorVisible(name, false);
    }

    public final void hideElements(String... names) {
        hideActors(names);
    }

    public final void showActors(String... names) {
        for (String name : names) setActorVisible(name, true);
    }

    /** Takes the actor out of play: hidden and untouchable. */
    public final void disable(String name) {
        // Unlike hideActor, this uses the actor without a null check, so the name must exist.
        b actor = content.findActor(name);
        actor.a(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        actor.b(false);
    }

    /** A label shows the text; a widget (a data view) hands it to its "text" child. */
    public final void setText(String name, CharSequence text) {
        // An actor that is neither a ui.f nor a scene2d.c makes the else cast throw.
        b actor = content.findActor(name);
        if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.f) ((com.badlogic.gdx.scenes.scene2d.ui.f) actor).setText(text);
        else ((com.badlogic.gdx.scenes.scene2d.c) actor).b("text", text);
    }

    public final void setText(String name, Object value) {
        // A String argument goes straight to the CharSequence version. Other objects come here
        // through String.valueOf, so 42 shows as "42" and an Object holding null as "null".
        setText(name, (CharSequence) String.valueOf(value));
    }

    /** Fills the named group with the background scene at path (a chapter's own, such as "c1.bg.gate"). */
    public final void setBackground(String name, String path) {
        // holder must be a Group; its l() runs before the new scene is added into it.
        com.badlogic.gdx.scenes.scene2d.Group holder = content.findActor(name);
        holder.l();
        holder.a((b) SceneLoader.loadScene(path));
    }

    public final void setLabelText(String name, CharSequence text) {
        setText(name, text);
    }

    /** Hands the value to the named actor: a Consumer takes it, a label shows it (a reward's message). */
    public final void setValue(String name, Object value) {
        b actor = content.findActor(name);
        // A Consumer receives the value unchanged, null included. Any other actor must be a
        // TextSink and receives String.valueOf(value), so null becomes "null".
        if (actor instanceof cm.common.util.functional.Consumer) ((cm.common.util.functional.Consumer<Object>) actor).accept(value);
        else ((cm.common.gdx.builder.TextSink) actor).accept(String.valueOf(value));
    }

    public final void setChildData(String name, Object data) {
        setValue(name, data);
    }

    public final void setTextValue(String name, CharSequence text) {
        setText(name, text);
    }

    /**
     * Unlike setText, the child must be a ui.f; any other type makes the cast throw.
     */
    public final void setChildText(String parentName, String name, Object value) {
        ((com.badlogic.gdx.scenes.scene2d.ui.f) findChild(parentName, name)).setText(String.valueOf(value));
    }

    public final void setChildValue(String parentName, String name, Object value) {
        setChildText(parentName, name, value);
    }

    public final void setActorsVisible(boolean visible, String... names) {
        for (String name : names) setActorVisible(name, visible);
    }

    public final void setChildrenVisible(boolean visible, String... names) {
        setActorsVisible(visible, names);
    }

    public final void hideAll(String... names) {
        setActorsVisible(false, names);
    }

    public final void hideGroups(String... names) {
        setActorsVisible(false, names);
    }

    public final void hideLoading() {
        hideActor("loading");
    }

    /**
     * One listener instance is attached to both actors, and both names must exist.
     */
    public final void addListenerToBoth(String first, String second, com.badlogic.gdx.scenes.scene2d.f listener) {
        setListener(first, listener);
        setListener(second, listener);
    }

    /**
     * Four actors share one listener through two addListenerToBoth calls.
     */
    public final void addListenerToAll(String first, String second, String third, String fourth, com.badlogic.gdx.scenes.scene2d.f listener) {
        addListenerToBoth(first, second, listener);
        addListenerToBoth(third, fourth, listener);
    }

    /** Replaces what the named actor is doing with the actions, one after the other. */
    public final void runActions(String name, com.badlogic.gdx.scenes.scene2d.a_2... actions) {
        // With no actions given, only j() runs and nothing is added.
        b actor = content.findActor(name);
        actor.j();
        if (actions.length > 0) actor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(actions));
    }

    /** Stops the named actor's actions and gives it back full alpha and scale. */
    public final void resetActor(String name) {
        b actor = content.findActor(name);
        actor.j();
        actor.A.a = 1f;
        actor.h(1f);
    }

    public final void detachChild(String name) {
        // Missing names are ignored here, as in setActorVisible.
        b actor = content.findActor(name);
        if (actor != null) actor.i();
    }
    //endregion

    @Override
    public void update() {
    }

    @Override
    protected final void setDisabled(boolean disabled) {
        super.setDisabled(disabled);
        // The inverse of disabled goes to m.b along with closeButton, so disabled false passes
        // true.
        m.b(!disabled, closeButton);
    }

    /**
     * Does nothing, as update does, unless a subclass overrides it.
     */
    @Override
    public void onNotice(Notice notice) {
    }

}
