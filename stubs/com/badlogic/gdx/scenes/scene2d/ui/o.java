package com.badlogic.gdx.scenes.scene2d.ui; public class o extends com.badlogic.gdx.scenes.scene2d.c {}
