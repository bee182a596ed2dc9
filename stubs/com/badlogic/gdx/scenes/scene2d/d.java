package com.badlogic.gdx.scenes.scene2d; public class d extends c {}
