/*
 * Keeps an axis-aligned rectangle as a float position plus integer width and height, scales it by
 * the screen's scaleX and scaleY, and tests two rectangles for overlap. Negative sizes are turned
 * positive by shifting the position, in the constructor and again in the x, y, width and height
 * getters, so a direct field write is corrected on the next such read. overlaps is built from
 * segmentsIntersect and containsPoint.
 */
package com.telrilin.projectx.model.geometry;

import cm.common.gdx.api.screen.ScreenSize;

import com.badlogic.gdx.math.Vector2;

/** scale this rect by devices ratio */
public final class ScaledRect {
    public int height;
    /**
     * Final reference; scaleToScreen and setPosition change its components in place.
     */
    public final Vector2 position;
    public int width;

    public ScaledRect() {
        this(0.0F, 0.0F, 0, 0);
    }

    public ScaledRect(float x, float y, int width, int height) {
        position = new Vector2();
        position.x = x;
        position.y = y;
        this.width = width;
        this.height = height;
        fixNegativeSize();
    }

    /**
     * Flips a negative size and moves the origin back by it so the same area is covered: y 10 with
     * height -4 becomes y 6, height 4, spanning 6 to 10. Returns whether anything changed.
     */
    private boolean fixNegativeSize() {
        boolean negative = false;
        if (height < 0) {
            height = -height;
            position.y -= height;
            negative = true;
        }
        if (width < 0) {
            width = -width;
            position.x -= width;
            negative = true;
        }
        return negative;
    }

    public final float getX() {
        fixNegativeSize();
        return position.x;
    }

    public final void setX(float xx) {
        position.x = xx;
    }

    public final float getY() {
        fixNegativeSize();
        return position.y;
    }

    public final void setY(float yy) {
        position.y = yy;
    }

    public final int getWidth() {
        fixNegativeSize();
        return width;
    }

    public final int getHeight() {
        fixNegativeSize();
        return height;
    }

    /**
     * Reads the raw fields without normalizing, like getRight, so a negative size set directly is
     * not corrected here.
     */
    public final float getTop() {
        return position.y + height;
    }

    public final float getRight() {
        return position.x + width;
    }

    /**
     * Scales position and size in place; the compound assignments cast back to int, so with scaleX
     * 1.5 a width of 7 becomes 10.
     */
    public final ScaledRect scaleToScreen() {
        position.scl(ScreenSize.scaleX, ScreenSize.scaleY);
        width *= ScreenSize.scaleX;
        height *= ScreenSize.scaleY;
        return this;
    }

    /**
     * Replaces the size instead of multiplying it; the int casts drop any fraction.
     */
    public final void setScaledSize(float width, float height) {
        width *= ScreenSize.scaleX;
        height *= ScreenSize.scaleY;
        this.width = (int) width;
        this.height = (int) height;
    }

    public final void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
    }

    @Override
    public final String toString() {
        return "Rect [x=" + position.x + ", y=" + position.y + ", width=" + width + ", height=" + height + "]";
    }

    /**
     * Tests rect1's bottom and top edges against rect2's left and right edges, then each of rect1's
     * corners inside rect2.
     */
    public static boolean overlaps(ScaledRect rect1, ScaledRect rect2) {
        return segmentsIntersect(rect1.getX(), rect1.getY(), rect1.getRight(), rect1.getY(), rect2.getX(), rect2.getY(), rect2.getX(), rect2.getTop())

                || segmentsIntersect(rect1.getX(), rect1.getY(), rect1.getRight(), rect1.getY(), rect2.getRight(), rect2.getY(), rect2.getRight(), rect2.getTop())

                || segmentsIntersect(rect1.getX(), rect1.getTop(), rect1.getRight(), rect1.getTop(), rect2.getX(), rect2.getY(), rect2.getX(), rect2.getTop())

                || segmentsIntersect(rect1.getX(), rect1.getTop(), rect1.getRight(), rect1.getTop(), rect2.getRight(), rect2.getY(), rect2.getRight(), rect2.getTop())

                || containsPoint(rect1.getX(), rect1.getY(), rect2)

                || containsPoint(rect1.getRight(), rect1.getY(), rect2)

                || containsPoint(rect1.getRight(), rect1.getTop(), rect2)

                || containsPoint(rect1.getX(), rect1.getTop(), rect2);
    }

    private static boolean containsPoint(float x, float y, ScaledRect rect) {
        // Edges count as inside, so a corner lying on rect's border is contained.
        return x >= rect.getX() && x <= rect.getWidth() + rect.getX() && y >= rect.getY() && y <= rect.getHeight() + rect.getY();
    }

    /** Checks if segments intersect */
    private static boolean segmentsIntersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        float bax = x2 - x1;
        float bay = y2 - y1;
        float dcx = x4 - x3;
        float dcy = y4 - y3;
        // s is the position along segment 3-4 and t along segment 1-2, each 0 at the start and 1
        // at the end. Example: (0,0)-(2,0) against (1,-1)-(1,1) gives denominator 4 and s = t =
        // 0.5. Parallel segments give a zero denominator, and the resulting NaN or infinity fails
        // the range test.
        float s = (-bay * (x1 - x3) + bax * (y1 - y3)) / (-dcx * bay + bax * dcy);
        float t = (dcx * (y1 - y3) - dcy * (x1 - x3)) / (-dcx * bay + bax * dcy);
        return s >= 0.f && s <= 1.f && t >= 0.f && t <= 1.f;
    }
}
