// Stand-in for libGDX's GlyphLayout (obfuscated g2d.e): lays text out in a font's glyph metrics,
// wrapping at the target width when asked. a_4 the runs (one a line), b_3 the width, c the height.
// e.a is a GlyphRun: a its glyphs, c/d its x and y, e its width, f its colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class e {
	public static class a {
		public final com.badlogic.gdx.utils.a_2<BitmapFont.b> a = new com.badlogic.gdx.utils.a_2<>();
		public float c, d, e;
		public final Color f = new Color();
	}

	public final com.badlogic.gdx.utils.a_2<a> a_4 = new com.badlogic.gdx.utils.a_2<>();
	public float b_3, c;

	public e() {}

	public e(BitmapFont font, CharSequence str) { a(font, str); }

	/** setText */
	public void a(BitmapFont font, CharSequence str) {
		a(font, str, 0, str.length(), font.getColor(), 0, 8, false, null);
	}

	/** setText: halign 1 centre, 8 left, 16 right (Align); truncate is not applied */
	public void a(BitmapFont font, CharSequence str, int start, int end, Color color, float targetWidth, int halign, boolean wrap, String truncate) {
		BitmapFont.a data = font.getData();
		a_4.d();
		b_3 = 0;
		float y = 0;
		int lines = 0;
		int lineStart = start;
		for (int i = start; i <= end; i++) {
			if (i < end && str.charAt(i) != '\n') continue;
			int from = lineStart;
			while (true) {
				a run = new a();
				run.f.set(color);
				int to = i;
				data.a(run, str, from, to, data.q);
				if (wrap && targetWidth > 0 && run.e > targetWidth && to - from > 1) {
					// break at the last space that fits, else at the last glyph that fits
					int cut = from;
					float width = 0;
					for (int k = from; k < to; k++) {
						BitmapFont.b glyph = data.a(str.charAt(k));
						width += glyph == null ? 0 : glyph.l * data.o;
						if (width > targetWidth) break;
						cut = k + 1;
					}
					int space = -1;
					for (int k = cut; k > from; k--)
						if (str.charAt(k - 1) == ' ') {
							space = k;
							break;
						}
					to = space > from ? space : Math.max(cut, from + 1);
					while (to > from + 1 && str.charAt(to - 1) == ' ') to--;
					run = new a();
					run.f.set(color);
					data.a(run, str, from, to, data.q);
				}
				run.d = y;
				if (targetWidth > 0 && (halign & 8) == 0)
					run.c = (halign & 16) != 0 ? targetWidth - run.e : (targetWidth - run.e) / 2;
				a_4.a(run);
				b_3 = Math.max(b_3, run.e);
				y += data.m * data.p;
				lines++;
				if (to >= i) break;
				from = to;
				while (from < i && str.charAt(from) == ' ') from++;
				if (from >= i) break;
			}
			lineStart = i + 1;
		}
		c = lines == 0 ? 0 : data.j * data.p + (lines - 1) * data.i * data.p;
	}
}
