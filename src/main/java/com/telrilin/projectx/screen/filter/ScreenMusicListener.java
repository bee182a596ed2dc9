/*
 * Chooses looping background music when a screen opens and plays effect sounds for gameplay
 * notices. onOpen first looks for a track named by the chapter context in the open parameters,
 * then falls back to a theme chosen by the next screen's class. switchMusic fades out the current
 * loop, fades in the new one and records it in currentMusicKey. onNotice maps popup, item, hint
 * and activity-end notices to sound names passed to AudioApi.playSound.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.audio.FadeInAdjuster;
import cm.common.gdx.api.audio.FadeOutAdjuster;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.misc.StringUtils;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.AnimatedSetupMiniGame;
import com.telrilin.projectx.api.minigames.ChemicalAnalysisApi;
import com.telrilin.projectx.api.minigames.InterrogationApi;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.api.minigames.ShootingMiniGame;
import com.telrilin.projectx.api.minigames.TriangulationApi;
import com.telrilin.projectx.gen.Audio;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.impl.CutsceneScreen;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.screen.impl.HogScreen;
import com.telrilin.projectx.screen.impl.HogTutorialScreen;
import com.telrilin.projectx.screen.impl.HopaScreen;
import com.telrilin.projectx.screen.impl.LoadingScreen;
import com.telrilin.projectx.screen.impl.MissionScreen;

/** This controller listener plays music on screen changes and sounds on notices. */
public final class ScreenMusicListener extends ScreenController {

    /**
     * Fetched once in the constructor, so the AudioApi service must be registered before this
     * listener is built.
     */
    final AudioApi musicPlayer;
    /**
     * Name of the last track started by switchMusic; null until the first switch.
     */
    String currentMusicKey;
    /**
     * onOpen checks these lists in this order, so a class listed in two of them would get the
     * earlier theme.
     */
    @SuppressWarnings("unchecked") Class<? extends Screen>[]
            loadingScreens = ArrayOps.toClassArray(LoadingScreen.class),
            gameplayScreens = ArrayOps.toClassArray(HogScreen.class, HopaScreen.class, CutsceneScreen.class, HogTutorialScreen.class),
            dialogueScreens = ArrayOps.toClassArray(DialogScreen.class, MissionScreen.class);

    public ScreenMusicListener() {
        musicPlayer = AppCore.getService(AudioApi.class);
        addNoticeTypes(ScreenManager.class, ItemHuntController.class, HopaApi.class, HintReminder.class, PlayerApi.class,
                InterrogationApi.class, LockpickingApi.class, ChemicalAnalysisApi.class,
                PuzzleMiniGame.class, AnimatedSetupMiniGame.class,
                ShootingMiniGame.class, TriangulationApi.class);
    }

    @Override
    public void onOpen(ScreenManager screenManager, ScreenContext context) {
        AssetDescriptor music = null;

        // extra music detection
        if (context.openParams != null) {
            // The context_id parameter is handed to ChapterApi2.getContextName, and the returned
            // name is matched exactly, case included, against Audio.Music constant names.
            final org.apache.thrift.b contextId = (org.apache.thrift.b) ArrayOps.getParam("context_id", context.openParams);
            if (contextId != null) {
                String musicName = AppCore.getService(ChapterApi2.class).getContextName(contextId);
                if (musicName != null && !musicName.isEmpty()) {
                    for (Audio.Music ad : Audio.Music.values()) {
                        // The first exact match wins. A name with no matching constant leaves
                        // music null, so the choice falls through to the screen-based one.
                        if (ad.name().equals(musicName)) {
                            music = ad;
                            break;
                        }
                    }
                }
            }
        }

        // common music detection
        if (music == null) {
            Class<? extends Screen> screen = context.nextScreenType;
            // Example: opening HopaScreen with no context music gives main_gameplay_theme, while a
            // screen in none of the three lists leaves music null and the current track keeps
            // playing.
            if (ArrayOps.contains((Object) screen, loadingScreens)) {
                music = Audio.BaseMusic.menu_theme;
            } else if (ArrayOps.contains((Object) screen, gameplayScreens)) {
                music = Audio.BaseMusic.main_gameplay_theme;
            } else if (ArrayOps.contains((Object) screen, dialogueScreens)) {
                music = Audio.BaseMusic.dialogue_theme;
            }
        }

        if (music != null) {
            switchMusic(music);
        }
    }

    private void switchMusic(AssetDescriptor newTheme) {
        // stop old music
        String newName = newTheme.getName();
        // playing is true only when a key is recorded and that track is still looping.
        boolean playing = !StringUtils.isEmpty((CharSequence) currentMusicKey) && musicPlayer.isLooping(currentMusicKey);
        // Nothing happens when the requested track is already the current looping one, so
        // reopening a gameplay screen does not restart its theme; if the same track has stopped,
        // it is started again.
        if (!StringUtils.areEqual(newName, currentMusicKey) || !playing) {
            if (playing) {
                musicPlayer.setVolumeAdjuster(currentMusicKey, new FadeOutAdjuster());
            }

            // start new
            if (!musicPlayer.isLooping(newName)) {
                // A track that is already looping is not started twice, only given a new fade-in.
                musicPlayer.loopMusic(newName);
            }
            musicPlayer.setVolumeAdjuster(newName, new FadeInAdjuster());

            currentMusicKey = newName;
        }
    }

    private void playMusicTrack(AssetDescriptor sound) {
        // Plays the descriptor's name through playSound, not loopMusic, so it never becomes
        // currentMusicKey.
        playSound(sound.getName());
    }

    private void playSound(String sound) {
        musicPlayer.playSound(sound);
    }

    @Override
    public void onNotice(Notice notice) {
        // Branches are tested in order, and only the first matching notice type produces a sound.
        super.onNotice(notice);

        // audio
        if(notice.is("ScreenApi:EVENT_POPUP_SHOWN")) {
            playMusicTrack(Audio.BaseSounds.pop_up_appear);
        } else if(notice.is("ScreenApi:EVENT_POPUP_HIDE")) {
            playMusicTrack(Audio.BaseSounds.pop_up_appear);
        } else if(notice.is("EVENT_HOG_FINISED") || notice.is("EVENT_EXIT_HOPA")) {
            playMusicTrack(Audio.BaseSounds.activity_finish);
        } else if(notice.matches(MiniGameApi.STATE_CHANGE_EVENT, MiniGameApi.GameState.End)) {
            playMusicTrack(Audio.BaseSounds.activity_finish);

        } else if(notice.is("EVENT_ITEM_FOUND")) {
            // Argument 1 is a HogItem: an empty clueId plays collect_object, and any other value
            // plays collect_clue.
            HogItem item = (HogItem) notice.getArg(1);
            AssetDescriptor sound = StringUtils.isEmpty((CharSequence) item.clueId) ? Audio.BaseSounds.collect_object
                    : Audio.BaseSounds.collect_clue;
            playMusicTrack(sound);
        } else if (notice.is("EVENT_ITEM_DROPPED")) {
            NodeInfo ni = (NodeInfo) notice.getArg(0);
            // The dropped node's tags string is used directly as the sound name, and an empty one
            // plays nothing.
            if (!StringUtils.isEmpty((CharSequence) ni.tags)) {
                playSound(ni.tags);
            }
        } else if(notice.is("EVENT_HOPA_ITEM_FOUND")) {
            // Boolean parameter 0 selects collect_clue when true and collect_object when false.
            boolean clue = notice.getBoolean(0);
            AssetDescriptor sound = clue ? Audio.BaseSounds.collect_clue : Audio.BaseSounds.collect_object;
            playMusicTrack(sound);
        } else if(notice.is("EVENT_HINT_USED")) {
            playMusicTrack(Audio.BaseSounds.hint_activate);
        }
    }
}
