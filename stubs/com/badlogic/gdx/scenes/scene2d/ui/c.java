package com.badlogic.gdx.scenes.scene2d.ui; public class c<T> extends com.badlogic.gdx.scenes.scene2d.c {}
