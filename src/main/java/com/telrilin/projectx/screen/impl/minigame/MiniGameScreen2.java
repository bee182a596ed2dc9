/*
 * Base screen for minigames that builds a shared HUD scene, has the subclass build its own scene
 * when input arrives through accept, and then fills the HUD title and reward bar from the
 * controller. onNotice has two branches. On a Reset state change while tutorialActive is set, it
 * creates a command processor and two listeners once and starts the tutorial animations. On the
 * completion event it schedules a result popup after a delay, and closing that popup finishes the
 * activity and pops the screen. The request entity is looked up through chapterApi by the
 * controller's id, and the three text getters read per-activity fields by exact class match.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.minigames.MiniGameApi;
import com.telrilin.projectx.gen.ProtocolFieldExtractor;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.ItemRecord;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.activity.AutopsyActivity;
import com.telrilin.projectx.protocol.activity.ChemicalAnalysisActivity;
import com.telrilin.projectx.protocol.activity.ConnectionWiresActivity;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.FindingCluesActivity;
import com.telrilin.projectx.protocol.activity.FingerprintsActivity;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;
import com.telrilin.projectx.protocol.activity.JigsawPuzzleActivity;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.protocol.activity.RadioInterceptionActivity;
import com.telrilin.projectx.protocol.activity.RestoreImageActivity;
import com.telrilin.projectx.protocol.activity.SearchAreaActivity;
import com.telrilin.projectx.protocol.activity.ShootingActivity;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.screen.impl.AbstractChapterScreen;
import com.telrilin.projectx.screen.popup.MinigameResultPopup;
import com.telrilin.projectx.utils.SpineCommandProcessor;

/**
 * Subclasses must implement setupScene and return a MiniGameApi from getController, since
 * loadScene, accept, onNotice and getRequest all cast the controller to it.
 */
public abstract class MiniGameScreen2<T, M extends Consumer<T>> extends AbstractChapterScreen<T, M> {

    /**
     * Built once in the constructor from the "base.minigame.hud" scene, aligned centre-top, with
     * touch passed only to its children.
     */
    protected ParticleGroup hud;
    /**
     * Starts false and is set by subclasses in setupScene; the tutorial branch of onNotice runs
     * only while it is true.
     */
    protected boolean tutorialActive;
    /**
     * Stays null until the first Reset notice that arrives while the tutorial is active, so the
     * processor and both listeners below are created only once per screen.
     */
    private SpineCommandProcessor commandProcessor;
    private ActorPropertyChange.a gameStateListener;
    private ActorPropertyChange.a hudChangeListener;

    public MiniGameScreen2() {
        // The HUD is built in the base constructor, so it exists before any subclass field
        // initializers or instance initializer blocks run.
        hud = ActorBuilders.imageNamedIn(this, SceneLoader.loadScene("base.minigame.hud"))
                .align(CreateHelper.Align.CENTER_TOP).touchable(Touchable.childrenOnly).build();
        tutorialActive = false;
        // The Enter-key handler is registered only on desktop platforms.
        if (GdxPlatform.isDesktop()) {
            // key code 66 (Enter) hides the tutorial
            com.badlogic.gdx.scenes.scene2d.utils.e.a(null, new com.badlogic.gdx.scenes.scene2d.utils.e() {
                @Override
                public final void a(InputEvent event) {
                    MiniGameScreen2.this.hideActor("tutorial");
                }
            }, new int[]{66});
        }
    }

    @Override
    public final ActorBuilders.ActorBuilder<ParticleGroup> loadScene(String sceneName) {
        // On any exception, the scene name, the class, the request's secondary text and the
        // controller id are reported through CommonUtils.fail, and the method then returns null.
        try {
            return ActorBuilders.imageNamedIn(this, SceneLoader.loadScene(sceneName));
        } catch (Exception e) {
            CommonUtils.fail("sceneName not found:  Class: " + getClass().getSimpleName()
                    + "\n    not found: " + sceneName
                    + "\n getResourceId " + ProtocolFieldExtractor.getSecondaryText(getRequest())
                    + "\n  getContextId " + ((MiniGameApi) getController()).getId());
            return null;
        }
    }

    @Override
    public void accept(T t) {
        // The base accept runs first, then the subclass builds its scene, and only then are the
        // HUD title and reward bar filled in.
        super.accept(t);
        setupScene();

        com.badlogic.gdx.scenes.scene2d.m.g(hud);
        // getHudText can return null here when there is no request or its class is not matched.
        setTextValue("minigameTop", (CharSequence) getHudText());
        MiniGameApi gameApi = (MiniGameApi) getController();
        setValue("reward_bar", gameApi);

    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        // reset at first - prepare screen
        if (tutorialActive && notice.matches(MiniGameApi.STATE_CHANGE_EVENT, MiniGameApi.GameState.Reset)) {
            // The null check keeps repeated Reset notices from creating new listeners; later
            // resets reuse the ones made here.
            if (commandProcessor == null) {
                commandProcessor = new SpineCommandProcessor<>();
                MiniGameApi gameApi = (MiniGameApi) getController();
                gameStateListener = MiniGameApi.createPropertyListener(gameApi);
                com.badlogic.gdx.scenes.scene2d.b hudActor = findActor("base.minigame.hud");
                hudChangeListener = ActorPropertyChange.g(hudActor);
            }

            // run the tutorial
            runSpineCommand(commandProcessor);
            // Resetting the "spine" actor's actions before adding new ones keeps repeated Reset
            // notices from stacking animations.
            resetAndAddActions(findActor("spine"),
                    com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),
                    SpineActor.createSpineActorIn(findActor("spine"), "animation"));

            // The first lookup uses one matcher; if it finds nothing, the lookup is retried with
            // SKELETON_NAME_MATCHER.
            SpineActor tapAnimation = !StringUtils.isEmpty("tap_animation2")
                    ? (SpineActor) com.badlogic.gdx.scenes.scene2d.m.a(getStage(), "tap_animation2", com.badlogic.gdx.scenes.scene2d.m.S)
                    : null;
            if (tapAnimation == null) {
                tapAnimation = (SpineActor) com.badlogic.gdx.scenes.scene2d.m.a(getStage(), "tap_animation2", SpineActor.SKELETON_NAME_MATCHER);
            }
            // The true flag makes the "animation" track loop.
            tapAnimation.setAnimation("animation", true);

            // Both listeners are attached to the "tutorial" actor, the same actor the desktop
            // Enter key hides.
            changeProperty("tutorial", gameStateListener);
            changeProperty("tutorial", hudChangeListener);
        } else if (notice.matches(MiniGameApi.MINI_GAME_COMPLETED_EVENT)) {
            // The notice's arguments are positional: index 0 is the elapsed time in milliseconds
            // as a Long, index 1 is the bonus as an Integer, and index 2 is the popup delay. The
            // casts below throw if the boxed types differ.
            float delay = notice.getFloat(2);

            // The HUD title is refreshed before the popup is built.
            setTextValue("minigameTop", (CharSequence) getHudText());
            final long time = (Long) notice.getArg(0);
            final int bonusTime = (Integer) notice.getArg(1);

            // Elapsed time is turned into whole seconds by long division before the int cast, so
            // 61500 ms gives 61.
            final ItemRecord itemRecord = new ItemRecord(getDescription(), (int) (time / 1000), bonusTime, getMiniGameId());
            // The popup is not shown at once; it runs as a delayed action on the stage.
            stage.a(com.badlogic.gdx.scenes.scene2d.a.b.a(delay, com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                @Override
                public void run() {
                    PopupManager popupManager = AppCore.get(PopupManager.class);
                    Runnable onClose = new Runnable() {
                        @Override
                        public void run() {
                            // Closing the popup finishes the activity, then leaves the screen.
                            finishActivity();
                            // The activity is finished before the screen is popped.
                            manager.popScreen();
                        }
                    };
                    // getOrCreatePopup can hand back an existing popup, so the record and close
                    // callback set below replace whatever it held before.
                    MinigameResultPopup popup = popupManager.getOrCreatePopup(MinigameResultPopup.class);
                    popup.accept(itemRecord);
                    popup.closeCallback = onClose;
                    popupManager.screens.showPopup(popup);
                }
            })));
        }
    }

    /**
     * Matches with == on the runtime class, so a subclass of a listed activity returns null, as
     * does a missing request. CutsceneActivity is not in this list.
     */
    protected String getMiniGameId() {
        org.apache.thrift.b activity = getRequest();
        if (activity != null) {
            Class<?> aClass = activity.getClass();
            if (aClass == AutopsyActivity.class) {
                return ((AutopsyActivity) activity).resultImage;
            } else if (aClass == ChemicalAnalysisActivity.class) {
                return ((ChemicalAnalysisActivity) activity).resultImage;
            } else if (aClass == ConnectionWiresActivity.class) {
                return ((ConnectionWiresActivity) activity).resultImage;
            } else if (aClass == DecodingActivity.class) {
                return ((DecodingActivity) activity).resultImage;
            } else if (aClass == FindingCluesActivity.class) {
                return ((FindingCluesActivity) activity).resultImage;
            } else if (aClass == FingerprintsActivity.class) {
                return ((FingerprintsActivity) activity).resultImage;
            } else if (aClass == HackingActivity.class) {
                return ((HackingActivity) activity).resultImage;
            } else if (aClass == InterrogationActivity.class) {
                return ((InterrogationActivity) activity).resultImage;
            } else if (aClass == JigsawPuzzleActivity.class) {
                return ((JigsawPuzzleActivity) activity).resultImage;
            } else if (aClass == LockPickingActivity.class) {
                return ((LockPickingActivity) activity).resultImage;
            } else if (aClass == RadioInterceptionActivity.class) {
                return ((RadioInterceptionActivity) activity).resultImage;
            } else if (aClass == RestoreImageActivity.class) {
                return ((RestoreImageActivity) activity).resultImage;
            } else if (aClass == SearchAreaActivity.class) {
                return ((SearchAreaActivity) activity).resultImage;
            } else if (aClass == ShootingActivity.class) {
                return ((ShootingActivity) activity).resultImage;
            } else if (aClass == TriangulationActivity.class) {
                return ((TriangulationActivity) activity).resultImage;
            }
        }
        return null;
    }

    protected abstract void setupScene();

    /**
     * Subclasses use this as the scene name and fall back to a default when it is null.
     */
    protected final String getResourceName() {
        return ProtocolFieldExtractor.getSecondaryText(getRequest());
    }

    /**
     * The result type is inferred at each call site, so the cast to it is unchecked. The entity is
     * found by the controller's id within the current chapter.
     */
    protected final <T extends org.apache.thrift.b> T getRequest() {
        String contextId = ((MiniGameApi) getController()).getId();
        return chapterApi.findEntityByContext(contextId);
    }

    /**
     * Returns the activity's resultText localized for the current chapter. It uses the same
     * exact-class matching as getMiniGameId and returns null when nothing matches or the field is
     * null.
     */
    protected String getDescription() {
        org.apache.thrift.b activity = getRequest();
        String description = null;
        if (activity != null) {
            Class<?> aClass = activity.getClass();
            if (aClass == AutopsyActivity.class) {
                description = ((AutopsyActivity) activity).resultText;
            } else if (aClass == ChemicalAnalysisActivity.class) {
                description = ((ChemicalAnalysisActivity) activity).resultText;
            } else if (aClass == ConnectionWiresActivity.class) {
                description = ((ConnectionWiresActivity) activity).resultText;
            } else if (aClass == DecodingActivity.class) {
                description = ((DecodingActivity) activity).resultText;
            } else if (aClass == FindingCluesActivity.class) {
                description = ((FindingCluesActivity) activity).resultText;
            } else if (aClass == FingerprintsActivity.class) {
                description = ((FingerprintsActivity) activity).resultText;
            } else if (aClass == HackingActivity.class) {
                description = ((HackingActivity) activity).resultText;
            } else if (aClass == InterrogationActivity.class) {
                description = ((InterrogationActivity) activity).resultText;
            } else if (aClass == JigsawPuzzleActivity.class) {
                description = ((JigsawPuzzleActivity) activity).resultText;
            } else if (aClass == LockPickingActivity.class) {
                description = ((LockPickingActivity) activity).resultText;
            } else if (aClass == RadioInterceptionActivity.class) {
                description = ((RadioInterceptionActivity) activity).resultText;
            } else if (aClass == RestoreImageActivity.class) {
                description = ((RestoreImageActivity) activity).resultText;
            } else if (aClass == SearchAreaActivity.class) {
                description = ((SearchAreaActivity) activity).resultText;
            } else if (aClass == ShootingActivity.class) {
                description = ((ShootingActivity) activity).resultText;
            } else if (aClass == TriangulationActivity.class) {
                description = ((TriangulationActivity) activity).resultText;
            }
        }
        if (null == description) {
            return null;
        }
        return Localization.getString(chapterApi.getChapterId(), description);
    }

    /**
     * Follows the same pattern as getDescription, but reads hudText and also accepts
     * CutsceneActivity.
     */
    protected String getHudText() {
        org.apache.thrift.b activity = getRequest();
        String title = null;
        if (activity != null) {
            Class<?> aClass = activity.getClass();
            if (aClass == AutopsyActivity.class) {
                title = ((AutopsyActivity) activity).hudText;
            } else if (aClass == ChemicalAnalysisActivity.class) {
                title = ((ChemicalAnalysisActivity) activity).hudText;
            } else if (aClass == ConnectionWiresActivity.class) {
                title = ((ConnectionWiresActivity) activity).hudText;
            } else if (aClass == CutsceneActivity.class) {
                title = ((CutsceneActivity) activity).hudText;
            } else if (aClass == DecodingActivity.class) {
                title = ((DecodingActivity) activity).hudText;
            } else if (aClass == FindingCluesActivity.class) {
                title = ((FindingCluesActivity) activity).hudText;
            } else if (aClass == FingerprintsActivity.class) {
                title = ((FingerprintsActivity) activity).hudText;
            } else if (aClass == HackingActivity.class) {
                title = ((HackingActivity) activity).hudText;
            } else if (aClass == InterrogationActivity.class) {
                title = ((InterrogationActivity) activity).hudText;
            } else if (aClass == JigsawPuzzleActivity.class) {
                title = ((JigsawPuzzleActivity) activity).hudText;
            } else if (aClass == LockPickingActivity.class) {
                title = ((LockPickingActivity) activity).hudText;
            } else if (aClass == RadioInterceptionActivity.class) {
                title = ((RadioInterceptionActivity) activity).hudText;
            } else if (aClass == RestoreImageActivity.class) {
                title = ((RestoreImageActivity) activity).hudText;
            } else if (aClass == SearchAreaActivity.class) {
                title = ((SearchAreaActivity) activity).hudText;
            } else if (aClass == ShootingActivity.class) {
                title = ((ShootingActivity) activity).hudText;
            } else if (aClass == TriangulationActivity.class) {
                title = ((TriangulationActivity) activity).hudText;
            }
        }
        // The text is localized with the chapter id only when a title was found; otherwise null is
        // passed on to the HUD.
        return title == null ? null : Localization.getString(chapterApi.getChapterId(), title);
    }

}
