// Stand-in for the overlap2d runtime's scene model: the root composite of a scene file. chapterId is set
// by the game's scene loader from the file name.
package com.telrilin.overlap2d.model;

public class SceneVO {
	public String sceneName = "";
	public CompositeVO composite;
	public String chapterId;
}
