/*
 * Builds the settings panel from the "base.screen.settings" scene and binds its named actors to
 * settings listeners, popups and platform services. The "facebook" actor, the SocialApi notice
 * subscription and the sign-in refresh are all handled only when AppContext.instance.enabled is
 * false. registerNotices reloads the displayed values each time: toggle states, the linked social
 * state and the current locale. It also shows BanPopup when the platform reports being
 * backgrounded. Storage is disabled on WebGL instead of getting a listener.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.SettingsApi;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.notification.PushNotificationApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.BaseScreen;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.telrilin.projectx.screen.popup.BanPopup;
import com.telrilin.projectx.screen.popup.LanguagePopup;
import com.telrilin.projectx.screen.popup.StoragePopup;

public class SettingsScreen extends BaseScreen {
    public SettingsScreen () {
        // The panel must exist before the lookups below, since every later call finds its actor by
        // name in this scene.
        ParticleGroup panel = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.screen.settings")).a(Touchable.childrenOnly).b().h();
        accept(panel);

        addCloseButton();

        if (!AppContext.instance.enabled) {
            m.a(getStage(), "facebook", false, m.S, flagSetter);
        }

        changeProperty("music", ActorPropertyChange.a(SettingsApi.musicToggleListener));
        changeProperty("sfx", ActorPropertyChange.a(SettingsApi.soundToggleListener));

        if (!AppContext.instance.enabled) {
            changeProperty("facebook", e.a(SettingsApi.socialToggleListener));
        }

        //add listener to choose locale
        addListenerToActor("language", new e() {
            @Override
            public final void a (InputEvent event) {
                // Same rule as the menu's language selector: the popup opens only when more than
                // one language is configured.
                if (AppCore.getService(ConfigApi.class).getLanguages().size() > 1) {
                    AppCore.getService(PopupManager.class).showPopup(LanguagePopup.class);
                }
            }
        });
        addListenerToActor("in_app", new e() {
            @Override
            public final void a (InputEvent event) {
                AppCore.getService(PaymentApi.class);
                PaymentApi.openInAppScreen();
            }
        });
        // On WebGL the storage actor is disabled and never gets a click listener.
        if (GdxPlatform.isWebGL()) {
            setEnabled("storage", false);
        } else {
            addListenerToActor("storage", new e() {
                @Override
                public final void a (InputEvent event) {
                    AppCore.getService(PopupManager.class).showPopup(StoragePopup.class);
                }
            });
        }
        addListenerToActor("notifications", new e() {
            @Override
            public final void a (InputEvent event) {
                AppCore.getService(PushNotificationApi.class).showNotificationPopup();
            }
        });
        addListenerToActor("rateus", new e() {
            @Override
            public final void a (InputEvent event) {
                AppCore.getService(PlatformApi.class).onHide();
            }
        });


        // With versionCode 42 the text starts "Version: 42-", then the fixed version string, then
        // " App Id: " and the player's app id; a missing versionCode property gives 0.
        TextBuilder versionText = TextBuilder.getInstance();
        versionText.append((Object) "Version: ");
        versionText.builder.c(GdxProperties.getInt("versionCode", 0));
        versionText.appendChar('-');
        versionText.append((Object) "1.12.6");
        versionText.append((Object) " App Id: ");
        versionText.append((Object) AppCore.getService(PlayerApi.class).getAppId());
        setTextValue("version", (CharSequence) versionText.toString());

        if (!AppContext.instance.enabled) {
            // Subscribes to SocialApi notices only under the same condition that wires the
            // facebook toggle, so onNotice's refresh has something to update.
            addNoticeTypes(new Class[]{SocialApi.class});
        }

        // invisible tap area that hands the app id to Gdx.app
        ActorBuilders.ofIn(this, new b()).a(2560, 100).h()
                .a(new e() {
                    @Override
                    public final void a (InputEvent event) {
                        Gdx.app.f().a(AppCore.getService(PlayerApi.class).getAppId());
                    }
                });

        // The report actor is made visible and sends a support email carrying the player's name
        // and app id.
        b report = currentScene.b("report");
        report.b(true);
        report.a(new e() {
            @Override
            public final void a (InputEvent event) {
                PlayerApi playerApi = AppCore.getService(PlayerApi.class);
                AppCore.getService(PlatformApi.class);
                PlatformApi.sendSupportEmail(playerApi.getName(), playerApi.getAppId());
            }
        });

    }

    @Override
    public final void onNotice (Notice notice) {
        super.onNotice(notice);
        if (!AppContext.instance.enabled) {
            // Only sign-in and sign-out notices change the facebook toggle, which is reset from
            // the current FACEBOOK link state.
            if (notice.isAny("social_sign_in", "social_sign_out")) {
                setBooleanValue("facebook", SocialType.FACEBOOK.isLinked());
            }
        }
    }

    @Override
    public final void registerNotices () {
        super.registerNotices();
        // The noSound property disables both sound buttons, but their selected state below still
        // mirrors the stored MUSIC and SOUNDS settings.
        boolean quiet = GdxProperties.getBoolean("noSound");
        ((StatefulImageButton) currentScene.b("music")).setDisabled(quiet);
        ((StatefulImageButton) currentScene.b("sfx")).setDisabled(quiet);
        setBooleanValue("music", SettingsApi.GameSettings.MUSIC.isEnabled());
        setBooleanValue("sfx", SettingsApi.GameSettings.SOUNDS.isEnabled());

        // When the flag is set the facebook actor is disabled rather than showing a link state.
        if (AppContext.instance.enabled) {
            setEnabled("facebook", false);
        } else {
            setBooleanValue("facebook", SocialType.FACEBOOK.isLinked());
        }
        // Shows the active locale every time the screen registers notices, so a change made in
        // LanguagePopup appears on return.
        setValue("language", Localization.getLocale());
        //check backgrounded on show
        if (AppCore.getService(PlatformApi.class).backgrounded) {
            AppCore.getService(PopupManager.class).showPopup(BanPopup.class);
        }
    }
}
