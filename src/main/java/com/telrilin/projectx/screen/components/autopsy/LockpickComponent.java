/*
 * Runs a lock-picking minigame. clearState takes the scene and optional background from the
 * LockpickingApi's lockInfo, and loadMinigame builds the scene and wires the "lockpick" and
 * "static" children. Dragging the lockpick turns its angle around pivot, and rotationListener maps
 * that rotation onto the LockMeter. On release the meter decides the outcome: at 0.9944 or above,
 * the static part runs a sequence ending in lockBrokenAction, which posts EVENT_LOCK_BROKEN and
 * ends the game. Otherwise it runs a spring-back sequence that ends with showAction and tryAction,
 * and tryAction posts EVENT_LOCK_OPEN_TRY. A "progress" listener picks a localized hint by
 * comparing each progress value with the one before.
 */
package com.telrilin.projectx.screen.components.autopsy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.m;
import cm.common.gdx.GdxProperties;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.WeightedScalable;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;
import com.telrilin.projectx.api.minigames.LockpickingApi;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.LockPickingActivity;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.test.components.LockMeter;

public final class LockpickComponent extends com.badlogic.gdx.scenes.scene2d.c implements Resettable {
    private com.badlogic.gdx.scenes.scene2d.ui.d progressBar;
    private LockMeter lockMeter;
    private ParticleGroup minigameRoot;
    private com.badlogic.gdx.scenes.scene2d.c staticPart;

    private final LockpickingApi lockpickingApi = AppCore.getService(LockpickingApi.class);

    private final Runnable showAction = new Runnable() {
        @Override
        public void run() {
            m.a(true, LockpickComponent.this);
        }
    };
    private final ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.c> rotationListener = new ActorPropertyChange.a() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType property, Object annotation) {
            com.badlogic.gdx.scenes.scene2d.c liteActor = (com.badlogic.gdx.scenes.scene2d.c) actor;
            if (property == ActorPropertyChange.PropertyType.Rotation) {
                // Maps 0..360 linearly onto 0..1, so a rotation of 180 puts the meter at 0.5.
                final float rotation = liteActor.z_2;
                lockMeter.setValue(
                        cm.common.util.MathUtils.mapRange(rotation, 0, 360, 0, 1)
                );
            }
        }
    };

    private final com.badlogic.gdx.scenes.scene2d.utils.e releaseListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
        @Override
        public void a(InputEvent event) {
            float progress = lockMeter.getValue();
            // the lock opens only when the meter is almost full, otherwise the pick springs back
            if (progress >= 0.9944f) {
                com.badlogic.gdx.scenes.scene2d.c static1 = staticPart;
                m.a(false, LockpickComponent.this);
                // Works out to mapRange(90, 0, 90, 1, 1.5) / 2 = 1.5 / 2 = 0.75.
                float duration = cm.common.util.MathUtils.mapRange(90, 0, 90, 1, 1.5f) / 2.0f;
                static1.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-90, duration, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.1f),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(lockBrokenAction)
                ));
                // The root's step waits duration + 0.1 + 0.5 = 1.35, past the static part's turn
                // and pause.
                minigameRoot.a(
                        com.badlogic.gdx.scenes.scene2d.a.a.b(
                                com.badlogic.gdx.scenes.scene2d.a.a.b(duration + 0.1f + 0.5f),
                                com.badlogic.gdx.scenes.scene2d.a.b.d(0, 2, null)
                        )
                );
            } else {
                // Remaps the meter from 0..1 to 10..90, so even an empty meter gives a turn of 10;
                // a meter of 0.5 gives 50.
                progress = cm.common.util.MathUtils.mapRange(progress, 0, 1, 10, 90);
                com.badlogic.gdx.scenes.scene2d.c static1 = staticPart;
                Runnable actionTry = tryAction;
                m.a(false, LockpickComponent.this);
                // With progress 50 this is 0.1 + 1.4 * 50 / 90, about 0.88; the smallest turn of
                // 10 gives about 0.26.
                float duration = cm.common.util.MathUtils.mapRange(progress, 0, 90, 0.1f, 1.5f);
                static1.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-progress, duration, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(0.1f),

                        com.badlogic.gdx.scenes.scene2d.a.b.c(cm.common.util.MathUtils.randomIntInRange(3, 12), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-cm.common.util.MathUtils.randomIntInRange(5, 7), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(cm.common.util.MathUtils.randomIntInRange(3, 7), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(-cm.common.util.MathUtils.randomIntInRange(4, 9), 0.1f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(cm.common.util.MathUtils.randomIntInRange(2, 7), 0.1f, null),

                        com.badlogic.gdx.scenes.scene2d.a.b.b(0, 0.2f * duration, null),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(showAction),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(actionTry)
                ));
            }
        }
    };

    /**
     * pivot is rebuilt in each loadMinigame and is the point that both drag listeners measure
     * touch angles from.
     */
    private Vector2 pivot = new Vector2();
    Vector2 dragVector = new Vector2();
    private final com.badlogic.gdx.scenes.scene2d.utils.h dragListener = new com.badlogic.gdx.scenes.scene2d.utils.h() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // The angle of the touch seen from pivot, minus 90: a touch straight above pivot gives
            // 90 - 90 = 0 before normalizing.
            dragVector.set(event.b, event.c).sub(pivot);
            com.badlogic.gdx.scenes.scene2d.b actor = event.f;
            actor.i(cm.common.util.MathUtils.normalizeDegrees(dragVector.angle() - 90));
            return super.a(event, x, y, pointer, button);
        }

        @Override
        public void a(InputEvent event, float x, float y, int pointer) {
            dragVector.set(event.b, event.c).sub(pivot);
            com.badlogic.gdx.scenes.scene2d.b actor = event.f;
            actor.i(cm.common.util.MathUtils.normalizeDegrees(dragVector.angle() - 90));
        }

        @Override
        public void b(InputEvent event, float x, float y, int pointer, int button) {
            // A drag release goes to the same outcome logic as the progress bar, through
            // releaseListener.
            releaseListener.a(event);
            super.b(event, x, y, pointer, button);
        }
    };

    private BlurGroup lockpickData;

    public LockpickComponent() {
        progressBar = ActorBuilders
                .ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.d())
                .fitAll()
                .tint()
                .alpha(0)
                .build();
        lockMeter = ActorBuilders
                .ofIn(this, new LockMeter())
                .setPreferredSize(1200, 80)
                .action(com.badlogic.gdx.scenes.scene2d.a.a.a())
                .alignInt(CreateHelper.Align.CENTER_TOP, 0, -150)
                .setDebug(false)
                .disableAll()
                .build();
        lockpickData = ActorBuilders
                .ofIn(this, new BlurGroup())
                .fitAll()
                .build();
    }

    @Override
    public void clearState() {
        // The scene variable is reused: first lockInfo.resourceId for the minigame, then
        // lockInfo.background.
        LockPickingActivity lockInfo = lockpickingApi.lockInfo;
        String scene = lockInfo.resourceId;
        loadMinigame(scene);
        scene = lockInfo.background;
        lockpickingApi.speed = 2f;

        lockpickData.l();
        // An empty background adds nothing to lockpickData.
        if (!StringUtils.isEmpty((CharSequence) scene)) {
            ActorBuilders
                    .ofIn(lockpickData, SceneLoader.loadScene(scene));
        }
    }

    public void loadMinigame(String scene) {
        // All three vectors start from zero because pivot is filled by lockpick.c and then added
        // to further down.
        touchVector.setZero_2();
        dragVector.setZero_2();
        pivot.setZero_2();

        // Only the substring is replaced, so "ch2.minigame.lockpicking2" loads
        // "ch2.minigame.lockpicking"; an empty name falls back to the base scene.
        scene = StringUtils.replace(scene, "ch2.minigame.lockpicking2", "ch2.minigame.lockpicking");
        scene = StringUtils.defaultIfEmpty(scene, "base.minigame.lockpicking");
        ActorBuilders.ActorBuilder builder = ActorBuilders.ofIn(this, SceneLoader.loadScene(scene));
        // m.d gets the previous root, which is null on the first load, before minigameRoot is
        // replaced.
        m.d(new com.badlogic.gdx.scenes.scene2d.b[]{minigameRoot});
        minigameRoot = (ParticleGroup) builder.childrenOnly().align(CreateHelper.Align.CENTER).build();
        m.a(true, LockpickComponent.this);

        LockpickingApi.GameMode defaultGameMode = LockpickingApi.GameMode.easy;
        // The tolerance always comes from GameMode.easy here.
        lockMeter.setTolerance(defaultGameMode.tolerance);

        // A missing "static" or "lockpick" child is printed and swallowed, so setup carries on;
        // lockpick then starts at 270 and static at 0 through i().
        try {
            minigameRoot.j();
            minigameRoot.A.a = 1;
            minigameRoot.b("static").j();
            minigameRoot.b("static").i(0f);

            minigameRoot.b("lockpick").j();
            minigameRoot.b("lockpick").i(270f);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeps the whole target inside 0..1: with targetSize 0.2 the start falls in 0..0.8.
        lockMeter.setTargetStart(CommonUtils.randomFloat(0, 1 - lockMeter.targetSize));

        if (GdxProperties.getBoolean("lockCheat")) {
            // Overrides the random start with a centered one: a targetSize of 0.2 gives a start of
            // 0.4, spanning 0.4..0.6.
            lockMeter.setTargetStart(0.5f - lockMeter.targetSize / 2);
        }
        if (GdxProperties.getBoolean("lockCheat2")) {
            lockMeter.b(true);
        }

        // The lockpick gets dragListener and rotationListener on each load, and its c(pivot) plus
        // v_2/w sets the pivot.
        com.badlogic.gdx.scenes.scene2d.c lockpick = (com.badlogic.gdx.scenes.scene2d.c) minigameRoot.b("lockpick");
        lockpick.a(dragListener);
        lockpick.c(pivot);
        pivot.add(lockpick.v_2, lockpick.w);
        lockpick.a(rotationListener);

        staticPart = (com.badlogic.gdx.scenes.scene2d.c) minigameRoot.b("static");
        // Touches on progressBar go to staticListener, which turns the lockpick too.
        progressBar.a(staticListener);
        progressBar.e(Integer.MAX_VALUE);

        // updates the hint text whenever the progress changes
        a("progress", new ActorPropertyChange.a<com.badlogic.gdx.scenes.scene2d.b>() {
            // Starts at NaN, so the first Progress event always shows the try-again hint; each
            // loadMinigame registers a fresh listener with a fresh NaN.
            float previousProgress = Float.NaN;

            @Override
            public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType property, Object annotation) {
                // Any actor added under "progress" must be a WeightedScalable, or CommonUtils.fail
                // is called.
                if (property == ActorPropertyChange.PropertyType.NotifyListenerAdd) { // check actors
                    if (!(actor instanceof WeightedScalable)) {
                        CommonUtils.fail("Actor " + actor.getClass().getSimpleName() + " must implement ProgressData interface");
                    }
                }
                if (property == ActorPropertyChange.PropertyType.Progress && actor instanceof WeightedScalable) {
                    float progress = ((WeightedScalable) actor).getWeight();
                    LockpickComponent.this.a("description", true);
                    // Checks run in order: 1 or more shows excellent whatever came before, an
                    // equal value asks to move, a lower value says not this way, and a higher
                    // value says good.
                    if (progress >= 1) {
                        LockpickComponent.this.b("description", (CharSequence) Localization.getString("base", "m.mg.lockpiking.excelent"));
                    } else if (Float.isNaN(previousProgress)) {
                        LockpickComponent.this.b("description", (CharSequence) Localization.getString("base", "m.mg.lockpiking.try-again"));
                    } else if (previousProgress == progress) {
                        LockpickComponent.this.b("description", (CharSequence) Localization.getString("base", "m.mg.lockpiking.try-to-move"));
                    } else if (previousProgress > progress) {
                        LockpickComponent.this.b("description", (CharSequence) Localization.getString("base", "m.mg.lockpiking.not-this-way"));
                    } else {
                        LockpickComponent.this.b("description", (CharSequence) Localization.getString("base", "m.mg.lockpiking.good"));
                    }
                    previousProgress = progress;
                }
            }
        });
    }

    private final Runnable lockBrokenAction = new Runnable() {
        @Override
        public void run() {
            // Runs m.a(true, ...) to match the m.a(false, ...) from the release, then posts the
            // event before endGame.
            m.a(true, LockpickComponent.this);
            lockpickingApi.post("EVENT_LOCK_BROKEN");
            lockpickingApi.endGame();
        }
    };

    /** Gives the named child (the "progress" WeightedScalable) its progress, 0..1. */
    public void setProgress(String name, float progress) {
        com.badlogic.gdx.scenes.scene2d.b actor = b(name);
        // A child that is not a WeightedScalable is ignored without error.
        if (actor instanceof WeightedScalable) ((WeightedScalable) actor).setScale(progress);
    }

    @Override
    public void render() {
        // Only minigameRoot is passed to i() and nulled; staticPart and the listeners' state stay
        // as they were.
        minigameRoot.i();
        minigameRoot = null;
    }

    final Runnable tryAction = new Runnable() {
        @Override
        public void run() {
            // Reads the meter when it runs at the end of the spring-back sequence, not at the
            // moment of release.
            lockpickingApi.postValue1("EVENT_LOCK_OPEN_TRY", lockMeter.getValue());
        }
    };

    Vector2 touchVector = new Vector2();
    private final com.badlogic.gdx.scenes.scene2d.utils.h staticListener = new com.badlogic.gdx.scenes.scene2d.utils.h() {
        @Override
        public boolean a(final InputEvent event, float x, float y, int pointer, int button) {
            // The pick is not turned at once: after j() it gets a 0.4 action toward the touched
            // angle, and only then does releaseListener decide the outcome with this event.
            touchVector.set(event.b, event.c).sub(pivot);
            com.badlogic.gdx.scenes.scene2d.b actor = minigameRoot.b("lockpick");

            float rotation = cm.common.util.MathUtils.normalizeDegrees(touchVector.angle() - 90);
            actor.j();
            actor.a(com.badlogic.gdx.scenes.scene2d.a.a.b(
                            com.badlogic.gdx.scenes.scene2d.a.b.b(rotation, 0.4f, null),
                            com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                                @Override
                                public void run() {
                                    releaseListener.a(event);
                                }
                            })
                    )
            );
            return super.a(event, x, y, pointer, button);
        }

        @Override
        public void a(InputEvent event, float x, float y, int pointer) {
            touchVector.set(event.b, event.c).sub(pivot);
            float rotation = cm.common.util.MathUtils.normalizeDegrees(touchVector.angle() - 90);
            com.badlogic.gdx.scenes.scene2d.b actor = minigameRoot.b("lockpick");
            // While dragging on the progress bar, the angle is set directly with no action.
            actor.i(rotation);
        }

        @Override
        public void b(InputEvent event, float x, float y, int pointer, int button) {
            // Releasing here decides nothing; the outcome comes from the runnable queued on touch
            // down.
            super.b(event, x, y, pointer, button);
        }
    };
}
