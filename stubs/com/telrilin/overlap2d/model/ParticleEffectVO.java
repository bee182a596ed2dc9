// Stand-in for the overlap2d runtime's particle effect item.
package com.telrilin.overlap2d.model;

public class ParticleEffectVO extends MainItemVO {
	public String particleName = "";
	public float particleWidth, particleHeight;

	public ParticleEffectVO() { type = 4; }
}
