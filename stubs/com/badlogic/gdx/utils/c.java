// Stand-in for a libGDX Timer (am) as the project extends it under the obfuscated name c: due tasks
// go to a(task), which a subclass hands to its executor instead of running them itself.
package com.badlogic.gdx.utils;

public abstract class c extends am {
	@Override protected abstract void a(am.a task);
}
