package com.badlogic.gdx.scenes.scene2d.ui;
public interface a { void a(com.badlogic.gdx.scenes.scene2d.b actor); }
