package com.badlogic.gdx.scenes.scene2d.a; public class z extends ak { protected void b(float p) {} }
