package com.badlogic.gdx.scenes.scene2d.a; public class q extends ak { protected void b(float p) {} }
