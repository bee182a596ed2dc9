/*
 * Builds texture regions, nine patches, tiled patches, scene2d drawables and label and text field
 * styles on demand from assets fetched through the AssetLoader, and memoizes each one. Objects
 * live in cachesByClass, one name-keyed map per exact class. namesByAsset records, for each
 * object, the asset name it depends on. Names of the form "atlas>region" are split at the first
 * '>' into an atlas name and a region name. The constructor registers this object as an asset
 * listener, so the a callback evicts every cached object whose recorded asset name matches an
 * asset reported with loaded set to false.
 */
package cm.common.gdx.api.assets;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.assets.loader.w;
import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.i;
import com.badlogic.gdx.scenes.scene2d.utils.k;
import com.badlogic.gdx.scenes.scene2d.utils.m;
import com.badlogic.gdx.scenes.scene2d.utils.q;
import com.badlogic.gdx.scenes.scene2d.utils.r;
import com.badlogic.gdx.utils.v;

/**
 * Caches regions, patches, drawables and styles created from loaded assets.
 */
@SuppressWarnings("all")
public class AssetCache implements AssetCacheApi, a_2 {
	public static final t emptyRegion = new t();

	AssetLoader assetManager;
	/**
	 * Built lazily by getWhiteRegion and kept here rather than passed to cache(), so the eviction
	 * callback never clears it and later calls return the same object.
	 */
	q whiteRegion;

	private Callbacks.Function<AssetDescriptor, String> nameResolver;

	// one cache per asset class
	v<Class<?>, v<String, Object>> cachesByClass = new v<>();

	// name of the asset each cached object was created from
	ArrayMap<Object, String> namesByAsset = new ArrayMap<>(Object.class, String.class);

	/**
	 * Registering here is what routes asset events to the a callback below, which is the only
	 * place cached objects are removed.
	 */
	public AssetCache (AssetLoader assetManager) {
		this.assetManager = assetManager;

		// listen to asset events to drop dependent cached objects
		assetManager.addAssetListener(this);
	}

	@Override
	public s getAtlas (String name) {
		// Appends the extension only when it is absent: "ui" and "ui.atlas" both resolve to
		// "ui.atlas".
		return assetManager.get(name.endsWith(".atlas") ? name : TextBuilder.getInstance().concat2(name, ".atlas"), s.class);
	}

	@Override
	public t getTextureRegion (String name) {
		// Results are cached under the full name. A name without '>' is a texture file, and its
		// region depends on that same name. "ui>button" instead resolves region "button" of atlas
		// "ui" and records "ui" as its dependency, so an event for ui.atlas with loaded false
		// drops it.
		t region = getCached(t.class, name);
		if (region != null) return region;

		// parse name 
		int sep = name.indexOf('>');
		if (sep == -1) {
			Texture texture = assetManager.get(name, Texture.class);
			region = new t(texture);
			cache(name, region, t.class, name);
		} else {
			String atlasName = name.substring(0, sep);
			String regionName = name.substring(sep + 1);
			region = getAtlasRegion(atlasName, regionName);
			cache(name, region, t.class, atlasName);
		}

		return region;
	}

	@Override
	public s.a getAtlasRegion (String atlasName, String regionName) {
		// Goes through getAtlas, so atlasName may omit the .atlas extension.
		return getAtlas(atlasName).a(regionName);
	}

	/**
	 * Builds or reuses the f patch for the full name. Callers may pass a null atlasName to have
	 * name split at '>'. When the atlas region has a non-null j array, its first four entries go
	 * to the five-argument constructor; otherwise the single-argument one is used. The patch is
	 * recorded against the atlas name, so evicting that atlas drops it.
	 */
	private f createNinePatch (String atlasName, String regionName, String name) {
		f p = getCached(f.class, name);
		if (p == null) {
			// parse name
			if (atlasName == null) {
				int sep = name.indexOf('>');
				atlasName = name.substring(0, sep);
				regionName = name.substring(sep + 1);
			}

			// find region
			s.a atlasRegion = getAtlasRegion(atlasName, regionName);
			assert regionName.indexOf('{') == -1 : "Wrong NinePatch region naming, atlas region must use split values";

			if (atlasRegion instanceof s.a) {
				int[] splits = atlasRegion.j;
				if (splits != null) {
					p = new f(atlasRegion, splits[0], splits[1], splits[2], splits[3]);
				}
			}

			if (p == null) p = new f(atlasRegion);

			// cache nine patch
			cache(name, p, f.class, atlasName);
		}
		assert p.a != null : "nine patch has no texture: id: " + name + " region: " + regionName;
		assert getAtlas(atlasName).b.c(p.a) : "New nine patch name overlaps already existing patch name";

		return p;
	}

	/**
	 * Same lookup, splitting and split-value handling as createNinePatch, producing g objects.
	 * These are kept in their own class cache, so an f and a g can share one name without
	 * clashing.
	 */
	private final g createOuterNinePatch (String atlasName, String regionName, String name) {
		g p = getCached(g.class, name);
		if (p == null) {
			// parse name
			if (atlasName == null) {
				int sep = name.indexOf('>');
				atlasName = name.substring(0, sep);
				regionName = name.substring(sep + 1);
			}

			// find region
			s.a atlasRegion = getAtlasRegion(atlasName, regionName);
			assert regionName.indexOf('{') == -1 : "Wrong OuterNinePatch region naming, atlas region must use split values";
			if (atlasRegion instanceof s.a) {
				int[] splits = atlasRegion.j;
				if (splits != null) {
					p = new g(atlasRegion, splits[0], splits[1], splits[2], splits[3]);
				}
			}

			if (p == null) p = new g(atlasRegion);

			// cache nine patch
			cache(name, p, g.class, atlasName);
		}
		assert getAtlas(atlasName).b.c(p.a) : "New nine patch name overlaps already existing patch name";

		return p;
	}

	/**
	 * Same pattern again for u objects, which getDrawable requests for region names ending in
	 * "-t9".
	 */
	private u createTiledPatch (String atlasName, String regionName, String name) {
		u p = getCached(u.class, name);
		if (p == null) {
			// parse name
			if (atlasName == null) {
				int sep = name.indexOf('>');
				atlasName = name.substring(0, sep);
				regionName = name.substring(sep + 1);
			}

			// find region
			s.a atlasRegion = getAtlasRegion(atlasName, regionName);
			assert regionName.indexOf('{') == -1 : "Wrong TiledPatch region naming, atlas region must use split values";
			if (atlasRegion instanceof s.a) {
				int[] splits = atlasRegion.j;
				if (splits != null) {
					p = new u(atlasRegion, splits[0], splits[1], splits[2], splits[3]);
				}
			}

			if (p == null) p = new u(atlasRegion);

			// cache nine patch
			cache(name, p, u.class, atlasName);
		}
		assert getAtlas(atlasName).b.c(p.a) : "New nine patch name overlaps already existing patch name";

		return p;
	}

	@Override
	public Skin getSkin () {
		// Fetched from the loader at a fixed path on each call and never stored in cachesByClass.
		return assetManager.get("skins/system.skin", Skin.class);
	}

	@Override
	public Label.LabelStyle getLabelStyle (AssetDescriptor descriptor) {
		// create shared style by AssetDescriptor name
		String name = descriptor.getName();
		Label.LabelStyle style = getCached(Label.LabelStyle.class, name);
		if (style != null) return style;

		// Styles are shared per descriptor name and recorded against that name, so an unload event
		// for the font's name evicts the style as well.
		style = new Label.LabelStyle(createFont(descriptor), null);
		cache(name, style, Label.LabelStyle.class, name);
		return style;
	}

	@Override
	public m getNinePatchDrawable (String name) {
		m drawable = getCached(m.class, name);
		if (drawable != null) return drawable;

		// create scene2d drawable
		int sep = name.indexOf('>');
		// name must contain '>': with sep at -1, substring(0, sep) throws
		// StringIndexOutOfBoundsException. The drawable and the g patch it wraps are cached under
		// the same name in separate class caches.
		String atlasName = name.substring(0, sep);
		String regionName = name.substring(sep + 1);
		drawable = new m(createOuterNinePatch(atlasName, regionName, name));

		// cache drawable
		cache(name, drawable, m.class, atlasName);

		return drawable;
	}

	@Override
	public i getDrawable (String name) {
		// try parse region name
		int sep = name.indexOf('>');
		// As in getNinePatchDrawable, name must contain '>' or these substrings throw.
		String atlasName = name.substring(0, sep);
		String regionName = name.substring(sep + 1);

		// check for nine patch by splitted name
		String id = regionName == null ? name : regionName;
		// The region name's suffix picks the drawable kind. "ui>panel-9" ends in '9' preceded by
		// '-', giving a k around an f patch. "ui>floor-t9" ends in "t9", giving an r around a u
		// patch. "ui>icon9" matches neither and, like names without a trailing '9', becomes a
		// plain q region drawable. The length check keeps charAt(length - 2) in range.
		if (id.length() > 1 && id.charAt(id.length() - 1) == '9') {

			// normal nine patch 
			if (id.charAt(id.length() - 2) == '-') {
				k drawable = getCached(k.class, name);
				if (drawable != null) return drawable;

				// create scene2d drawable
				if (atlasName == null) {
					sep = name.indexOf('>');
					atlasName = name.substring(0, sep);
					regionName = name.substring(sep + 1);
				}
				drawable = new k(createNinePatch(atlasName, regionName, name));
				cache(name, drawable, k.class, atlasName);

				return drawable;
			}

			// tiled nine patch 
			if (id.charAt(id.length() - 2) == 't') {
				assert id.charAt(id.length() - 3) == '-' : "Wrong TiledNinePatch naming convention for region: " + atlasName + regionName;
				r drawable = getCached(r.class, name);
				if (drawable != null) return drawable;

				// create scene2d drawable
				if (atlasName == null) {
					sep = name.indexOf('>');
					atlasName = name.substring(0, sep);
					regionName = name.substring(sep + 1);
				}
				drawable = new r(createTiledPatch(atlasName, regionName, name));
				cache(name, drawable, r.class, atlasName);

				return drawable;
			}
		}

		// texture region drawable
		q drawable = getCached(q.class, name);
		if (drawable != null) return drawable;

		// create scene2d drawable
		if (atlasName == null) {
			sep = name.indexOf('>');
			atlasName = name.substring(0, sep);
			regionName = name.substring(sep + 1);
		}
		s.a atlasRegion = getAtlasRegion(atlasName, regionName);

		drawable = new q(atlasRegion);
		cache(name, drawable, q.class, atlasName);

		return drawable;
	}

	@Override
	public q getFileRegion (com.badlogic.gdx.c.a file) {
		// Memoizes a drawable for an image file, keyed by file.j(). The texture is loaded only
		// when the loader does not have it yet: a w.b whose e field holds the FileImageData is
		// handed to loadWithLoader, then finishLoading2 is called before get. Region and drawable
		// are both recorded against this same name, so one unload event for it drops both.
		String name = file.j();
		q drawable = getCached(q.class, name);
		if (drawable != null) return drawable;

		// load image 
		FileImageData fileLoader = new FileImageData(file);
		t region = getCached(t.class, name);
		if (region == null) {
			// load image
			if (!assetManager.isLoaded(name, Texture.class)) {
				w.b loader = new w.b();
				loader.e = fileLoader;
				assetManager.loadWithLoader(name, Texture.class, loader);
				assetManager.finishLoading2();
			}

			Texture texture = assetManager.get(name, Texture.class);
			region = new t(texture);
			cache(name, region, t.class, name);
		}

		// create drawable
		drawable = new q(region);
		// The bounds and the f_3 and g fields are set from the width and height that FileImageData
		// reports, not read from the texture.
		drawable.h.a(0, 0, fileLoader.width, fileLoader.height);
		drawable.f_3 = fileLoader.width;
		drawable.g = fileLoader.height;

		// cache
		cache(name, drawable, q.class, name);

		return drawable;
	}

	/**
	 * Returns the cached object of the given class by name, or null.
	 */
	private <T> T getCached (Class<T> type, String id) {
		// The lookup uses the exact class. It returns null when that class has no map yet or the
		// name is absent, and an object cached under t is not found by a lookup for a subclass.
		v<String, Object> cache = cachesByClass.a(type);
		return cache == null ? null : (T) cache.a(id);
	}

	/**
	 * Caches an object by name in the cache of the given class and remembers the asset it was created from.
	 */
	private void cache (String name, Object asset, Class type, String location) {
		assert name != null : "name cannot be null.";
		assert asset != null : "resource cannot be null.";

		// get type specific cache
		v<String, Object> cache = cachesByClass.a(type);
		if (cache == null) {
			// Maps are created on first use of a class. The q map starts with room for 1024
			// entries, every other class with 16.
			cache = new v<String, Object>(type == q.class ? 1024 : 16);
			cachesByClass.a(type, cache);
		}

		// debug catch duplication
		assert !namesByAsset.containsKey(asset) : "Dublicate caching: " + name;

		// cache resource reference with it's dependency id
		namesByAsset.put(asset, location);

		// cache by name
		Object error = cache.a(name, asset);
		// The put returns the previous entry for the name, so a non-null result means two objects
		// of one class were given the same name.
		assert error == null : "Resource name already used: " + name;
	}

	/**
	 * Drops the cached objects created from the given asset unless the flag is set.
	 */
	@Override
	public void a (String name, Class<?> type, boolean loaded) {
		// Reacts only to events with loaded false. Walking namesByAsset from the end means each
		// removeIndex(i) happens after every higher index has already been checked.
		if (!loaded) {

			// strip ".atlas" extension
			if (type == s.class) {
				// Atlas-based objects record the bare atlas name, so the 6-character ".atlas"
				// suffix is cut before matching: "ui.atlas" becomes "ui".
				name = name.substring(0, name.length() - 6);
			}

			for (int i = namesByAsset.size - 1; i >= 0; i--) {
				if (name.equals(namesByAsset.values[i])) {
					Object asset = namesByAsset.getKeyAt(i);
					// An object's runtime class can be a subclass of the class it was cached
					// under, such as the s.a atlas region that getTextureRegion stores in the t
					// cache. The loop therefore climbs superclasses until a cache exists.
					Class<?> aClass = asset.getClass();
					while (aClass.getSuperclass() != null && cachesByClass.a(aClass) == null) aClass = aClass.getSuperclass();
					v<String, Object> cache = cachesByClass.a(aClass);
					if (cache != null) {
						// Removal is by identity over the cache's values and stops at the first
						// match.
						v.e<Object> itr = cache.d();
						boolean found = false;
						while (itr.hasNext()) {
							if (itr.next() == asset) {
								itr.remove();
								found = true;
								break;
							}
						}
						assert found : "asset must be in cache: " + aClass.getSimpleName();
					}
					namesByAsset.removeIndex(i);
				}
			}
		}
	}

	@Override
	public q getWhiteRegion () {
		// whiteRegion is assigned only here, so the pixmap and loader are built only while it is
		// still null.
		if (whiteRegion == null) {

			int size = com.badlogic.gdx.scenes.scene2d.m.c(4.0F) > 3.0F ? 4 : 2;

			// create base pixmap 
			Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGB565);
			pixmap.a(Color.WHITE);
			pixmap.a(size, size);

			// generate gl texture
			w.b loader = new w.b();
			loader.e = new o(pixmap, Pixmap.Format.RGB565, true);
			// The fixed asset name means repeated calls share one texture through get.
			Texture texture = assetManager.get("generateTextureRegion", Texture.class, loader);

			whiteRegion = new q(new t(texture));
		}

		return whiteRegion;
	}

	private BitmapFont createFont (AssetDescriptor descriptor) {
		// The descriptor's loader is passed only when the asset manager does not already contain
		// the name; for a name it already contains, null is passed.
		return assetManager.get(descriptor.getName(), BitmapFont.class,
				assetManager.contains(descriptor.getName()) ? null : descriptor.getLoader());
	}

	@Override
	public void setNameResolver (Callbacks.Function<AssetDescriptor, String> nameResolver) {
		this.nameResolver = nameResolver;
	}

	@Override
	public TextField.TextFieldStyle getTextFieldStyle (AssetDescriptor descriptor) {
		// create shared style by AssetDescriptor name
		String name = descriptor.getName();
		TextField.TextFieldStyle style = getCached(TextField.TextFieldStyle.class, name);
		if (style != null) return style;

		// Uses the shared white region from getWhiteRegion. The style itself is recorded against
		// the descriptor name, so a font unload evicts the style while the white region stays.
		style = new TextField.TextFieldStyle(createFont(descriptor), Color.WHITE, getWhiteRegion(), null, null);
		cache(name, style, TextField.TextFieldStyle.class, name);
		return style;
	}
}
