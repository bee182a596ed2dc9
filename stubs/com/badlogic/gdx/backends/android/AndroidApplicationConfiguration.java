// Stand-in for libGDX's backends.android.AndroidApplicationConfiguration under its plain name; one type
// with c, whose fields it carries.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration extends c {
}
