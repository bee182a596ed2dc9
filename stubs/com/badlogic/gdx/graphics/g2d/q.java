// Stand-in for libGDX's SpriteBatch (obfuscated g2d.q): the batch (g2d.a) the screens draw with.
package com.badlogic.gdx.graphics.g2d;

public class q extends a {
}
