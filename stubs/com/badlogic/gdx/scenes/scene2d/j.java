package com.badlogic.gdx.scenes.scene2d; public class j extends c {}
