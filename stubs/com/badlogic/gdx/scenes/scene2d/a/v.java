package com.badlogic.gdx.scenes.scene2d.a; public class v extends ak { protected void b(float p) {} }
