package com.badlogic.gdx.scenes.scene2d.utils; public class s {}
