package com.badlogic.gdx.scenes.scene2d.ui; public class q extends com.badlogic.gdx.scenes.scene2d.c {}
