package com.badlogic.gdx.scenes.scene2d.ui; public class TextField extends com.badlogic.gdx.scenes.scene2d.b { public static class TextFieldStyle {} }
