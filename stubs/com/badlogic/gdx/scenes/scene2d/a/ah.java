package com.badlogic.gdx.scenes.scene2d.a; public class ah extends ak { protected void b(float p) {} }
