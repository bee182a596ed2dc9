/*
 * Final, type-parameterized subclass of o<T> that adds no members.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

public final class b<T> extends o<T> {
}
