package com.telrilin.projectx.screen.components;

import com.badlogic.gdx.graphics.g2d.a;

/** Optional external renderer of the content */
public interface MaskRenderer {
    /**
     * Called by ClippedByImageGroup before each drawing pass; drawContent then draws the content
     * for that pass.
     */
    void setDrawMode(ClippedByImageGroup.DrawMode mode);
    void drawContent(a batch, float alpha);
}
