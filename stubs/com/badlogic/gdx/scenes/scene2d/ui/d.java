package com.badlogic.gdx.scenes.scene2d.ui; public class d extends com.badlogic.gdx.scenes.scene2d.c {}
