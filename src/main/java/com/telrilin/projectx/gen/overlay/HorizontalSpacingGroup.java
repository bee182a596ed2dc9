/*
 * Spaces its children in a row around the middle of the group. setup sorts them by r_2 and records
 * each one's gap from the previously kept child. e_, which also runs before every draw, places the
 * children again from those gaps, once per dirty mark. f_ sets the mark and passes the call on to
 * a parent that is also a j.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.j;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.b_2;
import com.badlogic.gdx.utils.v;

import java.util.Comparator;

public final class HorizontalSpacingGroup extends NamedGroup<Object> implements j {
	private boolean layoutDirty = true;
	private boolean autoLayout = true;
	private b_2<b, Float> spacings = new b_2<b, Float>();

	@Override
	public void setup() {
		super.setup();
		ah<b> children = H;
		ArrayOps.sortInPlace(children, new Comparator<b>() {
			@Override
			public int compare(b o1, b o2) {
				// The int cast truncates, so children less than 1 apart compare as equal.
				return (int) (o1.r_2 - o2.r_2);
			}
		});
		b last = null;
		for (b child : children) {
			if (child.t != t) { // ignore full-width items as spacing anchors
				float left = child.r_2;
				// Example: a previous child with r_2 10, t 20 and x_2 1 gives 30, so a next r_2 of
				// 40 stores a gap of 10. The first kept child's gap is its own r_2.
				float right = last == null ? 0 : (last.r_2 + last.t * last.x_2);
				spacings.a(child, left - right);
				last = child;
			}
		}
		layoutDirty = true;
	}

	@Override
	public void f_() {
		layoutDirty = true;
		if (k_2 instanceof j) {
			((j) k_2).f_();
		}
	}

	@Override
	public void g_() {
	}

	@Override
	public void e_() {
		if (layoutDirty && autoLayout) {
			layoutDirty = false;
			// sum the widths and spacings of all spaced items
			float sum = 0;
			for (b child : H) {
				if (spacings.b(child)) {
					if (child instanceof f) {
						child.e(((f) child).a());
					}
					float childWidth = child.t * child.x_2;
					sum += spacings.a(child) + childWidth;
				}
			}
			// Example: t 200 and sum 120 start the first child at 40 plus its gap.
			float left = (t - sum) * 0.5f;
			for (v.b<b, Float> entry : spacings) {
				b child = entry.a;
				child.c(left + entry.b);
				left += entry.b + child.t * child.x_2;
			}
		}
	}

	@Override
	public float c() {
		return t;
	}

	@Override
	public float d() {
		return u_2;
	}

	@Override
	public float a() {
		return t;
	}

	@Override
	public float b() {
		return u_2;
	}

	@Override
	public float h_() {
		return 0;
	}

	@Override
	public float i_() {
		return 0;
	}

	@Override
	public void a(a batch, float parentAlpha) {
		e_();
		super.a(batch, parentAlpha);
	}

}
