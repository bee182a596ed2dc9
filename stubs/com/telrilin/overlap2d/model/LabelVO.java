// Stand-in for the overlap2d runtime's label item: text with a font style and size, and an align mask.
package com.telrilin.overlap2d.model;

public class LabelVO extends MainItemVO {
	public String text = "";
	public String style = "";
	public int size;
	public int align;
	public float width, height;
	public boolean multiline;
	public boolean uppercase;

	public LabelVO() { type = 3; }
}
