/*
 * Runs a triangulation minigame. setupScene loads the scene and shows the subject's picture and
 * texts, then setupBoard reads the grid size from the board's name, randomly places three stations
 * and a target in the shared TriangulationApi, and builds one cell view per grid cell. onNotice
 * handles CELL_SELECTED notices: station picks extend a trail and step the progress bar, arrow
 * picks disable cells on one side of the picked cell and show a beam, and a target pick checks the
 * photo component. Cell lookups go through triangulationApi.getIndex, so cells must be rebuilt
 * after gridSize changes.
 */
package com.telrilin.projectx.screen.impl.minigame;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.Geometry;
import cm.common.util.MathUtils;
import cm.common.util.Triangle;
import cm.common.util.functional.Consumer;
import cm.common.util.functional.LangHelper;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.a.s;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.t;
import com.badlogic.gdx.utils.Scaling;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.minigames.TriangulationApi;
import com.telrilin.projectx.api.minigames.TriangulationApi.TriangulationCellType;
import com.telrilin.projectx.api.minigames.scope.path.TrailActor;
import com.telrilin.projectx.gen.overlay.TriangulationCellView;
import com.telrilin.projectx.gen.overlay.TriangulationInputGroup;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.TriangulationActivity;
import com.telrilin.projectx.protocol.activity.TriangulationContext;
import com.telrilin.projectx.l10n.Localization;

import java.util.ArrayList;

/**
 * Grid, station and target positions live in triangulationApi; this class keeps only the view
 * state: cell views, the trail through picked stations, the arrow beam and the picked station
 * views.
 */
public class TriangulationScreen extends MiniGameScreen2 {
    /**
     * The same instance is returned by getController and holds the grid size, cell size, station
     * points and target that setupBoard writes and onNotice reads.
     */
    private TriangulationApi triangulationApi = getInstance(TriangulationApi.class);
    /**
     * Found on the stage in setupScene; its r_2 and s_2 offset touch coordinates into stage
     * coordinates in onNotice, and clampToBounds keeps the arrow beam within its bounds.
     */
    private com.badlogic.gdx.scenes.scene2d.b board;
    private TrailActor trail;
    private t arrow;
    private ParticleGroup component;

    @Override
    protected final Consumer getController() {
        return triangulationApi;
    }

    /**
     * Holds gridSize.x * gridSize.y views indexed by triangulationApi.getIndex(col, row); replaced
     * on every setupBoard.
     */
    private TriangulationCellView[] cells;
    /**
     * Flat x,y pairs of picked station positions in stage coordinates, so a length of 2, 4 or 6
     * means one, two or three stations and drives the progress steps.
     */
    private float[] trailPoints;
    /**
     * Views of picked stations, set back to Station after every notice so that the resets to
     * Normal in onNotice do not erase them.
     */
    private ArrayList<TriangulationCellView> stations;
    private t greenPoint;

    {
        // Runs before setupScene, so greenPoint, trail and arrow already exist when the scene
        // component is attached to greenPoint and the board is built.
        ActorBuilders.ActorBuilder builder = ActorBuilders.ofIn(TriangulationScreen.this, new t());
        builder.actor.b(0.35686275f, 0.77647066f, 0.39607847f, 0.4f);
        greenPoint = (t) builder.position(0, 0).build();

        trail = ActorBuilders.ofIn(TriangulationScreen.this, new TrailActor()).image("base-main>triangulation-green-point")
                .position(0, 0).build();

        arrow = ActorBuilders.ofIn(TriangulationScreen.this, new t()).color(Color.YELLOW).alpha(0.23f).setDebug(false).position(0, 0).build();

        // Starts empty rather than null so ArrayOps.concat can append the first station.
        trailPoints = ArrayOps.EMPTY_FLOATS;
        stations = new ArrayList<>();
    }

    @Override
    protected final void setupScene() {
        trail.step = 3f;
        TriangulationActivity activity = (TriangulationActivity) getRequest();

        // A missing resourceId falls back to the default triangulation scene; the same name later
        // loads the "cell" resource in setupBoard.
        String picture = activity.targetImage;
        String sceneName = activity.resourceId;
        if (StringUtils.isEmpty((CharSequence) sceneName)) {
            sceneName = "base.minigame.triangulation";
        }

        ActorBuilders.ActorBuilder<ParticleGroup> resourceBuilder = loadScene(sceneName);
        m.d(new com.badlogic.gdx.scenes.scene2d.b[]{component});
        // The loaded scene component is attached to greenPoint and centred on it; the photo and
        // text actors below are looked up inside it.
        component = resourceBuilder.attachTo(greenPoint).align(CreateHelper.Align.CENTER).build();
        clearSelection("photoComponent");
        setChecked(false, "photoComponent");

        com.badlogic.gdx.scenes.scene2d.ui.e photo_place = (com.badlogic.gdx.scenes.scene2d.ui.e) component.findActor("photo_place");
        // The placeholder's t and u_2 are read before its drawable is replaced, so they can be
        // applied again afterwards.
        float placeX = photo_place.t;
        float placeY = photo_place.u_2;
        photo_place.b(AppCore.getService(AssetCacheApi.class).getDrawable(picture));
        // keep the placeholder's size after the image is replaced
        m.d(photo_place, placeX, placeY);
        photo_place.a(Scaling.fit);

        // Both texts are resolved through chapterApi with a null first argument, using the
        // activity's subject and status keys.
        setTextValue("suspects_name", chapterApi.getChapterString(null, activity.subjectText));
        setTextValue("suspects_status", chapterApi.getChapterString(null, activity.statusText));

        this.trail.pointImage.h(0.5f);

        { // triang cells
            // The board is looked up by its TriangulationInputGroup class; setupBoard requires its
            // name to end with the column and row counts.
            board = m.a(getStage(), TriangulationInputGroup.class, m.W);
            setupBoard(board, sceneName);
        }
    }


    /**
     * Sizes the grid from the board, loops until a random station and target layout passes every
     * check, starts the api, then clears the trail and progress and rebuilds the cell views
     * positioned on the board.
     */
    private void setupBoard(com.badlogic.gdx.scenes.scene2d.b boardGroup, String sceneName) {
        /* setup number of column and row */
        triangulationApi.sizeFactor = 1.6f;
        // the board's name ends with "_<columns>_<rows>"
        String[] nameParts = boardGroup.o_2.split("_");
        // For a board named "board_8_6" this gives 8 columns and 6 rows.
        int columnCount = StringUtils.toInt(ArrayOps.penultimate(nameParts));
        int rowCount = StringUtils.toInt(ArrayOps.last(nameParts));
        triangulationApi.gridSize.set(columnCount, rowCount);
        // Cell size is the board's t and u_2 split evenly, e.g. t of 480 over 8 columns gives
        // cells 60 wide.
        float gridCellWidth = boardGroup.t / triangulationApi.gridSize.x;
        float gridCellHeight = boardGroup.u_2 / triangulationApi.gridSize.y;
        triangulationApi.cellSize.set(gridCellWidth, gridCellHeight);

        // place three stations at suitable distances and a target inside their triangle
        ArrayOps.fill(false, triangulationApi.flags);
        // The outer loop is left only through the break to this label, once a target falls inside
        // the triangle; every other failure starts again from a new first station.
        randomSetup:
        while (true) {
            // The factor is 3 clamped to 1..columns-1, e.g. 3 for 8 columns but 2 for 3 columns.
            float distanceFactor = MathUtils.clamp(3f, 1f, triangulationApi.gridSize.x - 1f);
            // For an 8x6 grid size is 5, so minDist is 5 * 3 = 15 and maxDist is clamp(5, 3, 5) *
            // 60 = 300 with 60-wide cells.
            int size = (int) (Math.min(triangulationApi.gridSize.x, triangulationApi.gridSize.y) - 1f);
            int minDist = (int) (size * distanceFactor);
            int maxDist = (int) (MathUtils.clamp(5f, distanceFactor, size) * triangulationApi.cellSize.x);
            triangulationApi.randomPoint(triangulationApi.pointA);
            int attempts = 0;
            // The check runs before the first draw, so a pointB already held is kept if it is
            // already in range of the new pointA.
            while (!MathUtils.isBetween(triangulationApi.pointA.dst(triangulationApi.pointB), minDist, maxDist)) {
                // After 100 redraws of pointB the whole placement restarts with a new pointA.
                if (++attempts > 100) {
                    continue randomSetup;
                }
                triangulationApi.randomPoint(triangulationApi.pointB);
            }
            // Up to 100 draws of pointC; when they run out the inner loop ends and the outer loop
            // restarts from a new pointA.
            int tries = 0;
            while (true) {
                tries++;
                if (tries > 100) {
                    break;
                }
                triangulationApi.randomPoint(triangulationApi.pointC);
                // C must be in range of both A and B, so all three sides of the triangle lie in
                // the allowed distance range.
                if (MathUtils.isBetween(triangulationApi.pointA.dst(triangulationApi.pointC), minDist, maxDist)
                        && MathUtils.isBetween(triangulationApi.pointB.dst(triangulationApi.pointC), minDist, maxDist)) {
                    // The shared solver is reset to NaN and unsolved before use, so results from
                    // an earlier solve cannot make solved or the angles read true for these
                    // points.
                    Triangle triangle = Triangle.SOLVER_DEFAULT;
                    triangle.sideA = Float.NaN;
                    triangle.sideB = Float.NaN;
                    triangle.sideC = Float.NaN;
                    triangle.angleA = Float.NaN;
                    triangle.angleB = Float.NaN;
                    triangle.angleG = Float.NaN;
                    triangle.solved = false;
                    triangle.setFromPoints(triangulationApi.pointA.x, triangulationApi.pointA.y, triangulationApi.pointB.x,
                            triangulationApi.pointB.y, triangulationApi.pointC.x, triangulationApi.pointC.y);
                    // Points the solver could not solve leave solved false and a new pointC is
                    // drawn.
                    if (triangle.solved) {
                        assert triangle.solved : triangle.toString();
                        // reject triangles with an angle wider than 130 degrees
                        if (!(triangle.angleA > 130f)) {
                            assert triangle.solved : triangle.toString();
                            if (!(triangle.angleB > 130f)) {
                                assert triangle.solved : triangle.toString();
                                if (!(triangle.angleG > 130f)) {
                                    triangulationApi.target.set(triangulationApi.pointA);
                                    // B and C become vectors from A so their angles and lengths
                                    // are measured at the first station; lines below add A back.
                                    triangulationApi.pointB.sub(triangulationApi.pointA);
                                    triangulationApi.pointC.sub(triangulationApi.pointA);
                                    triangulationApi.target.set(10f, 10f);
                                    float angleToC = triangulationApi.pointC.angle();
                                    float angleToB = triangulationApi.pointB.angle();
                                    // target lies on the bisector of the angle at the first station
                                    triangulationApi.target.setAngle(angleToC + MathUtils.normalizeAngle(angleToB - angleToC) / 2f);
                                    // Target distance from A is half the longer of AB and AC, e.g.
                                    // 150 when AB is 200 and AC is 300; with C at 30 and B at 90
                                    // degrees the bisector angle is 30 + 60 / 2 = 60.
                                    triangulationApi.target.setLength_2(Math.max(triangulationApi.pointB.len(), triangulationApi.pointC.len()) / 2f);
                                    // Snapping happens while the target is still relative to A,
                                    // before A is added back.
                                    triangulationApi.snapToCell(triangulationApi.target);
                                    triangulationApi.pointB.add(triangulationApi.pointA);
                                    triangulationApi.pointC.add(triangulationApi.pointA);
                                    triangulationApi.target.add(triangulationApi.pointA);
                                    // The target is inside only if it lies on the same side of all
                                    // three edges, which holds for either winding. A zero sign on
                                    // one edge differs from the signs on the others, so a target on
                                    // an edge or a station is rejected.
                                    float side1 = Math.signum(Geometry.orientation(triangulationApi.target, triangulationApi.pointA, triangulationApi.pointB));
                                    float side2 = Math.signum(Geometry.orientation(triangulationApi.target, triangulationApi.pointB, triangulationApi.pointC));
                                    float side3 = Math.signum(Geometry.orientation(triangulationApi.target, triangulationApi.pointC, triangulationApi.pointA));
                                    if (side1 == side2 && side2 == side3) {
                                        break randomSetup;
                                    }
                                    // A target outside the triangle ends the pointC search, so the
                                    // outer loop restarts with new stations.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With the debugTriang property set, a debug task for the station layout is posted.
        if (GdxProperties.isSet("debugTriang")) {
            AppCore.post(new TriangulationApi.DebugStationsTask(triangulationApi));
        }
        // Started only after the stations and target are fixed.
        triangulationApi.start();

        // A new board starts with no green point, an empty trail and zero progress.
        greenPoint.a((float[]) null);
        trailPoints = ArrayOps.EMPTY_FLOATS;
        trail.a(trailPoints);
        setProgress(0);

        int cols = (int) triangulationApi.gridSize.x;
        int rows = (int) triangulationApi.gridSize.y;
        int cellWidth = (int) triangulationApi.cellSize.x;
        int cellHeight = (int) triangulationApi.cellSize.y;
        m.d(cells);
        // Builds cols * rows views from the scene's "cell" resource, sized to the cell size cut to
        // whole pixels, e.g. 60.8 becomes 60.
        cells = ActorBuilders.arrayOfSized(this, TriangulationCellView.class,
                AppCore.getService(PopupManager.class).loadResource(sceneName, "cell"), cols * rows)
                .zeroAll().setPreferredSize(cellWidth, cellHeight).tint().centerAll().disableAll().fitAll().drain();
        // Every cell starts as Normal before labels are set.
        LangHelper.pushToEach(cells, TriangulationCellType.Normal);
        updateCellLabels();

        com.badlogic.gdx.scenes.scene2d.g[] rectGroup = CreateHelper.a(cellWidth * cols, cellHeight * rows, cols, rows, cells);
        m.a(TriangulationScreen.this, rectGroup);
        m.i(rectGroup);
        // The cell groups are placed at the board's r_2 and s_2, the same offset onNotice adds to
        // touch positions.
        m.b(boardGroup.r_2, boardGroup.s_2, rectGroup);
        // Views of stations from an earlier board are dropped so they are not re-marked.
        stations.clear();
    }

    /**
     * Each cell is given two strings, first its index with its coordinates, then the index alone;
     * e.g. column 2, row 3 gets getIndex(2, 3) + ". x: 2 y: 3" and then the index. The loop
     * variable y walks columns and x walks rows.
     */
    private void updateCellLabels() {
        int cols = (int) triangulationApi.gridSize.x;
        int rows = (int) triangulationApi.gridSize.y;
        for (int y = 0; y < cols; y++) {
            for (int x = 0; x < rows; x++) {
                String label = triangulationApi.getIndex(y, x) + ". x: " + y + " y: " + x;
                getCell(y, x).accept(label);
                getCell(y, x).accept("" + triangulationApi.getIndex(y, x));
            }
        }
    }

    @Override
    public final void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.is(TriangulationApi.CELL_SELECTED)) {
            final float x = notice.getFloat(1);// event x
            final float y = notice.getFloat(2);// event y
            // Integer division picks the cell, e.g. x 130 with 60-wide cells gives column 2; the
            // row is flipped so y 50 with 60-high cells on a 6-row grid gives row 6 - 0 - 1 = 5.
            int col = (int) x / (int) triangulationApi.cellSize.x;
            int row = (int) y / (int) triangulationApi.cellSize.y;
            row = (int) triangulationApi.gridSize.y - row - 1;
            // Board offsets turn the touch position into stage coordinates for the trail and
            // arrow.
            final float trailX = board.r_2 + x;
            final float trailY = y + board.s_2;
            final TriangulationCellType triangulationCellType = (TriangulationCellType) notice.getArg(0);
            float halfCellWidth = triangulationApi.cellSize.x / 2;
            float halfCellHeight = triangulationApi.cellSize.y / 2;

            getCell(col, row).setCellType(triangulationCellType);
            switch (triangulationCellType) {
                case Target:
                    setChecked(true, "photoComponent");
                    break;
                case Station:
                    // A station pick resets every cell to Normal, clearing disabled and arrow
                    // marks; picked stations are marked again at the end.
                    LangHelper.pushToEach(cells, TriangulationCellType.Normal);
                    arrow.j();
                    arrow.b(false);
                    // Appends this station's corner; the trail follows the whole point list.
                    trailPoints = ArrayOps.concat(trailPoints, new float[]{trailX, trailY});
                    trail.a(trailPoints);
                    m.a(halfCellWidth, halfCellHeight, this.trail);
                    m.a(halfCellWidth, halfCellHeight, this.greenPoint);
                    // greenPoint receives the points only once three stations (six floats) exist,
                    // and null before that.
                    this.greenPoint.a(trailPoints.length >= 6 ? trailPoints : null);
                    stations.add(getCell(col, row));
                    // Progress steps with the station count: 2 floats gives 0.33, 4 gives 0.66, 6
                    // gives 0.97; any other length changes nothing here.
                    switch (trailPoints.length) {
                        case 2:
                            setProgress(0.33f);
                            LangHelper.pushToEach(cells, TriangulationCellType.Normal);
                            break;
                        case 4:
                            setProgress(0.66f);
                            // The trail's progress is reset to 0 before it is given its length
                            // with 0.4f on the second station.
                            trail.progress = 0;
                            trail.a(s.a(trail.getLength(), 0.4f));
                            LangHelper.pushToEach(cells, TriangulationCellType.Normal);
                            break;
                        case 6:
                            setProgress(0.97f);
                            trail.a(s.a(trail.getLength(), 0.8f));
                            break;
                    }
                    break;
                case Arrow_Down:
                case Arrow_Left:
                case Arrow_Right:
                case Arrow_Up:
                    disableCellsInDirection(triangulationCellType, col, row);
                    // The type is set again because disableCellsInDirection also disables the
                    // picked cell itself.
                    getCell(col, row).setCellType(triangulationCellType);
                    // show the arrow's beam for five seconds
                    arrow.a(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                            com.badlogic.gdx.scenes.scene2d.a.a.b(5f), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
                    // Each beam is four x,y corners one cell wide, pushed 10000 past the picked
                    // cell in the arrow's direction and then clamped to the board, so it always
                    // ends at the board edge.
                    switch (triangulationCellType) {
                        case Arrow_Right:
                            arrow.a(clampToBounds(new float[]{trailX, trailY, trailX + 10000f, trailY, trailX + 10000f, trailY + triangulationApi.cellSize.y, trailX, trailY + triangulationApi.cellSize.y}));
                            break;
                        case Arrow_Left:
                            arrow.a(clampToBounds(new float[]{trailX + triangulationApi.cellSize.x, trailY, trailX - 10000f, trailY, trailX - 10000f, trailY + triangulationApi.cellSize.y, trailX + triangulationApi.cellSize.x, trailY + triangulationApi.cellSize.y}));
                            break;
                        case Arrow_Up:
                            arrow.a(clampToBounds(new float[]{trailX, trailY, trailX + triangulationApi.cellSize.x, trailY, trailX + triangulationApi.cellSize.x, trailY + 10000f, trailX, trailY + 10000f}));
                            break;
                        case Arrow_Down:
                            arrow.a(clampToBounds(new float[]{trailX, trailY + triangulationApi.cellSize.y, trailX + triangulationApi.cellSize.x, trailY + triangulationApi.cellSize.y, trailX + triangulationApi.cellSize.x, trailY - 10000f, trailX, trailY - 10000f}));
                            break;
                    }
                    m.e(arrow, halfCellWidth, halfCellHeight);

            }
            // Runs after every CELL_SELECTED notice, so picked stations stay marked whatever the
            // switch reset.
            LangHelper.pushToAll(stations, TriangulationCellType.Station);
        }
    }

    /**
     * Disables the picked cell's column or row and every cell on the side away from the arrow, by
     * index: Right disables columns 0..col, Left col..cols-1, Up rows row..rows-1, Down rows
     * 0..row. E.g. Arrow_Right at column 3 on 8 columns disables columns 0 to 3 in every row.
     */
    private void disableCellsInDirection(TriangulationCellType triangulationCellType, int col, int row) {
        int cols = (int) triangulationApi.gridSize.x;
        int rows = (int) triangulationApi.gridSize.y;
        switch (triangulationCellType) {
            case Arrow_Right:
                for (int i = 0; i < col + 1; i++) {
                    for (int j = 0; j < rows; j++) {
                        disableCell(i, j);
                    }
                }
                break;
            case Arrow_Left:
                for (int i = col; i < cols; i++) {
                    for (int j = 0; j < rows; j++) {
                        disableCell(i, j);
                    }
                }
                break;
            case Arrow_Up:
                for (int i = 0; i < cols; i++) {
                    for (int j = row; j < rows; j++) {
                        disableCell(i, j);
                    }
                }
                break;
            case Arrow_Down:
                for (int i = 0; i < cols; i++) {
                    for (int j = 0; j < row + 1; j++) {
                        disableCell(i, j);
                    }
                }
                break;
        }
    }

    private void disableCell(int i, int j) {
        getCell(i, j).setCellType(TriangulationCellType.Disabled);
    }

    /**
     * Column and row map to the flat array through getIndex, the same mapping used when labels are
     * set.
     */
    private TriangulationCellView getCell(int i, int j) {
        return cells[triangulationApi.getIndex(i, j)];
    }

    @Override
    protected final String getMiniGameId() {
        // The activity is found by the activityId in the screen's TriangulationContext key; its
        // resultImage serves as the minigame id.
        return chapterApi.findTriangulationActivity(((TriangulationContext) getKey()).activityId).resultImage;
    }

    @Override
    protected final String getDescription() {
        TriangulationActivity flow = chapterApi.findTriangulationActivity(((TriangulationContext) getKey()).activityId);
        // Result text is localized under the current chapter id.
        return Localization.getString(chapterApi.getChapterId(), flow.resultText);
    }

    @Override
    protected final String getHudText() {
        TriangulationActivity flow = chapterApi.findTriangulationActivity(((TriangulationContext) getKey()).activityId);
        // HUD text is looked up the same way as the description, from the activity's hudText key.
        return Localization.getString(chapterApi.getChapterId(), flow.hudText);
    }

    /**
     * Clamps the first four x,y pairs in place to the board's r_2..q() horizontally and s_2..p()
     * vertically and returns the same array, so the input needs at least eight floats.
     */
    private float[] clampToBounds(float[] floats) {
        for (int i = 0; i < 8; i += 2) {
            floats[i] = MathUtils.clamp(floats[i], board.r_2, board.q());
            floats[i + 1] = MathUtils.clamp(floats[i + 1], board.s_2, board.p());
        }
        return floats;
    }

    /**
     * Looks up the "progress" actor on every call and gives it a sequence built from value: value
     * with 0.5f, then 0.02 above value with 0.2f, then value again with 0.2f.
     */
    private void setProgress(float value) {
        findActor("progress").j();
        findActor("progress").a(com.badlogic.gdx.scenes.scene2d.a.a.b(s.a(value, 0.5f),
                com.badlogic.gdx.scenes.scene2d.a.a.a(s.a(0.02f + value, 0.2f), s.a(value, 0.2f))));
    }
}
