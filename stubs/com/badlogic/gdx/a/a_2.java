// Stand-in for the asset manager's event listener (obfuscated a.a_2): a(fileName, type, true) after an
// asset has loaded, a(fileName, type, false) just before a loaded asset is unloaded.
package com.badlogic.gdx.a;

public interface a_2 {
	void a(String fileName, Class<?> type, boolean loaded);
}
