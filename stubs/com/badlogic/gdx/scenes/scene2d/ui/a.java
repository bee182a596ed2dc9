// Stand-in for a scene2d callback on one actor (obfuscated ui.a): a(actor) is handed the actor.
package com.badlogic.gdx.scenes.scene2d.ui;
public interface a { void a(com.badlogic.gdx.scenes.scene2d.b actor); }
