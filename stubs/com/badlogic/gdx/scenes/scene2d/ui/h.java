package com.badlogic.gdx.scenes.scene2d.ui; public class h extends com.badlogic.gdx.scenes.scene2d.c {}
