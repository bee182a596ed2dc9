package com.telrilin.projectx.gen.overlay;

import java.util.List;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.r;
import com.telrilin.projectx.api.PopupManager;

public class LookupList extends r {

    public final <T extends b & Consumer<V>, V>
    T[] findItems(Class<T> view, String pathToPattern, String viewName, List<V> items) {
        PopupManager popupManager = AppCore.getService(PopupManager.class);
        return a(view, popupManager.loadResource(pathToPattern, viewName), items);
    }
}
