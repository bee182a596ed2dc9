package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.model.geometry.Resizable;

/** Actor bound to a scene item; registered with the api while it has a parent. */
public class SceneItemActor extends p<SceneItem> implements Resizable {
    protected ChemicalAnalysisApi api;

    public SceneItemActor() {
        api = AppCore.getService(ChemicalAnalysisApi.class);
    }

    @Override public void setScale(float amount) { h(amount); }

    /** Stands where its item is (the game moves the items; a moved actor moves its item through r()). */
    @Override
    public void a(float delta) {
        super.a(delta);
        if (d_4 != null) a(d_4.model.getX(), d_4.model.getY());
    }

    @Override
    protected final void a(g parent) {
        // Read before super.a(parent) so the old value can be compared with the new one. Going
        // from null to non-null adds the actor to api.scopeList, and going from non-null to null
        // removes it. A direct move between two non-null values changes nothing.
        g current = k_2;
        if ((current != null) && (parent == null)) {
            ArrayOps.isUniqueByComparator(api.scopeList);
            api.scopeList.c(this, false);
        }
        if ((current == null) && (parent != null)) {
            api.scopeList.a(this);
            ArrayOps.isUniqueByComparator(api.scopeList);
        }
        super.a(parent);
    }

    @Override
    public final Object getValue() {
        return d_4;
    }

    public void a(SceneItem model) {
        super.a(model);
    }
}
