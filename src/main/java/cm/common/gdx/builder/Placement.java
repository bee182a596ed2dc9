/*
 * Records how an actor was placed so ActorBuilders can redo the fit and alignment later. The actor
 * field is the alignment target, not the actor that was placed.
 */
package cm.common.gdx.builder;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;

public final class Placement {
    CreateHelper.Align align;
    float offsetY;
    float offsetX;
    b actor;
    /**
     * When true, applyPlacements fits the placed actor to its k_2 again before aligning it.
     */
    boolean fitToContent;

    public Placement(b actor, CreateHelper.Align align, float offsetX, float offsetY, boolean fitToContent) {
        this.actor = actor;
        this.align = align;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.fitToContent = fitToContent;
    }
}
