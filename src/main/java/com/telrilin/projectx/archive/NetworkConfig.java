/*
 * An empty final class with no members, so it holds no state.
 */
package com.telrilin.projectx.archive;

public final class NetworkConfig {
}
