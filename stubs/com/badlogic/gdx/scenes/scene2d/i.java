package com.badlogic.gdx.scenes.scene2d; public class i extends c {}
