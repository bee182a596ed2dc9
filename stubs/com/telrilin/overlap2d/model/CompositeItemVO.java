// Stand-in for the overlap2d runtime's composite item: a sized group holding its own item lists.
package com.telrilin.overlap2d.model;

public class CompositeItemVO extends MainItemVO {
	public CompositeVO composite = new CompositeVO();
	public float width, height;

	public CompositeItemVO() { type = 2; }
}
