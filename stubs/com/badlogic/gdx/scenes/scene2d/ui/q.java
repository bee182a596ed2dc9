// Stand-in for the project's model group of a given model type (obfuscated ui.q), a ui.p; the
// project only creates it by class (the scene loader's class factory).
package com.badlogic.gdx.scenes.scene2d.ui;

public class q<T> extends p<T> {}
