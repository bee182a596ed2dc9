package com.badlogic.gdx.scenes.scene2d; public class m {}
