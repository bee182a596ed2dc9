// Stand-in for the game's Facebook extension (gdx-facebook): the base of a request's result (l).
package com.telrilin.gdxfacebook.core;

public class l {
}
