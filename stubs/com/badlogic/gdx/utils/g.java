// Stand-in for libGDX's utils.Pools as the project calls it by the obfuscated name g; see Pools.
package com.badlogic.gdx.utils;

public class g extends Pools {}
