package com.badlogic.gdx.scenes.scene2d.a; public class o extends ak { protected void b(float p) {} }
