// Stand-in for the batch type the game's screen spec names (obfuscated g2d.m): a sprite batch.
package com.badlogic.gdx.graphics.g2d;

public class m extends q {
}
