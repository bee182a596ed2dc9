// Stand-in for Spine's SkeletonRenderer (obfuscated n): draws nothing (no renderer in this build).
// b and a_4 are the flags the game hands it before each draw (ready, and the actor drawn).
package com.esotericsoftware.spine;

public class n {
	public boolean b;
	public Object a_4;

	public void a(com.badlogic.gdx.graphics.g2d.m batch, j skeleton) {
	}
}
