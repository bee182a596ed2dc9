// Stand-in for libGDX's TextureAtlas (obfuscated g2d.s): the regions of a libGDX text atlas file
// (pages, then regions with xy, size, split, pad, orig, offset, index); its page textures load as
// the loader's dependencies. a(name) finds a region, b holds the page textures. s.Loader is its asset
// loader.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

public class s implements com.badlogic.gdx.utils.k {
	public final com.badlogic.gdx.utils.x<Texture> b = new com.badlogic.gdx.utils.x<>(4);
	public final com.badlogic.gdx.utils.a_2<a> c = new com.badlogic.gdx.utils.a_2<>();

	/** AtlasRegion: i name, h index, j splits (or null), k pads, offsets, packed and original sizes, rotation */
	public static class a extends t {
		public int h = -1;
		public String i;
		public int[] j, k;
		public float l, m;
		public int n, o, p, q;
		public boolean r;

		public a(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
			n = p = width;
			o = q = height;
		}
	}

	/** findRegion */
	public a a(String name) {
		for (a region : c)
			if (region.i.equals(name)) return region;
		return null;
	}

	/**
	 * Empty here; libGDX's TextureAtlas disposes its page textures when disposed.
	 */
	@Override public void dispose() {}

	/** the atlas file's pages (image paths beside the atlas) and its regions' lines */
	static final class Data {
		final ArrayList<String> pages = new ArrayList<>();
		final ArrayList<String[]> regions = new ArrayList<>(); // page index, name, then "key: value" lines

		Data(com.badlogic.gdx.c.a file) {
			try (BufferedReader in = new BufferedReader(file.c("UTF-8"))) {
				String line;
				String[] region = null;
				boolean pageStart = true;
				ArrayList<String> props = new ArrayList<>();
				while ((line = in.readLine()) != null) {
					if (line.trim().isEmpty()) {
						pageStart = true;
						continue;
					}
					if (pageStart) {
						flush(region, props);
						region = null;
						pages.add(line.trim());
						pageStart = false;
					} else if (line.indexOf(':') >= 0) {
						// Page lines such as size, format, filter and repeat land here too, then
						// the next flush drops them because region is null; libGDX reads them into
						// the page.
						props.add(line.trim());
					} else {
						flush(region, props);
						region = new String[] {String.valueOf(pages.size() - 1), line.trim()};
					}
				}
				flush(region, props);
			} catch (IOException ex) {
				throw new GdxRuntimeException("Error reading atlas file: " + file, ex);
			}
		}

		private void flush(String[] region, ArrayList<String> props) {
			if (region != null) {
				String[] all = new String[2 + props.size()];
				all[0] = region[0];
				all[1] = region[1];
				for (int i = 0; i < props.size(); i++) all[2 + i] = props.get(i);
				regions.add(all);
			}
			props.clear();
		}
	}

	private static int[] ints(String value) {
		String[] parts = value.split(",");
		int[] out = new int[parts.length];
		for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
		return out;
	}

	/** TextureAtlasLoader */
	public static final class Loader extends com.badlogic.gdx.assets.loader.c<s, com.badlogic.gdx.a.e<s>> {
		private Data data;

		public Loader(com.badlogic.gdx.assets.loader.i resolver) { super(resolver); }

		@Override public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> a(String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<s> parameter) {
			data = new Data(file);
			com.badlogic.gdx.utils.a_2<com.badlogic.gdx.a.b> deps = new com.badlogic.gdx.utils.a_2<>();
			// Pages load with no texture parameter; libGDX's loader passes each page's format,
			// mipmaps, filters and wrap, and takes flip from the atlas parameter, which is ignored
			// here.
			for (String page : data.pages) deps.a(new com.badlogic.gdx.a.b(file.b(page), Texture.class, null));
			return deps;
		}

		@Override public void a(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<s> parameter) {}

		@Override public s b(com.badlogic.gdx.a.g manager, String fileName, com.badlogic.gdx.c.a file, com.badlogic.gdx.a.e<s> parameter) {
			s atlas = new s();
			Texture[] textures = new Texture[data.pages.size()];
			for (int i = 0; i < textures.length; i++) {
				textures[i] = manager.a(file.b(data.pages.get(i)).i(), Texture.class);
				atlas.b.a(textures[i]);
			}
			for (String[] r : data.regions) {
				int[] xy = {0, 0}, size = {0, 0}, orig = null, offset = {0, 0};
				int index = -1;
				int[] split = null, pad = null;
				boolean rotate = false;
				for (int i = 2; i < r.length; i++) {
					int colon = r[i].indexOf(':');
					String key = r[i].substring(0, colon).trim(), value = r[i].substring(colon + 1).trim();
					switch (key) {
						case "rotate": rotate = !value.equals("false") && !value.equals("0"); break;
						case "xy": xy = ints(value); break;
						case "size": size = ints(value); break;
						case "bounds": int[] b = ints(value); xy = new int[] {b[0], b[1]}; size = new int[] {b[2], b[3]}; break;
						case "split": split = ints(value); break;
						case "pad": pad = ints(value); break;
						case "orig": orig = ints(value); break;
						case "offset": offset = ints(value); break;
						case "offsets": int[] o = ints(value); offset = new int[] {o[0], o[1]}; orig = new int[] {o[2], o[3]}; break;
						case "index": index = Integer.parseInt(value); break;
						// Unknown keys are dropped; libGDX keeps them as the region's extra names
						// and values.
						default:
					}
				}
				int w = rotate ? size[1] : size[0], h = rotate ? size[0] : size[1];
				a region = new a(textures[Integer.parseInt(r[0])], xy[0], xy[1], w, h);
				region.i = r[1];
				region.h = index;
				region.j = split;
				region.k = pad;
				region.r = rotate;
				region.l = offset[0];
				region.m = offset[1];
				if (orig != null) {
					region.p = orig[0];
					region.q = orig[1];
				}
				atlas.c.a(region);
			}
			data = null;
			return atlas;
		}
	}
}
