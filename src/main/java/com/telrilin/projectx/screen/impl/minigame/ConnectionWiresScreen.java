/*
 * Runs the wires minigame. It loads a scene from the WiresApi service's resource id, passes one
 * shared click listener to the scene actors whose MoleculeState kind is 3 or 4, and redraws the
 * button states from WiresApi.scopeMap, which maps actor names to states. The first drawing pass
 * happens in setupScene and is repeated on every "refresh" notice. A click changes the clicked
 * state and may clear selections in wire groups. It then calls checkWires and posts "refresh",
 * which brings control back to onNotice. setupScene must run before any refresh, because onNotice
 * searches group by name.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.minigames.WiresApi;
import com.telrilin.projectx.api.minigames.scope.MoleculeState;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.telrilin.projectx.l10n.Localization;

import java.util.Iterator;

public class ConnectionWiresScreen extends MiniGameScreen2<ConnectionWiresContext, Consumer<ConnectionWiresContext>> implements Consumer<ConnectionWiresContext> {
    /**
     * Root of the loaded wires scene. It is assigned in setupScene and read by both passes, so it
     * is null until the first setupScene.
     */
    ParticleGroup group;

    /**
     * One listener is shared by every clickable actor. The clicked actor's name is the scopeMap
     * key, so each actor it is attached to must have a state under its own name.
     */
    ClickListener clickHandler = new ClickListener() {
        @Override
        public final void clicked(InputEvent event, float x, float y) {
            WiresApi wiresApi = getWiresApi();
            Actor button = event.f;
            float selectedIndex = -90.0F;
            MoleculeState moleculeState = wiresApi.scopeMap.a(button.name);
            moleculeState.update(selectedIndex);
            // Runs only when the state still has a selection after update. It then clears every
            // selection of the clicked state and walks each wire group in turn.
            if (moleculeState.hasSelection()) {
                moleculeState.setAllSelected(false);
                for (int wiresKeyIndex = 0; wiresKeyIndex < wiresApi.wireGroups.size; wiresKeyIndex++) {
                    com.badlogic.gdx.utils.a_2<MoleculeState> wiresScopes = wiresApi.wireGroups.values[wiresKeyIndex];
                    int indexOfScope = wiresScopes.b(moleculeState, true);
                    // A group is touched only when its lookup result is above zero. For example, a
                    // result of 2 with wiresScopes.b equal to 4 calls setSelected(key, false) for
                    // j = 3 and then j = 2, where key is that group's key. A result of 0 or below
                    // leaves the group unchanged.
                    if (indexOfScope > 0) {
                        Integer key = wiresApi.wireGroups.keys[wiresKeyIndex];
                        for (int j = wiresScopes.b - 1; j >= indexOfScope; j--) {
                            MoleculeState wireState = wiresScopes.b(j);
                            wireState.setSelected(key, false);
                        }
                    }
                }
            }
            // checkWires runs after the clearing, so it sees the reduced selections. The "refresh"
            // post is the notice that onNotice redraws on.
            wiresApi.checkWires();
            wiresApi.post("refresh");
        }
    };

    /**
     * The same WiresApi service is both the controller and the notice source.
     */
    @Override
    protected final Consumer getController() {
        return getWiresApi();
    }

    /**
     * Registers WiresApi as a notice type for this screen, which onNotice relies on to receive
     * "refresh".
     */
    public ConnectionWiresScreen() {
        addNoticeTypes(new Class[]{WiresApi.class});
    }

    /**
     * Static so that the anonymous listener can call it too. It looks the service up through
     * AppCore on each call instead of keeping a reference.
     */
    protected static WiresApi getWiresApi() {
        return AppCore.getService(WiresApi.class);
    }

    @Override
    protected final void setupScene() {
        // The old group is passed to m.d before it is replaced. On the first call the field is
        // still null.
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{group});
        // base wires scene
        group = loadScene(getWiresApi().wires.resourceId).align(CreateHelper.Align.CENTER).build();

        // setup all base scene listeners and etc
        Iterator iterator = getWiresApi().scopeMap.c();
        while (iterator.hasNext()) {
            com.badlogic.gdx.utils.v.b entry = (com.badlogic.gdx.utils.v.b) iterator.next();
            Actor actor = group.findActor((String) entry.a);
            // A break leaves only the switch, so kinds 1 to 3 go on to the button setup below it.
            // Kind 4 and any other kind reach continue and skip that setup; any other kind gets no
            // setup at all.
            switch (((MoleculeState) entry.b).kind) {
                case 1:
                case 2:
                    break;
                case 3: {
                    actor.a(clickHandler);
                    break;
                }
                case 4: {
                    // A kind 4 actor must be a group holding one StatefulImageButton for each name
                    // in getNameMap. Each button shows the selection flag for the integer mapped
                    // to its name.
                    com.badlogic.gdx.scenes.scene2d.g fuse = (com.badlogic.gdx.scenes.scene2d.g) actor;
                    fuse.a(clickHandler);
                    ArrayMap<String, Integer> nameMap = ((MoleculeState) entry.b).getNameMap();
                    for (int i = 0; i < nameMap.size; i++) {
                        StatefulImageButton button = (StatefulImageButton) fuse.o(nameMap.keys[i]);
                        // The button is set inactive here; the refresh pass does not change
                        // active.
                        button.active = false;
                        button.showStateActors(((MoleculeState) entry.b)
                                .isSelected(nameMap.values[i].intValue()));
                    }
                    fuse.i(((MoleculeState) entry.b).getTime());
                    continue;
                }
                default:
                    continue;
            }
            // kinds 1-3 share the plain button setup
            StatefulImageButton button = (StatefulImageButton) actor;
            button.active = false;
            button.showStateActors(((MoleculeState) entry.b).hasSelection());
            button.i(((MoleculeState) entry.b).getTime());
        }
    }

    @Override
    public final void unregisterNotices() {
        super.unregisterNotices();
        com.badlogic.gdx.scenes.scene2d.m.d(new Actor[]{group});
    }

    @Override
    protected final String getMiniGameId() {
        return getWiresApi().wires.id;
    }

    @Override
    protected final String getDescription() {
        return Localization.getString(chapterApi.getChapterId(), getWiresApi().wires.resultText);
    }

    @Override
    protected final String getHudText() {
        return Localization.getString(chapterApi.getChapterId(), getWiresApi().wires.hudText);
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        // Unlike setupScene, this pass calls i with getTime on the actor of every kind, including
        // unknown kinds, before the switch. It only refreshes what the buttons show and passes no
        // listeners.
        if (notice.is("refresh")) {
            Iterator iterator = getWiresApi().scopeMap.c();
            while (iterator.hasNext()) {
                com.badlogic.gdx.utils.v.b entry = (com.badlogic.gdx.utils.v.b) iterator.next();
                Actor actor = group.findActor((String) entry.a);
                actor.i(((MoleculeState) entry.b).getTime());
                switch (((MoleculeState) entry.b).kind) {
                    case 1:
                    case 2:
                    case 3: {
                        StatefulImageButton button = (StatefulImageButton) actor;
                        button.showStateActors(((MoleculeState) entry.b).hasSelection());
                        break;
                    }
                    case 4: {
                        com.badlogic.gdx.scenes.scene2d.g fuse = (com.badlogic.gdx.scenes.scene2d.g) actor;
                        ArrayMap<String, Integer> buttons = ((MoleculeState) entry.b).getNameMap();
                        for (int i = 0; i < buttons.size; i++) {
                            StatefulImageButton button = (StatefulImageButton) fuse.o(buttons.keys[i]);
                            button.showStateActors(((MoleculeState) entry.b)
                                    .isSelected(buttons.values[i].intValue()));
                        }
                    }
                }
            }
        }
    }
}
