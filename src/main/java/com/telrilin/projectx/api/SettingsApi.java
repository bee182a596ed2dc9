/*
 * Keeps the game settings in an enum-keyed store attached in create, so create must run before any
 * setting is read or written. Each GameSettings constant reads and writes its value through the
 * SettingsApi service's store and falls back to its own default. The sound and music toggles set
 * the enabled flag and a volume of 1 or 0, then push that volume to the audio service. setup
 * applies the stored volumes unless the noSound property mutes both.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.app.Setup;
import cm.common.serial.EnumStorage;
import cm.common.serial.Serializers;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.SerializeHelper;
import cm.common.util.Callbacks;
import cm.common.util.impl.TypeProvider;

import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;

import java.util.Locale;

public final class SettingsApi extends NoopAppListener implements Setup {

	/**
	 * Turning sound on sets full volume 1 rather than restoring an earlier level. Turning it off
	 * stores SOUNDS disabled and volume 0, then applies 0 to audio.
	 */
	public static final Callbacks.BooleanConsumer soundToggleListener = new Callbacks.BooleanConsumer() {
		@Override
		public void accept(boolean arg) {
			AudioApi audio = AppCore.getService(AudioApi.class);
			GameSettings.SOUNDS.setEnabled(arg);
			GameSettings.SOUND_VOLUME.setVolume(arg ? 1f : 0f);
			audio.getVolume().setSoundVolume(GameSettings.SOUND_VOLUME.getVolume());
		}
	};
	public static final Callbacks.BooleanConsumer musicToggleListener = new Callbacks.BooleanConsumer() {
		@Override
		public void accept(boolean arg) {
			AudioApi audio = AppCore.getService(AudioApi.class);
			GameSettings.MUSIC.setEnabled(arg);
			GameSettings.MUSIC_VOLUME.setVolume(arg ? 1f : 0f);
			audio.getVolume().setMusicVolume(GameSettings.MUSIC_VOLUME.getVolume());
		}
	};
	/**
	 * Acts only when the platform is ready and the requested state differs from the current link.
	 * It signs out if linked, or signs in with no callback otherwise. When the platform is not
	 * ready, the localized connection-required text goes to MessagePopupQueue.findType.
	 */
	public static final Callbacks.BooleanConsumer socialToggleListener = new Callbacks.BooleanConsumer() {
		@Override
		public void accept(final boolean arg) {
			if (AppCore.getService(PlatformApi.class).isReady()) {
				boolean currentStatus = SocialType.FACEBOOK.isLinked();
				// toggle value differs from the current link status
				if (arg ^ currentStatus) {
					// link or unlink
					SocialType type = SocialType.FACEBOOK;
					// The link status is read again here rather than reusing currentStatus.
					if (type.isLinked())
						type.requestHandler.signOut();
					else
						type.requestHandler.signIn((Callbacks.BooleanConsumer) null);
				}
			} else {
				// no connection
				AppCore.getService(MessagePopupQueue.class).
						findType(Localization.getString("base", "m.base.internet-connection-required"));
			}
		}
	};

	private IntStorage<GameSettings> settingsStore;

	@Override
	public void create() {
		settingsStore = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<>("settings.save", "<SETTINGS_SAVE_KEY>", new SerializeHelper.Serializer[]{Serializers.localeSerializer})));
	}

	@Override
	public void setup() {
		// noSound mutes both channels for this run without changing the stored volume settings.
		Boolean soundsDisabled = cm.common.gdx.GdxProperties.getBoolean("noSound");
		AudioApi audio = AppCore.getService(AudioApi.class);
		boolean muted = soundsDisabled;
		audio.getVolume().setSoundVolume(muted ? 0 : GameSettings.SOUND_VOLUME.getVolume());
		audio.getVolume().setMusicVolume(muted ? 0 : GameSettings.MUSIC_VOLUME.getVolume());
	}


	public enum GameSettings implements TypeProvider {
		/**
		 * Each constant pairs a default value with the type it is stored as. LANGUAGE defaults to
		 * the device locale at enum initialization.
		 */
		MUSIC(true, Boolean.class)
		, MUSIC_VOLUME(1f, Float.class)
		, SOUNDS(true, Boolean.class)
		, SOUND_VOLUME(1f, Float.class)
		, @Deprecated NOTIFICATION(true, Boolean.class)
		, LANGUAGE(Locale.getDefault(), Locale.class)
		, NOTIFICATIONS_REFILL(true, Boolean.class)
		, NOTIFICATIONS_GIFTS(true, Boolean.class)
		, NOTIFICATIONS_FRIENDS(true, Boolean.class)
		, NOTIFICATIONS_NEWS(true, Boolean.class)
		;

		private final Object defaultValue;
		private final Class valueType;

		@Override
		public Class getType() {
			return valueType;
		}

		GameSettings(Object defaultValue, Class valueType) {
			this.defaultValue = defaultValue;
			this.valueType = valueType;
		}

		public <T> T getValue() {
			SettingsApi settingsApi = AppCore.getService(SettingsApi.class);
			// The cast is unchecked, so the caller's expected type must match the constant's type.
			// For example, isEnabled on SOUND_VOLUME throws a ClassCastException.
			return (T) settingsApi.settingsStore.getOrDefault(this, defaultValue);
		}

		public void setValue(Object value) {
			SettingsApi settingsApi = AppCore.getService(SettingsApi.class);
			settingsApi.settingsStore.put(this, value);
		}

		/**
		 * Valid only on the Boolean constants, and the pair below only on the Float ones.
		 */
		public boolean isEnabled() {return (Boolean) getValue();}
		public void setEnabled(boolean enabled) {setValue(enabled);}

		public float getVolume() {return (Float) getValue();}
		public void setVolume(float volume) {setValue(volume);}
	}

}
