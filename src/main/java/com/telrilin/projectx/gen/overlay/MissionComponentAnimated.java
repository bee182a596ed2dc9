package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.protocol.activity.Mission;

/**
 * A mission card that fades and scales in each time it is given a mission.
 */
public class MissionComponentAnimated extends MissionComponent {
    public static final float APPEAR_TIME = 0.3f;

    @Override
    public void setData(Mission mission) {
        super.setData(mission);
        j();
        a(com.badlogic.gdx.scenes.scene2d.a.b.b(
                com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0.8f, 0.8f, 0f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, APPEAR_TIME, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, APPEAR_TIME, com.badlogic.gdx.math.d.w)));
    }
}
