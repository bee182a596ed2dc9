package com.badlogic.gdx.scenes.scene2d.ui; public class t extends com.badlogic.gdx.scenes.scene2d.c {}
