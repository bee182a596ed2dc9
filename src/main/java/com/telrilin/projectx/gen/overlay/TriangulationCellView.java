/*
 * Draws one triangulation cell. setModel turns a TriangulationCellType into which named child is
 * shown, whether setDisabled ends true or false, and the image, rotation and actions of arrowIcon.
 * Arrow types first show "error" and then switch to the arrow through a Runnable guarded by
 * modelGeneration. setCellType and set both route to setModel, while setIndex and accept write
 * o_2, and accept also passes its text to debugLabel.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.builder.TextSink;
import cm.common.util.array.IndexListener;
import cm.common.util.functional.Setter;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.minigames.TriangulationApi;
import com.telrilin.projectx.gen.Font;

public class TriangulationCellView extends SelectableGroup<TriangulationApi.TriangulationCellType> implements TextSink, IndexListener, Setter<TriangulationApi.TriangulationCellType> {
    /**
     * Field initializers run in declaration order, so background exists before overlay and
     * arrowIcon align to it; declaring it below them would pass null to alignRelative.
     */
    com.badlogic.gdx.scenes.scene2d.ui.d background = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d()).changeAt(0, 0).setDebug(false).name("cellBG").build();
    com.badlogic.gdx.scenes.scene2d.ui.e overlay = ActorBuilders.emptyImage(this).alignRelative(background, CreateHelper.Align.CENTER).build();
    com.badlogic.gdx.scenes.scene2d.ui.e arrowIcon = ActorBuilders.emptyImage(this).alignRelative(background, CreateHelper.Align.CENTER).build();
    /**
     * The debug flag is read from the "debugTriang" property each time a cell is constructed.
     */
    com.badlogic.gdx.scenes.scene2d.ui.f debugLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xs).createLabel(com.badlogic.gdx.scenes.scene2d.ui.f.e).setDebug(GdxProperties.getBoolean("debugTriang")).alignTo(background, CreateHelper.Align.TOP_LEFT, 10, -10).build();
    private int cellIndex;
    /**
     * Incremented by every setModel call; the Runnable compares its captured copy against this
     * field.
     */
    private int modelGeneration;

    {
        a(ActorPropertyChange.c(background));
        a(ActorPropertyChange.a((com.badlogic.gdx.scenes.scene2d.b) background));
    }

    @Override
    public final void setup() {
        super.setup();
        ArrayOps.clearAll(new com.badlogic.gdx.utils.a_2[]{checkedActors, normalActors, pressedActors, disabledActors});
        setChildVisible("disabled", false);
        overlay.e(Integer.MAX_VALUE);
        arrowIcon.e(Integer.MAX_VALUE);
    }

    @Override
    public final void setModel(TriangulationApi.TriangulationCellType type) {
        super.setModel(type);
        // The new generation is captured for the Runnable below. For example, Arrow_Up takes 3,
        // then a setModel(Normal) before the Runnable runs makes it 4, and the stale Runnable
        // returns without touching the cell.
        final int generation = ++modelGeneration;
        // Every call first hides all named children and calls setDisabled(true). Among the listed
        // cases only Disabled reverses this with setDisabled(false), and unlisted types keep the
        // cleared state.
        setChildrenVisible(false, getChildNames());
        setDisabled(true);

        arrowIcon.b(true);
        arrowIcon.b(type.image);
        arrowIcon.i(type.rotation);
        com.badlogic.gdx.scenes.scene2d.m.f(arrowIcon);
        switch (type) {
            case Station_DEBUG:
                setChildVisible("error", true);
                arrowIcon.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.5F, 0.5F, 0.3F, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.2F, 1.2F, 0.3F, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null)));
                break;
            case Station:
                setChildVisible("found", true);
                arrowIcon.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.5F, 0.5F, 0.3F, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.2F, 1.2F, 0.3F, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null)));
                break;
            case Arrow_Up:
            case Arrow_Down:
            case Arrow_Right:
            case Arrow_Left:
                setChildVisible("error", true);
                // The arrow stays hidden while "error" shows; the Runnable later hides "error",
                // shows the arrow with its own action pair and then shows "disabled".
                arrowIcon.b(false);
                a(com.badlogic.gdx.scenes.scene2d.a.a.a(0.5F, new Runnable() {
                    @Override
                    public void run() {
                        if (generation != modelGeneration) {
                            return;
                        }
                        setChildVisible("error", false);
                        arrowIcon.b(true);
                        arrowIcon.a(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1.5F, 1.5F, 0.0001F, null),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null)));
                        setChildVisible("disabled", true);
                    }
                }));
                break;
            case Normal:
                setChildVisible("normal", true);
                break;
            case Disabled:
                setChildVisible("disabled", true);
                setDisabled(false);
                break;
            default:
        }
        com.badlogic.gdx.scenes.scene2d.m.f(arrowIcon);
    }

    public final void setCellType(TriangulationApi.TriangulationCellType type) { setModel(type); }

    /** The form the screen resets and re-marks the cells in (LangHelper.pushToEach, pushToAll). */
    @Override
    public final void set(TriangulationApi.TriangulationCellType type) { setModel(type); }

    /* (non-Javadoc)
     * @see cm.common.util.array.IndexListener#setIndex(int)
     */
    @Override
    public final void setIndex(int index) {
        this.cellIndex = index;
        // Index 7 gives "cell_7"; a later accept overwrites o_2, so whichever of the two runs last
        // decides its value.
        o_2 = "cell_" + index;
    }

    /* (non-Javadoc)
     * @see cm.common.gdx.builder.TextSink#accept(java.lang.CharSequence)
     */
    @Override
    public final void accept(CharSequence string) {
        // A null CharSequence makes o_2 the string "null" instead of throwing.
        o_2 = String.valueOf(string);
        debugLabel.a(string);
    }
}
