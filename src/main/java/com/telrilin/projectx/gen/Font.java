package com.telrilin.projectx.gen;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.style.StyleKey;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.telrilin.projectx.font.FontParameterFactory;

/**
 * The game's fonts. Each is the distance-field font of one font file (its ".fnt" beside the name
 * up to the first '.'), drawn at a size, with or without an outline or a shadow. The asset name is
 * the constant's name; FontParameterFactory gives the loader's parameters.
 */
public enum Font implements StyleKey {
	roboto_condensed_xs("roboto_condensed.ttf", 20),
	roboto_condensed_s("roboto_condensed.ttf", 24),
	roboto_condensed_m("roboto_condensed.ttf", 28),
	roboto_condensed_l("roboto_condensed.ttf", 32),
	roboto_condensed_xl("roboto_condensed.ttf", 38),
	roboto_condensed_xxl("roboto_condensed.ttf", 46),
	roboto_condensed_3xl("roboto_condensed.ttf", 62),
	roboto_condensed_m_regular("roboto_condensed_regular.ttf", 28),
	roboto_condensed_l_regular("roboto_condensed_regular.ttf", 32),
	roboto_condensed_m_border("roboto_condensed.ttf", 28, true, false),
	a_old_typer_nr_m("a_old_typer_nr.ttf", 28),
	a_old_typer_nr_l("a_old_typer_nr.ttf", 32);

	public final String fileName;
	public final int size;
	public final boolean outline;
	public final boolean shadow;
	public final float offsetX;
	public final float offsetY;
	public final Color color = new Color(Color.WHITE);

	Font(String fileName, int size) {
		this(fileName, size, false, false);
	}

	Font(String fileName, int size, boolean outline, boolean shadow) {
		this.fileName = fileName;
		this.size = size;
		this.outline = outline;
		this.shadow = shadow;
		this.offsetX = 0;
		this.offsetY = 0;
	}

	@Override
	public final String getName() {
		return name();
	}

	@Override
	public final Class getType() {
		return BitmapFont.class;
	}

	@Override
	public final e getLoader() {
		return AppCore.getService(FontParameterFactory.class).createParameter(this);
	}

	/** The font of the given name, or null. */
	public static Font findByName(String name) {
		for (Font font : values()) {
			if (font.name().equals(name)) return font;
		}
		return null;
	}

	/**
	 * The font of a scene label's style and size: the style is the font file's name without its
	 * extension ("roboto_condensed"), the size in pixels. Null when none matches.
	 */
	public static Font find(String style, int size) {
		for (Font font : values()) {
			if (font.size == size && font.fileName.substring(0, font.fileName.indexOf('.')).equalsIgnoreCase(style)) return font;
		}
		return null;
	}

	/** Queues every font with the asset loader. */
	public static void load() {
		AssetLoader assets = AppCore.getService(AssetLoader.class);
		for (Font font : values()) {
			if (!assets.contains(font.name())) assets.loadWithLoader(font.name(), BitmapFont.class, font.getLoader());
		}
	}
}
