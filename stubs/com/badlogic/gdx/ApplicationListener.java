// Stand-in for libGDX's ApplicationListener under its plain name; one type with a_2.
package com.badlogic.gdx;

public interface ApplicationListener extends a_2 {}
