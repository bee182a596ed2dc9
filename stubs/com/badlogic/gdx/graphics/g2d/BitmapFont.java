// Stand-in for libGDX's graphics.g2d.BitmapFont: draws nothing; keeps its font data (glyph metrics read
// from a BMFont text file, enough to lay text out), its page regions and its colour. Where the asked
// ".fnt" file is missing, the metrics come from the TrueType file of the same name (".ttf"; java.awt's
// font measures, at the 31 px that the game's fonts scale from; no pages, nothing drawn).
// BitmapFont.a is BitmapFontData: b image paths, c font file, d flipped, e-h padding (top, right,
// bottom, left), i line height, j cap height, k ascent, l descent, m down, n blank line scale, o/p
// scale x/y, q markup enabled, r cursor x, s glyphs by page of 512, t missing glyph, u space width,
// v x height; a(run, text, start, end, markup) adds the text's glyphs to a glyph run.
// BitmapFont.b is a Glyph: a id, b/c source x/y, d/e width/height, j/k x/y offset, l x advance, o page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;

public class BitmapFont implements com.badlogic.gdx.utils.k {
	public static class b {
		public int a, b, c, d, e, j, k, l, o;
	}

	public static class a {
		public String[] b;
		public com.badlogic.gdx.c.a c;
		public boolean d;
		public float e, f, g, h;
		public float i, j = 1, k, l, m, n = 1, o = 1, p = 1;
		public boolean q;
		public float r;
		public final b[][] s = new b[128][];
		public b t;
		public float u, v = 1;

		public a() {}

		public a(com.badlogic.gdx.c.a fontFile, boolean flip) {
			c = fontFile;
			d = flip;
			com.badlogic.gdx.c.a ttf = fontFile.b(fontFile.l() + ".ttf");
			if (!fontFile.e() && fontFile.k().equals("fnt") && ttf.e()) {
				trueType(ttf, flip);
				return;
			}
			float base = 0;
			try (BufferedReader in = new BufferedReader(fontFile.c("UTF-8"))) {
				String line;
				while ((line = in.readLine()) != null) {
					HashMap<String, String> kv = values(line);
					if (line.startsWith("info ")) {
						int[] pad = ints(kv.getOrDefault("padding", "0,0,0,0"));
						e = pad[0]; f = pad[1]; g = pad[2]; h = pad[3];
					} else if (line.startsWith("common ")) {
						i = num(kv, "lineHeight");
						base = num(kv, "base");
						b = new String[(int) Math.max(1, num(kv, "pages"))];
					} else if (line.startsWith("page ")) {
						b[(int) num(kv, "id")] = fontFile.b(kv.get("file")).i().replace('\\', '/');
					} else if (line.startsWith("char ")) {
						b glyph = new b();
						glyph.a = (int) num(kv, "id");
						glyph.b = (int) num(kv, "x");
						glyph.c = (int) num(kv, "y");
						glyph.d = (int) num(kv, "width");
						glyph.e = (int) num(kv, "height");
						glyph.j = (int) num(kv, "xoffset");
						glyph.k = (int) num(kv, "yoffset");
						glyph.l = (int) num(kv, "xadvance");
						glyph.o = (int) num(kv, "page");
						if (glyph.a >= 0 && glyph.a < 0x10000) a((char) glyph.a, glyph);
					}
				}
			} catch (IOException | RuntimeException ex) {
				throw new GdxRuntimeException("Error loading font file: " + fontFile, ex);
			}
			b space = a(' ');
			u = space != null ? space.l : 0;
			b x = a('x');
			if (x != null) v = x.e;
			for (char ch = 'A'; ch <= 'Z'; ch++) {
				b cap = a(ch);
				if (cap != null) {
					j = cap.e;
					break;
				}
			}
			if (j == 1 && base > 0) j = base;
			k = base - j;
			l = base - i;
			m = flip ? i : -i;
		}

		private void trueType(com.badlogic.gdx.c.a file, boolean flip) {
			java.awt.Font font;
			try (java.io.InputStream in = file.b()) {
				font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(31f);
			} catch (IOException | java.awt.FontFormatException ex) {
				throw new GdxRuntimeException("Error loading font file: " + file, ex);
			}
			java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
			java.awt.font.LineMetrics metrics = font.getLineMetrics("Hx", frc);
			float base = metrics.getAscent();
			b = new String[0];
			i = (float) Math.ceil(metrics.getHeight());
			// Latin, Greek and Cyrillic: the scripts of the game's languages.
			for (char ch = ' '; ch < 0x530; ch++) {
				if (!font.canDisplay(ch)) continue;
				java.awt.font.GlyphMetrics gm = font.createGlyphVector(frc, new char[] {ch}).getGlyphMetrics(0);
				java.awt.geom.Rectangle2D box = gm.getBounds2D();
				b glyph = new b();
				glyph.a = ch;
				glyph.d = (int) Math.ceil(box.getWidth());
				glyph.e = (int) Math.ceil(box.getHeight());
				glyph.j = (int) Math.floor(box.getX());
				glyph.k = (int) Math.floor(base + box.getY());
				glyph.l = Math.round(gm.getAdvance());
				a(ch, glyph);
			}
			u = a(' ').l;
			v = a('x').e;
			j = a('H').e;
			k = base - j;
			l = base - i;
			m = flip ? i : -i;
		}

		/** getGlyph, or null */
		public b a(char ch) {
			b[] page = s[ch / 512];
			return page == null ? null : page[ch & 511];
		}

		void a(char ch, b glyph) {
			b[] page = s[ch / 512];
			if (page == null) s[ch / 512] = page = new b[512];
			page[ch & 511] = glyph;
		}

		/** adds the glyphs of str[start, end) to the run, and their advances to its width */
		public void a(e.a run, CharSequence str, int start, int end, boolean markup) {
			for (int i = start; i < end; i++) {
				b glyph = a(str.charAt(i));
				if (glyph == null) glyph = t;
				if (glyph == null) continue;
				run.a.a(glyph);
				run.e += glyph.l * o;
			}
		}

		private static HashMap<String, String> values(String line) {
			HashMap<String, String> kv = new HashMap<>();
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)").matcher(line);
			while (m.find()) kv.put(m.group(1), m.group(2).replace("\"", ""));
			return kv;
		}

		private static float num(HashMap<String, String> kv, String key) {
			String value = kv.get(key);
			return value == null ? 0 : Float.parseFloat(value);
		}

		private static int[] ints(String value) {
			String[] parts = value.split(",");
			int[] out = new int[parts.length];
			for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
			return out;
		}
	}

	final a data;
	final com.badlogic.gdx.utils.a_2<t> regions;
	final Color color = new Color(1, 1, 1, 1);

	public BitmapFont(com.badlogic.gdx.c.a fontFile, t region) {
		this(new a(fontFile, false), com.badlogic.gdx.utils.a_2.b(new t[] {region}), true);
	}

	public BitmapFont(a data, com.badlogic.gdx.utils.a_2<t> regions, boolean integer) {
		this.data = data;
		this.regions = regions;
	}

	public a getData() { return data; }

	public Color getColor() { return color; }

	public float getLineHeight() { return data.i * data.p; }

	public float getSpaceWidth() { return data.u * data.o; }

	public void setColor(Color c) { color.set(c); }

	@Override public void dispose() {}
}
