package com.telrilin.projectx.screen.impl;

import cm.common.gdx.api.input.InputDispatcher;
import cm.common.gdx.app.AppCore;
import cm.common.util.Renderable;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.Holder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.components.Completable;

/**
 * Base for chapter screens holding data of type T and passing it to a controller M.
 */
public abstract class AbstractChapterScreen<T, M extends Consumer<T>> extends BaseScreen implements Holder<T> {
    protected final ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
    protected boolean singleTouch;

    protected T data;

    public AbstractChapterScreen() {
        ready = true;
        disabled = true;
    }

    @Override
    public void registerNotices() {
        super.registerNotices();
        stage.j();
        // Sets single touch to the opposite of singleTouch while shown; unregisterNotices sets it
        // back to true.
        AppCore.getService(InputDispatcher.class).setSingleTouch(!singleTouch);
        M controller = getController();
        // Existing data is kept; only null data is reloaded from "context_id", while onDispose
        // always reloads it.
        if (data == null) {
            accept((T) params.get("context_id"));
        }
        if (controller instanceof Completable) {
            ((Completable) controller).complete();
        }
    }

    @Override
    public void onDispose() {
        stage.j();
        M controller = getController();
        accept((T) params.get("context_id"));
        if (controller instanceof Completable) {
            ((Completable) controller).complete();
        }
    }

    @Override
    public void unregisterNotices() {
        // Resettable actors in the whole tree are cleared first, then Renderable data is rendered,
        // then data is dropped, so getKey and getTitle see null afterwards.
        super.unregisterNotices();
        AppCore.getService(InputDispatcher.class).setSingleTouch(true);
        releaseRecursively(stage);
        if (data instanceof Renderable) {
            ((Renderable) data).render();
        }
        data = null;
    }

    /**
     * Depth first, with each parent cleared before its children.
     */
    private void releaseRecursively(final Actor actor) {
        if (actor instanceof Resettable) {
            ((Resettable) actor).render();
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).children) {
                releaseRecursively(child);
            }
        }
    }

    @Override
    public void accept(final T data) {
        this.data = data;
        // The controller receives the data before the refresh, and only direct children of
        // the stage group are refreshed, unlike the full-tree clear. A screen that is its own
        // controller takes the data here, in this accept or its override.
        if (getController() != this) getController().accept(data);
        Array<Actor> children = stage.children;
        for (int i = 0, size = children.size; i < size; i++) {
            Actor actor = children.get(i);
            if (actor instanceof Resettable) {
                ((Resettable) actor).clearState();
            }
        }
    }

    @Override
    public final T getKey() {
        return data;
    }

    public static void finishActivity() {
        AppCore.getService(ChapterApi2.class).finishActivity();
    }

    protected abstract M getController();

    @Override
    public final String getTitle() {
        return ProtocolFieldExtractor.getPrimaryText(data);
    }
}
