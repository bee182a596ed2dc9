package com.badlogic.gdx.scenes.scene2d.ui; public class l extends com.badlogic.gdx.scenes.scene2d.c {}
