// Stand-in for the libGDX fork's utils.PoolUtils: free(object) hands it back to its class's pool (see Pools).
package com.badlogic.gdx.utils;

public class PoolUtils extends Pools {}
