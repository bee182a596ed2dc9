// Stand-in for the scene graph's layout helper (plain CreateHelper): places an actor against a
// target actor by an Align (inside the target at a side, corner or centre; outside it next to a
// side; or centred on its top border), in the actor's parent's coordinates and by the actor's
// scaled size. The sentinel a, or a null target, means the actor's parent.
// a(actor, target, align[, offsetX, offsetY]) aligns, a(actor, x, y, align) puts the actor's align
// point at x, y, b(children)/c(children) the width/height that the children span from 0,
// c(parent, actor) sizes the actor to its parent, a(x, y, width, height, actors) sets each one's
// bounds; b(target, actor) centres the actor on the target, b(actor, target, align, dx, dy) aligns
// it and keeps it inside its parent, b(x, actors) centres them on x, b(space, actors) the width of
// a row, b(actors) the height of a stack, a(x, space, actors) lays a row out, b(centreX, y, gap,
// height, actors) a column, d(bounds, actor) scales the actor to fit the bounds; a(int y, actor) /
// a(float x, actor) centre it on y / x, a(dx, list) moves them, a(spacings, actors) lays a row out and
// gives its width, a(actors) the tallest height, a(actor, target) puts it where the target is on the
// stage, a(width, cellHeight, columns, rowGap, gap, align, items) builds a grid group of them,
// a(width, height, cols, rows, cells) one group per row of cells, c(actors) the visible ones.
// CAlign's k is the content alignment bits (1 centre, 2 top, 4 bottom, 8 left, 16 right).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;

public class CreateHelper {
	public enum Align {
		BORDER_CENTER_TOP(.5f, -.5f, 1, -.5f), BOTTOM_LEFT(0, 0, 0, 0), BOTTOM_RIGHT(1, -1, 0, 0), CENTER(.5f, -.5f, .5f, -.5f),
		CENTER_BOTTOM(.5f, -.5f, 0, 0), CENTER_LEFT(0, 0, .5f, -.5f), CENTER_RIGHT(1, -1, .5f, -.5f), CENTER_TOP(.5f, -.5f, 1, -1),
		OUTSIDE_CENTER_BOTTOM(.5f, -.5f, 0, -1), OUTSIDE_CENTER_LEFT(0, -1, .5f, -.5f), OUTSIDE_CENTER_RIGHT(1, 0, .5f, -.5f),
		OUTSIDE_CENTER_TOP(.5f, -.5f, 1, 0), OUTSIDE_RIGHT_BOTTOM(1, 0, 0, 0), OUTSIDE_RIGHT_TOP(1, 0, 1, -1),
		TOP_LEFT(0, 0, 1, -1), TOP_RIGHT(1, -1, 1, -1);

		/** x = target x + target width * px + actor width * qx, and the same for y. */
		final float px, qx, py, qy;

		Align(float px, float qx, float py, float qy) {
			this.px = px;
			this.qx = qx;
			this.py = py;
			this.qy = qy;
		}
	}

	public enum CAlign {
		CENTER(1), LEFT(8), TOP(2), TOP_LEFT(10);

		public final int k;

		CAlign(int k) { this.k = k; }
	}

	public static final b a = new b();

	public static <T extends b> T a(T actor, b target, Align align) { return a(actor, target, align, 0, 0); }

	public static <T extends b> T a(T actor, b target, Align align, float offsetX, float offsetY) {
		float[] r = rect(actor, target);
		actor.a(r[0] + r[2] * align.px + actor.getWidth() * actor.getScaleX() * align.qx + offsetX,
			r[1] + r[3] * align.py + actor.getHeight() * actor.getScaleY() * align.qy + offsetY);
		return actor;
	}

	public static <T extends b> T a(T actor, float x, float y, Align align) {
		actor.a(x + actor.getWidth() * actor.getScaleX() * align.qx,
			y + actor.getHeight() * actor.getScaleY() * align.qy);
		return actor;
	}

	/** The target's bounds (x, y, width, height) in the actor's parent's coordinates. */
	private static float[] rect(b actor, b target) {
		Group parent = actor.getParent();
		if (target == null || target == a || target == parent) {
			Actor t = target == null || target == a ? parent : target;
			return new float[] {0, 0, t == null ? 0 : t.getWidth(), t == null ? 0 : t.getHeight()};
		}
		float w = target.getWidth() * target.getScaleX(), h = target.getHeight() * target.getScaleY();
		if (target.getParent() == parent || parent == null) return new float[] {target.getX(), target.getY(), w, h};
		Vector2 corner = target.a((Actor)null, new Vector2(0, 0));
		parent.a(corner);
		return new float[] {corner.x, corner.y, w, h};
	}

	public static float b(ah<b> children) {
		float right = 0;
		for (int i = 0; i < children.b; i++) {
			b child = children.a(i);
			right = Math.max(right, child.getX() + child.getWidth() * child.getScaleX());
		}
		return right;
	}

	/** The visible ones of the actors. */
	public static Actor[] c(Actor[] actors) {
		return java.util.Arrays.stream(actors).filter(actor -> actor != null && actor.isVisible()).toArray(Actor[]::new);
	}

	/** Rows of cells: one group per row, width by height / rows, with the cells laid out cols to a row; the row groups. */
	public static g[] a(float width, float height, int cols, int rows, b[] cells) {
		g[] groups = new g[rows];
		float rowHeight = height / rows, cellWidth = width / cols;
		for (int r = 0; r < rows; r++) {
			groups[r] = new g();
			groups[r].a(0, height - (r + 1) * rowHeight, width, rowHeight);
			for (int col = 0; col < cols && r * cols + col < cells.length; col++) {
				b cell = cells[r * cols + col];
				groups[r].a(cell);
				cell.a(col * cellWidth, 0);
			}
		}
		return groups;
	}

	public static float c(ah<b> children) {
		float top = 0;
		for (int i = 0; i < children.b; i++) {
			b child = children.a(i);
			top = Math.max(top, child.getY() + child.getHeight() * child.getScaleY());
		}
		return top;
	}

	/** Centres the actor on the target. */
	public static <T extends b> T b(b target, T actor) { return a(actor, target, Align.CENTER); }

	/** Aligns the actor against the target, then keeps it inside its parent. */
	public static <T extends b> T b(T actor, b target, Align align, float offsetX, float offsetY) {
		a(actor, target, align, offsetX, offsetY);
		Group parent = actor.getParent();
		if (parent != null) {
			float w = actor.getWidth() * actor.getScaleX(), h = actor.getHeight() * actor.getScaleY();
			actor.a(Math.max(0, Math.min(actor.getX(), parent.getWidth() - w)), Math.max(0, Math.min(actor.getY(), parent.getHeight() - h)));
		}
		return actor;
	}

	/** Centres each actor horizontally on x. */
	public static void b(int x, b... actors) {
		for (b actor : actors) actor.c(x - actor.getWidth() * actor.getScaleX() / 2);
	}

	/** The width of the actors side by side with space between them. */
	public static float b(float space, b... actors) {
		float width = 0;
		for (b actor : actors) width += actor.getWidth() * actor.getScaleX();
		return width + space * Math.max(0, actors.length - 1);
	}

	/** The height of the actors stacked. */
	public static int b(b[] actors) {
		float height = 0;
		for (b actor : actors) height += actor.getHeight() * actor.getScaleY();
		return (int)height;
	}

	/** Puts the actors side by side from x with space between them. */
	public static void a(float x, float space, b... actors) {
		for (b actor : actors) {
			actor.c(x);
			x += actor.getWidth() * actor.getScaleX() + space;
		}
	}

	/** Stacks the actors top down with gap between them, centred on centreX and within y..y+height. */
	public static void b(float centreX, float y, float gap, float height, b... actors) {
		float top = y + (height + b(actors) + gap * Math.max(0, actors.length - 1)) / 2;
		for (b actor : actors) {
			float w = actor.getWidth() * actor.getScaleX(), h = actor.getHeight() * actor.getScaleY();
			top -= h;
			actor.a(centreX - w / 2, top);
			top -= gap;
		}
	}

	/** Scales the actor to fit inside the size of the bounds actor, keeping its aspect. */
	public static void d(b bounds, b actor) {
		if (actor.getWidth() <= 0 || actor.getHeight() <= 0) return;
		actor.h(Math.min(bounds.getWidth() * bounds.getScaleX() / actor.getWidth(), bounds.getHeight() * bounds.getScaleY() / actor.getHeight()));
	}

	public static void c(Actor parent, b actor) {
		if (parent != null) actor.c(parent.getWidth(), parent.getHeight());
	}

	/** Lays the actors out in a row, gap apart, centred in x..x+width, each centred vertically on centreY (title buttons, a popup's buttons). */
	public static void a(float x, float centreY, float gap, float width, Actor... actors) {
		float row = gap * Math.max(0, actors.length - 1);
		for (Actor actor : actors) row += actor.getWidth() * actor.getScaleX();
		float at = x + (width - row) / 2;
		for (Actor actor : actors) {
			actor.setPosition(at, centreY - actor.getHeight() * actor.getScaleY() / 2);
			at += actor.getWidth() * actor.getScaleX() + gap;
		}
	}

	/** Centres the actor vertically on y. */
	public static void a(int y, b actor) { actor.d(y - actor.getHeight() * actor.getScaleY() / 2); }

	/** Centres the actor horizontally on x. */
	public static void a(float x, b actor) { actor.c(x - actor.getWidth() * actor.getScaleX() / 2); }

	/** Moves each actor by dx. */
	public static void a(float dx, java.util.List<? extends b> actors) { for (b actor : actors) actor.moveBy(dx, 0); }

	/** Puts the actors side by side from 0, the gaps taken in turn from spacing (its last repeats); the row's width. */
	public static float a(float[] spacing, b[] actors) {
		float x = 0;
		for (int i = 0; i < actors.length; i++) {
			if (i > 0) x += spacing.length == 0 ? 0 : spacing[Math.min(i - 1, spacing.length - 1)];
			actors[i].c(x);
			x += actors[i].getWidth() * actors[i].getScaleX();
		}
		return x;
	}

	/** The height of the tallest actor. */
	public static float a(b[] actors) {
		float height = 0;
		for (b actor : actors) height = Math.max(height, actor.getHeight() * actor.getScaleY());
		return height;
	}

	/** Puts the actor where the target is on the stage (in the actor's parent's coordinates). */
	public static void a(b actor, Actor target) {
		com.badlogic.gdx.math.Vector2 at = target.b(new com.badlogic.gdx.math.Vector2());
		if (actor.getParent() != null) actor.getParent().a(at);
		actor.a(at.x, at.y);
	}

	/** A group width wide holding the items in a grid, columns to a row, each row cellHeight tall with rowGap
	 * between rows and gap between columns, filled from the top left. */
	public static c a(int width, int cellHeight, int columns, int rowGap, int gap, CAlign align, b[] items) {
		c group = new c();
		int rows = (items.length + columns - 1) / Math.max(1, columns);
		float height = rows * cellHeight + Math.max(0, rows - 1) * rowGap;
		group.c(width, height);
		for (int i = 0; i < items.length; i++) {
			int row = i / columns, col = i % columns;
			float cellWidth = (width - gap * (columns - 1)) / (float)columns;
			group.a(items[i]);
			items[i].a(col * (cellWidth + gap), height - (row + 1) * cellHeight - row * rowGap);
		}
		return group;
	}
}
