// Stand-in for libGDX's utils.Disposable under its plain name; one type with k.
package com.badlogic.gdx.utils;

public interface Disposable extends k {}
