// Stand-in for libGDX's audio.Music as the project names it (obfuscated b.a); its members come with
// the audio stand-in.
package com.badlogic.gdx.b;

public interface a {}
