// Stand-in for libGDX's AssetLoaderParameters (obfuscated a.e): the base of every loader's parameters.
package com.badlogic.gdx.a;

public class e<T> {
}
