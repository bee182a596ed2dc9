/*
 * Stores a shooting line's server context, picks one of two built-in scope shapes and announces
 * the new line. accept casts the context and scans the current chapter's shooting activities,
 * taken from the ChapterApi2 service, for the one whose id equals the line's activityId. It then
 * assigns defaultScopes, picks currentScope from them and fires setupNewLineEvent. getId reads the
 * stored context, so it depends on accept having run.
 */
package com.telrilin.projectx.api.minigames;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.util.array.ArrayUtils;
import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.minigames.scope.ScopeRecord;
import com.telrilin.projectx.api.minigames.scope.ShapeData;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.ShootingActivity;
import com.telrilin.projectx.protocol.activity.ShootingContext;

import java.util.List;

public class ShootingMiniGame extends MiniGameApi implements Consumer {
    /**
     * Derived from the class, and all four event names below start with it.
     */
    public static final String eventPrefix = NoticeDispatcher.classTag(ShootingMiniGame.class);

    public static final String debugUiUpdateEvent = eventPrefix + "EVENT_DEBUG_UI_UPDATE";
    public static final String setupNewLineEvent = eventPrefix + "EVENT_SETUP_NEW_LINE";
    public static final String gunFireHitEvent = eventPrefix + "EVENT_GUN_FIRE_HIT";
    public static final String gunFireShotEvent = eventPrefix + "EVENT_GUN_FIRE_SHOT";

    private ShapeData[] scopes;
    private ShapeData currentScope;
    private ShootingContext line;

    @Override public final void accept(Object dataFromServer) {
        line = (ShootingContext) dataFromServer;
        ChapterApi2 chApi2 = AppCore.getService(ChapterApi2.class);
        // look up the chapter activity of this line
        ShootingActivity targetActivity = null;
        List<ShootingActivity> shootingActivities = chApi2.chapter.data.shootings;
        // The size is read once and the loop stops at the first match, so a later activity with
        // the same id is ignored; an activity whose id is null throws NullPointerException here.
        // With no match, targetActivity stays null.
        for (int i = 0, n = shootingActivities.size(); i < n; i++) {
            ShootingActivity activity = shootingActivities.get(i);
            if (activity.id.equals(line.activityId)) {
                targetActivity = activity;
                break;
            }
        }
        // Assigned whether or not the lookup found an activity.
        scopes = defaultScopes;
        currentScope = ArrayUtils.pick(scopes);
        // Fired last, after scopes and currentScope are set.
        fireNotice(setupNewLineEvent);
    }

    /**
     * Thirteen coordinate pairs, the first and last lying close together, then 10 and one
     * ScopeRecord whose second argument equals secondScope's id.
     */
    ShapeData firstScope = new ShapeData("shooting.data.01",
            new float[] {
                    1566, 390,
                    1462, 936,
                    1360, 1078,
                    1398, 1200,
                    1462, 1326,
                    1672, 1220,
                    2112, 1152,
                    2360, 1162,
                    2340, 1088,
                    2102, 744,
                    1894, 316,
                    1734, 264,
                    1570, 388
            },
            10,
			new ScopeRecord("0.4f/0.08f", "shooting.data.02", "shot")

    );
    /**
     * Also thirteen coordinate pairs and 10, with two ScopeRecords whose second arguments are null
     * and "exit".
     */
    ShapeData secondScope = new ShapeData("shooting.data.02",
            new float[] {
                  1502,	668.00006f,
                  1794,	1098.0001f,
                  2022,	1116,
                 2047.9939f,	1114,
                 2331.0955f,	1206.0001f,
                 2500.1714f,	1173.9998f,
                 2016.0455f,	856,
                 1803.7612f,	733.99994f,
                 2025.6406f,	459.99988f,
                 1513.7815f,	407.99994f,
                 1382.035f,	461.9999f,
                 1429.8578f,	555.9999f,
                 1505.1488f,	677.99994f
            },
            10,
            new ScopeRecord("0.45f/0.13f", null, "shot2"),
            new ScopeRecord("0.17f/0.1f", "exit", "shot2")
    );
	/**
	 * Field initializers run in textual order and may not refer to fields declared later, so this
	 * array must stay below firstScope and secondScope.
	 */
	ShapeData[] defaultScopes = new ShapeData[] {firstScope, secondScope};

    /**
     * Requires accept first, because line starts as null.
     */
    @Override public final String getId() {
        return line.id;
    }
    @Override public final GateType getType() {
        return GateType.SHOOTING;
    }

    long index = 0;
}
