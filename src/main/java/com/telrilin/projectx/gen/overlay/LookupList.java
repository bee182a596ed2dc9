package com.telrilin.projectx.gen.overlay;

import java.util.ArrayList;
import java.util.List;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.Resource2;
import cm.common.util.functional.Consumer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.g;
import com.telrilin.projectx.api.PopupManager;

/**
 * The scrolling list of the scenes (a pager, ui.m): the plain names the screens call it by. With
 * clipEnabled it takes touches only within its own bounds, as it shows only what lies in them.
 */
public class LookupList extends com.badlogic.gdx.scenes.scene2d.ui.m<b> implements Resource2 {
    public boolean clipEnabled = true;
    private float padTop, lastScroll = Float.NaN;
    private b footer;
    private Runnable scrollListener;

    public final <T extends b & Consumer<V>, V>
    T[] findItems(Class<T> view, String pathToPattern, String viewName, List<V> items) {
        PopupManager popupManager = AppCore.getService(PopupManager.class);
        return a(view, popupManager.loadResource(pathToPattern, viewName), items);
    }

    public final <T extends b & Consumer<V>, V> T[] setItems(Class<T> type, Callbacks.Supplier<T> supplier, List<V> models) { return a(type, supplier, models); }

    public final void setItems(b... items) { a(items); }

    public final void setSlots(b... slots) { a(slots); }

    public final void setItemViews(b... views) { a(views); }

    public final void addItem(b item) { h(item); }

    @Override
    public void addActor(Actor actor) { h((b) actor); }

    public final void insertAt(int index, b item) {
        a.b(index, item);
        ((com.badlogic.gdx.scenes.scene2d.g) c.a_6).a(item);
        g();
    }

    /** The last item, kept after the others; a new footer takes the old one's place. */
    public final void setFooter(b item) {
        if (footer != null && a.c(footer, true)) footer.i();
        h(footer = item);
    }

    public final void clearItems() { b(); }

    public final void clear() { b(); }

    public final List<b> getChildren() {
        List<b> items = new ArrayList<b>(a.b);
        for (b item : a) items.add(item);
        return items;
    }

    public final LookupList getItems() { return this; }

    public final LookupList getContainer() { return this; }

    public final void refresh() { g(); }

    public final void setAlign(CreateHelper.CAlign align) { a(align); }

    public final void setAlignment(CreateHelper.CAlign align) { a(align); }

    public final void setSpacing(int spacing) { b(spacing); }

    /** Items start this far below the top (a negative pad lifts them). */
    public final void setPadTop(int pad) {
        padTop = pad;
        g();
    }

    @Override
    public void g() {
        super.g();
        if (!c.ak && padTop != 0) for (b item : a) item.d(item.getY() - padTop);
    }

    public final void setHorizontal(boolean horizontal) {
        c.ak = horizontal;
        g();
    }

    public final void setEnabled(boolean enabled) { a(enabled); }

    public final void setTouchEnabled(boolean enabled) { a(enabled); }

    public final void setClip(boolean clip) { clipEnabled = clip; }

    /** The scroll pane, which a scroll bar widget takes as its model. */
    public final g getGroup() { return c; }

    public final g getScrollBar() { return c; }

    public final g getScrollPosition() { return c; }

    /** As the case report's wheel: scrolling down (a positive amount) pages back, as d(); up pages on. */
    public final void scrollDown() { d(); }

    public final void scrollUp() { c(); }

    /** The arrows page it one item on or back. */
    @Override
    public final void next() { c(); }

    @Override
    public final void previous() { d(); }

    /** As a Resource2 (the case report's arrows and blur, utils.e's wheel): close pages on, dispose back. */
    @Override
    public final void close() { c(); }

    @Override
    public final void dispose() { d(); }

    public final void scrollTo(int index) { a(index); }

    /** Scrolls the pane by that length along its axis (kept within the list). */
    public final void setScrollPosition(float position) {
        if (c.ak) c.G = position; else c.L = position;
        c.A();
    }

    /** The index of the last item whose start is scrolled to or past. */
    public final int getScrollY() {
        int index = 0;
        for (int i = 0; i < a.b; i++) {
            b item = a.a(i);
            float start = c.ak ? item.getX() : c.a_6.getHeight() - item.getY() - item.getHeight();
            if (start <= (c.ak ? c.G : c.L) + 0.5f) index = i;
        }
        return index;
    }

    /** Run after each frame in which the list scrolled. */
    public final void setScrollListener(Runnable listener) { scrollListener = listener; }

    /**
     * Arrows not yet shown anywhere join the list, the second at its far end; as the popups wire
     * theirs, the first pages it on and the second back.
     */
    public final void setArrows(b first, b second) {
        if (first.k_2 == null) {
            super.a((Actor) first);
            first.a(com.badlogic.gdx.scenes.scene2d.utils.e.a((com.badlogic.gdx.scenes.scene2d.ui.m<?>) this));
        }
        if (second.k_2 == null) {
            super.a((Actor) second);
            second.a(com.badlogic.gdx.scenes.scene2d.utils.e.b(this));
            second.a(c.ak ? getWidth() - second.getWidth() : 0, c.ak ? 0 : getHeight() - second.getHeight());
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        float scroll = c.ak ? c.G : c.L;
        if (scroll != lastScroll) {
            lastScroll = scroll;
            if (scrollListener != null) scrollListener.run();
        }
    }

    @Override
    public b a(float x, float y, boolean touchable) {
        if (clipEnabled && touchable && (x < 0 || y < 0 || x >= getWidth() || y >= getHeight())) return null;
        return super.a(x, y, touchable);
    }
}
