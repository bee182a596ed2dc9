// Stand-in for the overlap2d runtime's nine-patch image item.
package com.telrilin.overlap2d.model;

public class Image9patchVO extends MainItemVO {
	public String imageName = "";
	public float width, height;

	public Image9patchVO() { type = 1; }
}
