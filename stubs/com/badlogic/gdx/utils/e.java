// Stand-in for a libGDX-fork interface (obfuscated e) that reads a JsonValue tree from a file.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.files.FileHandle;

public interface e {
	JsonValue a(FileHandle file);
}
