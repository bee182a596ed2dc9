package com.badlogic.gdx.scenes.scene2d.ui; public class w extends com.badlogic.gdx.scenes.scene2d.c {}
