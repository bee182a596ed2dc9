/*
 * Keeps a list of AbstractStorable objects and saves changed ones from the frame loop. Each render
 * scans for any dirty item and, on finding one, posts updateTask to AppCore; that task calls
 * saveIfDirty on every item. create must run before register, attach or unregister, since it
 * builds the items array. It also installs the serializer factory that dispose removes again.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.app.Renderable;
import cm.common.serial.AbstractStorable;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;

public class ObjectRegistry extends NoopAppListener implements Renderable {
    public Array<AbstractStorable> items;
    private boolean updatesPaused;

    public final <T extends AbstractStorable> T register (T storable) {
        return attach(storable);
    }

    public final <T extends AbstractStorable> T attach (T storable) {
        // The duplicate check runs only when assertions are enabled.
        assert !items.a(storable, true) : "already contains specified storage";
        storable.dispose();
        items.a(storable);
        return storable;
    }

    public final void unregister (AbstractStorable storable) {
        assert items.a(storable, true);
        items.c(storable, true);
    }

    @Override
    public final void create() {
        super.create();
        // The factory calls AppContext.instance.logger.create() on each get, so it reads the
        // context at call time rather than at create.
        AbstractStorable.setSerializerFactory(new Callbacks.Supplier() {
            @Override public final Object get() { return AppContext.instance.logger.create(); }
        });
        items = new Array<>(AbstractStorable.class);
    }

    @Override
    public final void dispose() {
        super.dispose();
        AbstractStorable.setSerializerFactory(null);
        // Both calls reset static state on AbstractStorable rather than anything held by this
        // registry.
        AbstractStorable.clearTracker();
    }

    Runnable updateTask = new Runnable() {
        @Override
        public final void run() {
            if (items != null) {
                final int size = items.size;
                // Calls saveIfDirty on every non-null item, not only the first dirty one that
                // render found.
                for (int i = 0; i < size; i++) {
                    AbstractStorable it = items.items[i];
                    if (it != null) it.saveIfDirty();
                }
            }
        }
    };

    @Override
    public final void render (float delta) {
        if (!updatesPaused) {
            boolean dirty = false;
            if (items != null) {
                final int size = items.size;
                for (int i = 0; i < size; i++) {
                    AbstractStorable it = items.items[i];
                    // The scan stops at the first dirty item, so at most one task is posted per
                    // frame however many items changed.
                    if (it == null || !it.isDirty()) continue;
                    dirty = true;
                    break;
                }
            }
            if (dirty) AppCore.post(updateTask);
        }
    }
}
