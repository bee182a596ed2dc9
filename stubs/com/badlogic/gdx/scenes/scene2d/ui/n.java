package com.badlogic.gdx.scenes.scene2d.ui; public class n extends com.badlogic.gdx.scenes.scene2d.c {}
