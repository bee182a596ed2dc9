// Stand-in for the overlap2d runtime's spine animation item.
package com.telrilin.overlap2d.model;

public class SpineVO extends MainItemVO {
	public String animationName = "";

	public SpineVO() { type = 5; }
}
