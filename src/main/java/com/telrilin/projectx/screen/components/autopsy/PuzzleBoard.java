/*
 * Builds a puzzle board from a loaded scene and handles dragging, stacking and joining of its
 * slices. loadBoard must run before anything else: it builds the board, fills slices and one slot
 * per slice, aligns slice origins, links slices that share points, scatters them unless
 * puzzleCheat is set, and adds a clamped drag listener to each. It then hands itself to the
 * minigame. The order of the slices list is also their stacking order: a touched slice and its
 * group move to index 0. On release, checkRunnable asks the PuzzleMiniGame service to try
 * connecting each slice.
 */
package com.telrilin.projectx.screen.components.autopsy;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.array.IndexListener;
import cm.common.util.array.PairMatcher;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.minigames.PuzzleMiniGame;
import com.telrilin.projectx.gen.overlay.PuzzlePoint;
import com.telrilin.projectx.gen.overlay.PuzzleSlice;
import com.telrilin.projectx.gen.overlay.PuzzleSliceRef;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.impl.PuzzleSliceActor;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleBoard extends com.badlogic.gdx.scenes.scene2d.c implements PuzzleSliceHandler {
    private PuzzleMiniGame minigame;
    private ParticleGroup board;
    private ArrayList<PuzzleSlice> slices;
    private PuzzleSliceActor[] slots;
    /**
     * Built once in the constructor and passed to tryConnect as the callback argument, so the
     * service receives the same runnable that started the check.
     */
    private final Runnable checkRunnable;
    /**
     * Set when the touch-down handler accepts a slice and reset to null at touch-up; the touch-up
     * handler reads it without a null check, so it relies on a preceding touch-down.
     */
    private PuzzleSlice draggedSlice;

    public PuzzleBoard() {
        // The service is looked up at construction, so it must already be registered with AppCore
        // when a board is created.
        this.minigame = AppCore.getService(PuzzleMiniGame.class);
        this.slices = new ArrayList<>();
        this.checkRunnable = new Runnable() {
            @Override
            public final void run() {
                PuzzleMiniGame puzzleMiniGame = PuzzleBoard.this.minigame;
                final ArrayList<PuzzleSlice> slices = PuzzleBoard.this.slices;
                final Runnable runnable = PuzzleBoard.this.checkRunnable;
                // Every slice is tried against the whole list, so a board of n slices makes n
                // tryConnect calls per check.
                for (final PuzzleSlice puzzleSlice : slices) {
                    puzzleMiniGame.tryConnect(puzzleSlice, slices, runnable);
                }
            }
        };
    }

    @Override
    public final void addSlice(final PuzzleSlice puzzleSlice) {
        // The group of the added slice is refreshed at once; the call with the full slices list is
        // registered with AppCore.scheduleLoop and given 700 as its time argument.
        this.updateSliceGroup(puzzleSlice);
        AppCore.scheduleLoop(new am.a() {
            @Override
            public final void run() {
                m.a(true, PuzzleBoard.this.slices);
            }
        }, 700L);
    }

    @Override
    public final void addSlices(final PuzzleSlice puzzleSlice, final List<PuzzleSlice> list) {
        // Finds the largest t and u_2 in the list; with an empty list both stay 0.
        float maxWidth = 0.0f;
        float maxHeight = 0.0f;
        for (final PuzzleSlice slice : list) {
            if (slice.t > maxWidth) {
                maxWidth = slice.t;
            }
            if (slice.u_2 > maxHeight) {
                maxHeight = slice.u_2;
            }
        }
        // The chained actions run in order, so endGame comes last. The slice's target is (board t
        // minus max t) / 2 and (board u_2 minus max u_2) / 2 minus 40; for example, board 1000 by
        // 800 and maxima 600 by 500 give (200, 110).
        puzzleSlice.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(0.8f), com.badlogic.gdx.scenes.scene2d.a.b.a((this.board.t - maxWidth) / 2.0f, (this.board.u_2 - maxHeight) / 2.0f - 40.0f, 0.15f, null), com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override
            public final void run() {
                m.a(false, list);
            }
        }), com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f), com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
            @Override
            public final void run() {
                AppCore.getService(PuzzleMiniGame.class).endGame();
            }
        })));
    }

    /**
     * The first pass clears every slot, then looks up the slot of each slice in the argument's
     * group and passes it to m.b and m.g. The second pass calls e(Integer.MAX_VALUE) on the same
     * members. Group membership is groupId equality, so the argument is included when it is in
     * slices.
     */
    protected final void updateSliceGroup(final PuzzleSlice puzzleSlice) {
        this.clear();
        for (final PuzzleSlice slice : this.slices) {
            if (slice.groupId == puzzleSlice.groupId) {
                final PuzzleSliceActor puzzleSliceActor = LangHelper.findByKey(slice, this.slots);
                m.b(true, puzzleSliceActor);
                m.g(puzzleSliceActor);
            }
        }
        for (final PuzzleSlice slice : this.slices) {
            if (slice.groupId == puzzleSlice.groupId) {
                slice.e(Integer.MAX_VALUE);
            }
        }
    }

    @Override
    public final void clear() {
        // Called at the start of every updateSliceGroup and again at touch-up, always with false
        // and the full slots array.
        m.c(false, this.slots);
    }

    @Override
    public final void shuffle() {
        // Only highlights the slice being dragged and each slice it reports as connected; with no
        // drag in progress it does nothing.
        if (this.draggedSlice != null) {
            this.draggedSlice.setHighlighted(true);
            for (final PuzzleSlice puzzleSlice : this.draggedSlice.getConnectedSlices()) {
                puzzleSlice.setHighlighted(true);
            }
        }
    }

    public final void loadBoard(final String sceneName) {
        // The same factor is reused below for the drag bounds and the small-slice height test, so
        // the two must stay in step.
        final float scale = ScreenSize.ultraWide ? 0.8f : 1.0f;
        final ActorBuilders.ActorBuilder builder = ActorBuilders.ofIn(this, SceneLoader.loadScene(sceneName));
        // On the first call, both the slots and the board are still null when they are passed
        // here.
        m.d(this.slots);
        m.d(new com.badlogic.gdx.scenes.scene2d.b[]{this.board});
        this.board = (ParticleGroup) builder.scale(scale).align(CreateHelper.Align.CENTER).build();
        // The slices list is emptied and passed on with the new board; everything after assumes it
        // is then filled, and get(0) below needs at least one slice.
        m.a(this.board, PuzzleSlice.class, m.W, ArrayOps.cleared(this.slices));
        com.badlogic.gdx.scenes.scene2d.utils.e.a(this.slices);
        // One PuzzleSliceActor per slice, so slots and slices start out the same length;
        // updateSliceGroup later finds a slice's slot by key.
        this.slots = LangHelper.newArrayFrom(PuzzleSliceActor.class, this.slices);
        m.a(this.slices.get(0).k_2, this.slots);
        com.badlogic.gdx.scenes.scene2d.utils.e.a(new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public final boolean a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
                final boolean handled = super.a(inputEvent, x, y, pointer, button);
                // Only a touch-down that the base listener accepted makes the event target the
                // dragged slice, moves it to index 0 and lifts its group with MAX_VALUE.
                if (handled) {
                    PuzzleBoard.this.draggedSlice = (PuzzleSlice) inputEvent.f;
                    PuzzleMiniGame.resetInitial(PuzzleBoard.this.draggedSlice);
                    PuzzleBoard.this.slices.remove(PuzzleBoard.this.draggedSlice);
                    PuzzleBoard.this.slices.add(0, PuzzleBoard.this.draggedSlice);
                    PuzzleBoard.this.updateSliceGroup(PuzzleBoard.this.draggedSlice);
                    PuzzleBoard.this.draggedSlice.e(Integer.MAX_VALUE);
                }
                return handled;
            }

            @Override
            public final void a(final InputEvent inputEvent, final float x, final float y) {
                // The connected count is taken before checkRunnable runs. If it was non-zero and
                // the check left it unchanged, the group is moved to the front and each member
                // gets e(min), where min is the smallest u() over all slices; for example, u()
                // values 3, 5 and 7 give e(3).
                PuzzleBoard.this.updateSliceGroup(PuzzleBoard.this.draggedSlice);
                final int size = PuzzleBoard.this.draggedSlice.getConnectedSlices().size();
                PuzzleBoard.this.clear();
                PuzzleBoard.this.checkRunnable.run();
                if (size > 0 && size == PuzzleBoard.this.draggedSlice.getConnectedSlices().size()) {
                    int min = Integer.MAX_VALUE;
                    for (int i = 0; i < PuzzleBoard.this.slices.size(); ++i) {
                        min = Math.min(min, PuzzleBoard.this.slices.get(i).u());
                    }
                    for (int j = 0; j < PuzzleBoard.this.slices.size(); ++j) {
                        final PuzzleSlice puzzleSlice = PuzzleBoard.this.slices.get(j);
                        if (puzzleSlice.groupId == PuzzleBoard.this.draggedSlice.groupId) {
                            // Removing at j and inserting at 0 shifts only the entries before j,
                            // so index j+1 is untouched and the forward loop still visits every
                            // slice.
                            PuzzleBoard.this.slices.remove(puzzleSlice);
                            PuzzleBoard.this.slices.add(0, puzzleSlice);
                            puzzleSlice.e(min);
                        }
                    }
                }
                PuzzleBoard.this.draggedSlice = null;
            }
        }, this.slices);
        // Shift each slice so that its origin lines up with the other slice
        ArrayOps.forEachPair(this.slices, new PairMatcher() {
            @Override
            public final boolean test(final Object o, final Object o2) {
                final PuzzleSlice puzzleSlice = (PuzzleSlice) o;
                final PuzzleSlice puzzleSlice2 = (PuzzleSlice) o2;
                // When this slice's r_2 exceeds the other's by dx, the slice moves by -dx, its
                // image by +dx, every shape x by +dx, and t grows by dx; the y pass does the same
                // with s_2, u_2 and odd indices. For example, r_2 values 10 and 4 give dx 6.
                final float dx = puzzleSlice.r_2 - puzzleSlice2.r_2;
                if (dx > 0.0f) {
                    m.a(puzzleSlice, -dx, 0.0f);
                    m.b(dx, 0.0f, new com.badlogic.gdx.scenes.scene2d.b[]{puzzleSlice.image});
                    // shape.a holds interleaved x,y pairs: even indices are shifted here and odd
                    // indices in the y pass, after which shape.c(0, 0) is called.
                    for (int i = 0; i < puzzleSlice.shape.a.length; i += 2) {
                        puzzleSlice.shape.a[i] += dx;
                    }
                    puzzleSlice.shape.c(0.0f, 0.0f);
                    puzzleSlice.e(puzzleSlice.t + dx);
                }
                final float dy = puzzleSlice.s_2 - puzzleSlice2.s_2;
                if (dy > 0.0f) {
                    m.a(puzzleSlice, 0.0f, -dy);
                    m.b(0.0f, dy, new com.badlogic.gdx.scenes.scene2d.b[]{puzzleSlice.image});
                    for (int j = 0; j < puzzleSlice.shape.a.length; j += 2) {
                        puzzleSlice.shape.a[j + 1] += dy;
                    }
                    puzzleSlice.shape.c(0.0f, 0.0f);
                    puzzleSlice.f(puzzleSlice.u_2 + dy);
                }
                return false;
            }
        });
        IndexListener.IndexListeners.setAllIn(this.slices);
        // Each slice is cast to Setup, so a PuzzleSlice that doesn't implement it throws
        // ClassCastException here.
        for (final PuzzleSlice puzzleSlice : this.slices) {
            ((Setup) puzzleSlice).setup();
        }
        // Link slices sharing at least two points and mark their matching points as connectable
        ArrayOps.forEachPair(this.slices, new PairMatcher() {
            @Override
            public final boolean test(final Object o, final Object o2) {
                final PuzzleSlice puzzleSlice = (PuzzleSlice) o;
                final PuzzleSlice puzzleSlice2 = (PuzzleSlice) o2;
                // Only pairs with at least two common points are linked. The reverse commonPoints
                // call is made for puzzleSlice2, its result unused, and the index stored in the
                // ref is a fresh forward call.
                if (puzzleSlice.commonPoints(puzzleSlice2) >= 2) {
                    puzzleSlice2.commonPoints(puzzleSlice);
                    final PuzzleSliceRef ref = new PuzzleSliceRef();
                    ref.piece = puzzleSlice2;
                    ref.index = puzzleSlice.commonPoints(puzzleSlice2);
                    PuzzleSliceRef[] array;
                    // Outside WebGL, ArrayOps.append extends neighbors; on WebGL the array is
                    // grown with System.arraycopy, and a null neighbors starts a one-element
                    // array.
                    if (Gdx.app.e() != Application.ApplicationType.WebGL) {
                        array = ArrayOps.append(puzzleSlice.neighbors, ref);
                    } else if (puzzleSlice.neighbors != null) {
                        array = new PuzzleSliceRef[puzzleSlice.neighbors.length + 1];
                        System.arraycopy(puzzleSlice.neighbors, 0, array, 0, puzzleSlice.neighbors.length);
                        array[array.length - 1] = ref;
                    } else {
                        array = new PuzzleSliceRef[] { ref };
                    }
                    puzzleSlice.neighbors = array;
                    ArrayOps.checkNotContains((Object) null, puzzleSlice.neighbors);
                    for (final PuzzlePoint puzzlePoint : puzzleSlice.points) {
                        final List<PuzzlePoint> list = puzzleSlice2.points;
                        final float maxDistance = PuzzlePoint.connectDistance;
                        int index = -1;
                        // Takes only the first point of the other slice lying closer than
                        // connectDistance, measured as Euclidean length through the shared
                        // Vector2.X.
                        for (int i = 0; i < list.size(); ++i) {
                            list.get(i);
                            final PuzzlePoint puzzlePoint2 = list.get(i);
                            if (Vector2.X.set(puzzlePoint2.x - puzzlePoint.x, puzzlePoint2.y - puzzlePoint.y).len() < maxDistance) {
                                index = i;
                                break;
                            }
                        }
                        // A matched point becomes HasConnection but PointDisconnected, and the
                        // partner point is added to this point's connections only if not already
                        // present.
                        if (index >= 0) {
                            puzzlePoint.type = PuzzleSlice.PointType.HasConnection;
                            puzzlePoint.status = PuzzleSlice.PointStatus.PointDisconnected;
                            final PuzzlePoint otherPoint = puzzleSlice2.points.get(index);
                            if (!puzzlePoint.connections.contains(otherPoint)) {
                                puzzlePoint.connections.add(otherPoint);
                            }
                        }
                    }
                }
                return false;
            }
        });
        if (!GdxProperties.getBoolean("puzzleCheat")) {
            // n is half the board's excess width, so x is drawn from n minus image r_2 up to width
            // minus t; for example, board t 1200, width 1000, r_2 20 and t 300 give x in [80,
            // 700].
            final float n = (this.board.t - ScreenSize.width) / 2.0f;
            final float n2 = (this.board.u_2 - ScreenSize.height) / 2.0f;
            for (final PuzzleSlice puzzleSlice2 : this.slices) {
                puzzleSlice2.setState(PuzzleSlice.State.Initial);
                puzzleSlice2.a(MathUtils.random(n - puzzleSlice2.image.r_2, ScreenSize.width - puzzleSlice2.t), MathUtils.random(n2 - puzzleSlice2.image.s_2, ScreenSize.height - puzzleSlice2.u_2));
            }
            IndexListener.IndexListeners.setAllIn(this.slices);
        }
        final float width = ScreenSize.width;
        final float height = ScreenSize.height;
        final float topInset = m.d(120.0f);
        final float bottomInset;
        // bottomInset is non-zero only on ultra-wide iOS; elsewhere the bottom margin test
        // compares against 0.
        if (ScreenSize.ultraWide && (Gdx.app.e() == Application.ApplicationType.iOS)) {
            bottomInset = m.d(70.0f);
        } else {
            bottomInset = 0.0f;
        }
        // Keep each dragged slice inside the screen, leaving room at the top and bottom for small slices
        for (final PuzzleSlice puzzleSlice3 : this.slices) {
            float topMargin = 0.0f;
            float bottomMargin = 0.0f;
            // Margins apply only to short slices: a scaled height (u_2 minus image s_2) under 2.3
            // times topInset earns the top margin. For example, topInset 120 and height 200 (under
            // 276) lower maxY by 120.
            final float scaledHeight = (puzzleSlice3.u_2 - puzzleSlice3.image.s_2) * scale;
            if (scaledHeight < topInset * 2.3f) {
                topMargin = topInset;
            }
            if (scaledHeight < bottomInset * 2.0f) {
                bottomMargin = bottomInset;
            }
            // Bounds for the dragged position, scaled like the board. x runs from minus image r_2
            // to width minus t, and y from minus image s_2 to height minus u_2, narrowed by the
            // margins.
            final float minX = -puzzleSlice3.image.r_2 * scale;
            final float maxX = width - puzzleSlice3.t * scale;
            final float minY = -puzzleSlice3.image.s_2 * scale + bottomMargin;
            final float maxY = height - puzzleSlice3.u_2 * scale - topMargin;
            puzzleSlice3.a(new com.badlogic.gdx.scenes.scene2d.utils.h() {
                private float offsetX;
                private float offsetY;
                private Vector2 position = new Vector2();

                @Override
                public final boolean a(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
                    // Records the offset between the event coordinates and the target's position,
                    // so each drag step keeps the same grip point instead of snapping the slice's
                    // origin to the pointer.
                    this.position = inputEvent.f.a(null, this.position.setZero_2());
                    this.offsetX = inputEvent.b - this.position.x;
                    this.offsetY = inputEvent.c - this.position.y;
                    return super.a(inputEvent, x, y, pointer, button);
                }

                @Override
                public final void a(final InputEvent inputEvent, final float x, final float y, final int pointer) {
                    final com.badlogic.gdx.scenes.scene2d.b target = inputEvent.f;
                    // The clamp applies to the pointer minus the grip offset, before the board.a
                    // mapping, so the bounds are in event coordinates, not board coordinates.
                    this.position.set(MathUtils.clampFloatBetween(inputEvent.b - this.offsetX, minX, maxX), MathUtils.clampFloatBetween(inputEvent.c - this.offsetY, minY, maxY));
                    this.position = PuzzleBoard.this.board.a(this.position);
                    target.a(this.position.x, this.position.y);
                }
            });
            // Runs once per slice during setup, so the slots are cleared and refreshed once for
            // each slice.
            this.updateSliceGroup(puzzleSlice3);
        }
        // The minigame's matcher runs last, after neighbors and point connections exist, and only
        // then does the minigame get this board.
        ArrayOps.forEachPair(this.slices, this.minigame.connectionMatcher);
        this.minigame.board = this;
    }
}
