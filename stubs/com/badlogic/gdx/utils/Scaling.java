// Stand-in for libGDX's utils.Scaling (how a source size is fitted into a target size).
package com.badlogic.gdx.utils;

public enum Scaling { fit, fill, fillX, fillY, stretch, stretchX, stretchY, none }
