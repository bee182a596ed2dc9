// Stand-in for the overlap2d runtime's older name of its polygon helpers: one thing with utils.PolygonUtils.
package com.telrilin.overlap2d.util;

public class PolygonHelper extends com.telrilin.overlap2d.utils.PolygonUtils {
}
