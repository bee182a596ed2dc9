package com.badlogic.gdx.scenes.scene2d.a; public class i extends ak { protected void b(float p) {} }
