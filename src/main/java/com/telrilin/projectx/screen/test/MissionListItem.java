/*
 * Declares a Mission-typed list row whose only addition is a tinted table, added to itself, with a
 * preferred size of 500 by 200.
 */
package com.telrilin.projectx.screen.test;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.p;
import com.telrilin.projectx.protocol.activity.Mission;

public class MissionListItem extends p<Mission> {

    d contentTable = ActorBuilders.ofIn(this, new d())
            .setPreferredSize(500, 200)
            .tint()
            .build();
}
