// Stand-in for the overlap2d runtime's image item: imageName is "atlas>region" or a texture path.
package com.telrilin.overlap2d.model;

public class SimpleImageVO extends MainItemVO {
	public String imageName = "";

	public SimpleImageVO() { type = 0; }
}
