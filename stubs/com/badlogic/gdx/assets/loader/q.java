// Stand-in for the resolver of scene files (obfuscated assets.loader.q): resolves like the game's
// assets.loader.j, under the asset root "ext_assets/" first, else as an internal file.
package com.badlogic.gdx.assets.loader;

public class q extends j {
}
