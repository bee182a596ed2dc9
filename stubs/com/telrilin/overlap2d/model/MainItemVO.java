// Stand-in for the overlap2d runtime's item model (com.telrilin.overlap2d, the game's fork of overlap2d):
// the fields that every scene item carries, named as the scene JSON names them. type tells the item kind
// (0 image, 1 nine-patch, 2 composite, 3 label, 4 particle effect, 5 spine); each subclass sets its own.
package com.telrilin.overlap2d.model;

public class MainItemVO {
	public int type = -1;
	public int uniqueId;
	public String itemIdentifier = "";
	public String itemName = "";
	public String[] tags;
	public String customVars = "";
	public float x, y;
	public float scaleX = 1, scaleY = 1;
	public float originX, originY;
	public float rotation;
	public int zIndex;
	public String layerName = "";
	public float[] tint;
	public String shaderName = "";
	public ShapeVO shape;

	/** An item's outline as one or more convex polygons. */
	public static class ShapeVO {
		public com.badlogic.gdx.math.Vector2[][] polygons;
	}
}
