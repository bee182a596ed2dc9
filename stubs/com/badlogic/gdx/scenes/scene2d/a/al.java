package com.badlogic.gdx.scenes.scene2d.a; public class al extends ak { protected void b(float p) {} }
