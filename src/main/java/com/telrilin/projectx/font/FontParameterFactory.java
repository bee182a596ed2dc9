/*
 * Defines how a Font value is turned into a loading parameter for the asset system.
 */
package com.telrilin.projectx.font;

import com.badlogic.gdx.a.e;
import com.telrilin.projectx.gen.Font;

public interface FontParameterFactory {
	e createParameter(Font fontEnum);
}
