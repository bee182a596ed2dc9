/*
 * Runs a wire-connection mini game. accept resolves the ConnectionWiresActivity for the given
 * context, or uses a built-in test pair when passed null. It loads the scene with a
 * ScopeSceneFactory built on scopeMap and opens one wire group per kind-1 item, keyed by its id.
 * checkWires follows each group through colliding items and ends the game when every group's chain
 * stops at a kind-2 item. accept and dispose both check that they run on the main thread.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.GdxPlatform;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.minigames.scope.MoleculeState;
import com.telrilin.projectx.api.minigames.scope.SingleMoleculeState;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.protocol.activity.ConnectionWiresActivity;
import com.telrilin.projectx.protocol.activity.ConnectionWiresContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.scene.view.ScopeSceneFactory;
import cm.common.util.Disposable;
import cm.common.util.functional.Holder;
import cm.common.util.misc.CommonUtils;

import java.util.Iterator;

public class WiresApi extends MiniGameApi implements Holder, Disposable {
    public ConnectionWiresContext definition;
    public ConnectionWiresActivity wires;

    public v<String, MoleculeState> scopeMap = new v<>();
    ScopeSceneFactory scopeListener = new ScopeSceneFactory(scopeMap);

    public ArrayMap<Integer, a_2> wireGroups = new ArrayMap<>(Integer.class, a_2.class, false, 3);

    public WiresApi() {
        speed = 2.00f;
    }

    @Override
    public final void accept(Object data) {
        definition = (ConnectionWiresContext) data;
        if (definition != null) {
            // The result is cast, so activityId must name a ConnectionWiresActivity.
            wires = (ConnectionWiresActivity) chapterApi.findEntityById(definition.activityId);
        } else {
            definition = new ConnectionWiresContext("testConnectionWires", "wiresId");
            wires = new ConnectionWiresActivity("wiresId", "ch3.minigame.connection_wires");
        }

        // Unlike the autopsy game there is no fallback scene, so resourceId must be set.
        SceneLoader.loadScene(wires.resourceId, scopeListener);

        GdxPlatform.checkMainThread();

        final short[] DEFAULT_COLORS = {90, 180, 270};

        // kind 1 starts a wire group (IN), kind 2 ends one (OUT)
        for (Iterator it = scopeMap.c(); it.hasNext(); ) {
            MoleculeState mol = (MoleculeState) ((v.b) it.next()).b;
            if (mol.kind == 1) {
                a_2 wire = ab.b(a_2.class);
                wire.a(mol);
                // Each kind-1 item must be a SingleMoleculeState, because its id becomes the group
                // key.
                wireGroups.put(((SingleMoleculeState) mol).id, wire);
            } else if (mol.kind != 1 && mol.kind != 2) {
                mol.update((float) CommonUtils.randomShort(DEFAULT_COLORS));
            }
        }

        // consistency checks, run only with assertions enabled
        boolean checksEnabled = false;
        // The assignment sits inside assert, so it runs and sets the flag only when the JVM has
        // assertions enabled.
        assert checksEnabled = true;
        if (checksEnabled) {
            int al = 0;

            final int n = wireGroups.size;
            for (int i = 0; i < n; ++i) {
                SingleMoleculeState fieldInMol = (SingleMoleculeState) wireGroups.values[i].c();
                assert fieldInMol.kind == 1 : "invalid first item type: " + (int) fieldInMol.kind;

                for (int j = 0; j < n; ++j) {
                    SingleMoleculeState it = (SingleMoleculeState) wireGroups.values[j].c();
                    // Every group's starting id must differ from the starting ids of all other
                    // groups.
                    assert j == i || it.id != fieldInMol.id : "dublicate IN group id: " + it.id;
                }

                for (Iterator it = scopeMap.c(); it.hasNext(); ) {
                    v.b entry = (v.b) it.next();
                    if (((MoleculeState) entry.b).kind == 2
                            && ((SingleMoleculeState) entry.b).id == fieldInMol.id) {
                        ++al;
                    }
                }
            }

            // al counts the kind-2 items whose id matches each group's starting id. Three groups
            // with one matching item each give 3, which must equal the group count.
            assert al == wireGroups.size : "invalid data";
        }

        checkWires();
    }

    public final void checkWires() {
        boolean finished = true;

        int i = 0;
        // i advances only after a group stops growing, so each group is searched again until no
        // more items attach to it.
        while (i < wireGroups.size) {
            final int grp = wireGroups.keys[i];
            a_2 groupWires = wireGroups.values[i];

            // extend the chain while some free item connects to its last item
            while (true) {
                final int len = groupWires.b;
                MoleculeState mstate = (MoleculeState) groupWires.b();
                assert mstate.isSelected(grp) : "invalide wire state: " + mstate.isSelected(grp);

                for (Iterator it = scopeMap.c(); it.hasNext(); ) {
                    MoleculeState scopeMstate = (MoleculeState) ((v.b) it.next()).b;

                    // An item joins only if it is not yet selected for this group and collides
                    // with the chain's current end.
                    if (mstate != scopeMstate && !scopeMstate.isSelected(grp) && scopeMstate.collide(grp, mstate)) {
                        scopeMstate.setSelected(grp, true);
                        groupWires.a(scopeMstate);
                        // Stopping at the first hit lets the next pass search from the newly
                        // attached item.
                        break;
                    }
                }

                // The length did not change, so nothing attached in this pass and the chain is
                // final.
                if (groupWires.b == len) {
                    // the group is complete only when its chain ends at an OUT item
                    finished &= (((MoleculeState) groupWires.b()).kind == 2);
                    i++;
                    break;
                }
            }
        }

        // A single group that ends anywhere other than a kind-2 item keeps the game running. With
        // no groups at all, finished stays true and the game ends at once.
        if (finished) {
            endGame();
        }
    }

    @Override
    public final Object getKey() {
        return definition;
    }

    @Override
    public final String getId() {
        return definition.id;
    }

    @Override
    public final GateType getType() {
        return GateType.CONNECTION_WIRES;
    }

    @Override
    public final void dispose() {
        GdxPlatform.checkMainThread();

        // Each group obtained through ab.b in accept goes to g.d() and then ab.a(g); only after
        // that are wireGroups and scopeMap cleared.
        for (int i = wireGroups.size - 1; i >= 0; --i) {
            a_2 g = wireGroups.values[i];
            g.d();
            ab.a(g);
        }
        wireGroups.clear();
        scopeMap.a();
    }
}
