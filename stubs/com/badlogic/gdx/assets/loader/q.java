// Stand-in for the resolver of scene files (obfuscated assets.loader.q): resolves names to internal files.
package com.badlogic.gdx.assets.loader;

public class q extends com.badlogic.gdx.a.a.a.a {
}
