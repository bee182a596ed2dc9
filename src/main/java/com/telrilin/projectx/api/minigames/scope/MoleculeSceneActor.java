/*
 * Draws a molecule scene item as an outer frame tinted by the item's molecule type, an inner
 * frame, an image label and two glow layers. The touch listener keeps the item's touched flag in
 * step with the press. On press it links the item to each active item in the api. On release it
 * reports an unlink for each one. a(SceneItem) binds the item and sizes the frames. The per-frame
 * a(float) and r() then read and write that item, so an item must be bound before the actor acts.
 * Selection is stored here and passed on to the glows.
 */
package com.telrilin.projectx.api.minigames.scope;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.util.Selectable;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.events.ActorMoveEventListener;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.utils.ah;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.scene.widgets.LabelGlow;

/** Visualizes a molecule scene item. */
public class MoleculeSceneActor extends SceneItemActor implements ImageSetter, Selectable {
    d outerFrame;
    d innerFrame;
    public e label;
    private LabelGlow leftGlow;
    private LabelGlow rightGlow;
    /**
     * Used by the constructor loop, setImage and setSelected, so both glows get the same scale,
     * offset and selection treatment.
     */
    LabelGlow[] glows;
    private boolean selected;

    public MoleculeSceneActor() {
        outerFrame = ActorBuilders.ofIn(this, new d()).setDebug(false).build();
        // innerFrame is aligned to outerFrame's center, so outerFrame must exist first; the
        // placement is applied again in a(SceneItem) once real sizes are known.
        innerFrame = ActorBuilders.ofIn(this, new d()).alignRelative(outerFrame, CreateHelper.Align.CENTER).build();

        label = ActorBuilders.emptyImage(this).tint().build();

        leftGlow = new LabelGlow();
        rightGlow = new LabelGlow();
        glows = new LabelGlow[]{leftGlow, rightGlow};

        a(new ActorMoveEventListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Linking runs only when the base listener accepts the press, and its result is
                // returned unchanged.
                final boolean touched = super.a(event, x, y, pointer, button);
                if (touched) {
                    final ChemicalAnalysisApi api = MoleculeSceneActor.this.api;
                    final SceneItem item = MoleculeSceneActor.this.p_();
                    System.out.println(">>> on touch" + item);
                    // Read back every frame by a(float), which passes it to innerFrame.
                    item.touched = true;

                    // linking
                    ah<SceneItem> list = api.activeItems;
                    Object[] tmp = list.h();
                    // The size is read once before the loop; each active item, this one included
                    // if it is in the list, triggers onLink(item, other) on this item's listeners
                    // only.
                    for (int i = 0, size = list.b; i < size; i++) {
                        item.linkTo((SceneItem) tmp[i]);
                    }
                    list.i();
                }
                return touched;
            }

            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                // Unlike the press handler, this runs whether or not the press was accepted,
                // clearing touched and reporting an unlink for every active item.
                super.b(event, x, y, pointer, button);
                final ChemicalAnalysisApi api = MoleculeSceneActor.this.api;
                final SceneItem item = MoleculeSceneActor.this.p_();
                item.touched = false;

                // unlinking
                ah<SceneItem> list = api.activeItems;
                Object[] tmp = list.h();
                for (int i = 0, size = list.b; i < size; i++) {
                    SceneItem other = (SceneItem) tmp[i];
                    ah<SceneItemListener> listeners = item.listeners;
                    Object[] listenerTmp = listeners.h();
                    // Each listener hears onUnlink once per active item, e.g. 3 active items and 2
                    // listeners give 6 calls.
                    for (int n = 0, count = listeners.b; n < count; n++) {
                        ((SceneItemListener) listenerTmp[n]).onUnlink(item, other);
                    }
                    listeners.i();
                }
                list.i();
            }
        });
        // Glows start at scale 1.4 with enabled cleared; setSelected later hands the selection
        // value to them.
        for (LabelGlow glow : glows) {
            glow.setScale(1.4f);
            glow.enabled = false;
            glow.b(false);
            glow.a(Color.WHITE);
        }
    }

    @Override
    public final void a(SceneItem model) {
        super.a(model);
        // The outer frame takes the item's rect size and the inner frame a fixed 5 by 5;
        // placements are applied only after both, so the centered inner frame is placed against
        // the new outer size.
        m.a((com.badlogic.gdx.scenes.scene2d.b) outerFrame, model.model.getWidth(), model.model.getHeight());
        m.a((com.badlogic.gdx.scenes.scene2d.b) innerFrame, 5, 5);
        ActorBuilders.applyPlacements((com.badlogic.gdx.scenes.scene2d.g) this);
        ColorUtils.applyColor(outerFrame, model.moleculeType.color);
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // The bound item is dereferenced without a null check, so it must be set before the first
        // frame; this is where the listener's touched flag reaches innerFrame.
        innerFrame.b(d_4.touched);
    }

    @Override
    protected final void r() {
        super.r();
        // Writes the actor position into the bound item's rect, which also needs a bound item.
        d_4.model.setPosition(r_2, s_2);
    }

    @Override
    public final void setImage(String imageName) {
        label.b(imageName);

        LangHelper.sendToAll(label, glows);

        for (LabelGlow glow : glows) {
            LabelGlow layer = glow;
            // Each glow is shifted by minus a fifth of the label's t and u_2, e.g. t 100 and u_2
            // 50 give (-20, -10); each glow gets its own Vector2.
            layer.offset = new Vector2(-label.t * 0.2f, -label.u_2 * 0.2f);
        }
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public final void setSelected(boolean value) {
        this.selected = value;
        // The flag is stored before the change is fired, so anything reacting to the Selection
        // change sees the new value through isSelected.
        m.c(value, glows);
        ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Selection, null, E);
    }
}
