/*
 * Lists sound effects and music tracks as enum constants that act as asset descriptors, each
 * pairing a name string with an int that is handed to a new t object on every getLoader call.
 * Sounds and Music hold the data, while BaseSounds and BaseMusic each wrap one constant of the
 * matching enum and return its name, the same asset class and a loader built from it. Sounds
 * report one asset class and Music another, and only Sounds offers an Info holder for its number.
 */
package com.telrilin.projectx.gen;

import cm.common.gdx.api.assets2.AssetDescriptor;

import com.badlogic.gdx.a.e;
import com.badlogic.gdx.assets.loader.t;

public interface Audio {
	/**
	 * In every constant the string matches the constant's own name, so getName() returns the same
	 * text as name().
	 */
	static enum Sounds implements AssetDescriptor {
		activity_finish("activity_finish", 443752),
		bugs_scanner("bugs_scanner", 6251),
		button_tap("button_tap", 18750),
		character_appear("character_appear", 150000),
		collect_clue("collect_clue", 129537),
		collect_object("collect_object", 47204),
		/**
		 * combo_x2 through combo_x6 all carry 196383, so their loaders and Info values get the
		 * same number while their names differ.
		 */
		combo_x2("combo_x2", 196383),
		combo_x3("combo_x3", 196383),
		combo_x4("combo_x4", 196383),
		combo_x5("combo_x5", 196383),
		combo_x6("combo_x6", 196383),
		gunshot("gunshot", 123263),
		hint_activate("hint_activate", 96730),
		image_appear("image_appear", 84929),
		mission_glow("mission_glow", 401485),
		mission_menu_close("mission_menu_close", 94276),
		mission_menu_open("mission_menu_open", 96730),
		pop_up_appear("pop_up_appear", 105446),
		progress_bar("progress_bar", 139158),
		score_counting("score_counting", 337501),
		text_typing("text_typing", 9376),
		use_cash("use_cash", 93750),
		use_resource("use_resource", 100000);
		
		
		@Override
		public final String getName() {
			return soundName;
		}

		@Override
		public final Class getType() {
			return com.badlogic.gdx.b.b.class;
		}

		/**
		 * A fresh t is built per call, so two calls never return the same object.
		 */
		@Override
		public final e getLoader() {
			return createSound();
		}
		public final t createSound() {
			return new t(soundId);
		}
		public final String soundName;
		final int soundId;
		private Sounds(String soundName, int soundId) {
			this.soundName = soundName;
			this.soundId = soundId;
		}
		/** The sound's length: its number, in hundred-thousandths of a second. */
		public final Info getInfo() {
			// Also a new object on each call, holding soundId unchanged; for button_tap, duration
			// is 18750.
			return new Info(soundId);
		}
		public static final class Info {
			public final int duration;
			Info(int duration) {
				this.duration = duration;
			}
		}
	}
	/**
	 * Each constant delegates to its Sounds counterpart, so BaseSounds.gunshot and Sounds.gunshot
	 * give the same name and loader argument, though they are different constants and not equal to
	 * each other.
	 */
	static enum BaseSounds implements AssetDescriptor {
		activity_finish(Sounds.activity_finish),
		bugs_scanner(Sounds.bugs_scanner),
		button_tap(Sounds.button_tap),
		character_appear(Sounds.character_appear),
		collect_clue(Sounds.collect_clue),
		collect_object(Sounds.collect_object),
		combo_x2(Sounds.combo_x2),
		combo_x3(Sounds.combo_x3),
		combo_x4(Sounds.combo_x4),
		combo_x5(Sounds.combo_x5),
		combo_x6(Sounds.combo_x6),
		gunshot(Sounds.gunshot),
		hint_activate(Sounds.hint_activate),
		image_appear(Sounds.image_appear),
		mission_glow(Sounds.mission_glow),
		mission_menu_close(Sounds.mission_menu_close),
		mission_menu_open(Sounds.mission_menu_open),
		pop_up_appear(Sounds.pop_up_appear),
		progress_bar(Sounds.progress_bar),
		score_counting(Sounds.score_counting),
		text_typing(Sounds.text_typing),
		use_cash(Sounds.use_cash),
		use_resource(Sounds.use_resource);
		
		
		@Override
		public final String getName() {
			return sound.soundName;
		}

		@Override
		public final Class getType() {
			return com.badlogic.gdx.b.b.class;
		}

		@Override
		public final e getLoader() {
			return sound.createSound();
		}
		public final Sounds sound;
		private BaseSounds(Sounds sound) {
			this.sound = sound;
		}
	}
	
	
	static enum Music implements AssetDescriptor {
		dialogue_theme("dialogue_theme", 6678263),
		jazz_gameplay_theme("jazz_gameplay_theme", 6240002),
		main_gameplay_theme("main_gameplay_theme", 6000000),
		menu_theme("menu_theme", 3200000),
		suspense_gameplay_theme("suspense_gameplay_theme", 5946902),
		warning_gameplay_theme("warning_gameplay_theme", 6000000);
		
		
		@Override
		public final String getName() {
			return musicName;
		}

		@Override
		public final Class getType() {
			return com.badlogic.gdx.b.a.class;
		}

		@Override
		public final e getLoader() {
			return createMusic();
		}
		public final t createMusic() {
			return new t(musicId);
		}
		final String musicName;
		final int musicId;
		private Music(String musicName, int musicId) {
			this.musicName = musicName;
			this.musicId = musicId;
		}
	}
	/**
	 * Mirrors BaseSounds for music, reading the package-private musicName and musicId through the
	 * wrapped constant.
	 */
	static enum BaseMusic implements AssetDescriptor {
		dialogue_theme(Music.dialogue_theme),
		jazz_gameplay_theme(Music.jazz_gameplay_theme),
		main_gameplay_theme(Music.main_gameplay_theme),
		menu_theme(Music.menu_theme),
		suspense_gameplay_theme(Music.suspense_gameplay_theme),
		warning_gameplay_theme(Music.warning_gameplay_theme);
		
		
		@Override
		public final String getName() {
			return music.musicName;
		}

		@Override
		public final Class getType() {
			return com.badlogic.gdx.b.a.class;
		}

		@Override
		public final e getLoader() {
			return music.createMusic();
		}
		final Music music;
		private BaseMusic(Music music) {
			this.music = music;
		}
	}
	
}
