// Stand-in helper beside Pools: free(object) hands the object back to the pool of its class.
package com.badlogic.gdx.utils;

public final class PoolUtils {
	public static void free(Object object) { if (object != null) Pools.free(object); }
}
