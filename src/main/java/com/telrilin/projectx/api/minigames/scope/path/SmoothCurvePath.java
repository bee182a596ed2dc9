/*
 * Moves the control entries of each CurvePath segment to a set distance from an endpoint by
 * changing the Vector2 objects in place. smooth chooses them by segment.a.b. With 3, the middle
 * entry moves relative to the first; with 4, the second moves relative to the first and the third
 * relative to the fourth; with 2, it calls CommonUtils.notImplemented().
 */
package com.telrilin.projectx.api.minigames.scope.path;

import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.a;

public final class SmoothCurvePath extends CurvePath {
  @Override
  public String toString() {
      for (Vector2 p : getPoints()) {
          String s = "addValue(" + ((int)p.x) + ", " + ((int)p.y) + ")";
          s.toString();
      }
    return super.toString();
  }

  public final void smooth(float strength) {
      for (a<Vector2> segment : segments) {
        Vector2 c1, c2;
        switch (segment.a.b) {
          case 2: {
            CommonUtils.notImplemented();
          } break;
          case 3: {
            Vector2 p1 = segment.a.a(0);
            Vector2 p2 = segment.a.a(2);
            Vector2 c = segment.a.a(1);
            setHandle(strength, p1, c);
          } break;
          case 4: {
            Vector2 p1 = segment.a.a(0);
            Vector2 p2 = segment.a.a(3);
            c1 = segment.a.a(1);
            c2 = segment.a.a(2);

            setHandle(strength, p1, c1);
            setHandle(strength, p2, c2);
          } break;
        }
      }
  }

  /**
   * Changes handle in place: the offset handle − center goes through setLength_2(strength) and is
   * added back onto center, which itself never moves.
   */
  private static void setHandle(float strength, Vector2 center, Vector2 handle) {
    Vector2 tmp = Vector2.X;
    float angle = tmp.set(handle).sub(center).angle();
    tmp.setLength_2(strength);
    handle.set(tmp).add(center);
  }
}
