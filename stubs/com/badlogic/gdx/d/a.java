// Stand-in for libGDX's input GestureDetector (obfuscated d.a): turns touches into gestures for its
// listener (a_2). Fed with a(x, y, pointer) touch down, b(x, y, pointer) touch dragged and
// a(x, y, pointer, button) touch up. Reports touch-down, long press (held 1.1 s without moving out
// of a 20-unit square), pan (drag beyond that square), fling (a quick drag released within 0.15 s),
// zoom (the change of distance between two pointers) and pinch.
package com.badlogic.gdx.d;

import com.badlogic.gdx.math.Vector2;

public class a {
	/** GestureListener: a(x, y) touch down, b(x, y) long press, c(initialDistance, distance) zoom,
	 * a(x, y, deltaX, deltaY) pan, d(velocityX, velocityY) fling, a(4 points) pinch. */
	public interface a_2 {
		boolean a(float x, float y);
		boolean b(float x, float y);
		boolean c(float initialDistance, float distance);
		boolean a(float x, float y, float deltaX, float deltaY);
		boolean d(float velocityX, float velocityY);
		boolean a(Vector2 initialFirst, Vector2 initialSecond, Vector2 first, Vector2 second);
	}

	private final a_2 listener;
	private final float square = 20, longPressSeconds = 1.1f, flingSeconds = 0.15f;
	private boolean inSquare, panning, pinching, longPressFired;
	private final Vector2 first = new Vector2(), second = new Vector2(), initialFirst = new Vector2(), initialSecond = new Vector2();
	private float centerX, centerY, lastX, lastY;
	private long downTime, lastDragTime;
	private float velocityX, velocityY;
	private int pointers;

	public a(a_2 listener) { this.listener = listener; }

	public boolean a(float x, float y, int pointer) {
		if (pointer > 1) return false;
		if (pointer == 0) {
			first.set(x, y);
			downTime = lastDragTime = System.nanoTime();
			inSquare = true;
			panning = pinching = longPressFired = false;
			centerX = lastX = x;
			centerY = lastY = y;
			velocityX = velocityY = 0;
			pointers = 1;
		} else {
			second.set(x, y);
			inSquare = false;
			pinching = true;
			pointers = 2;
			initialFirst.set(first);
			initialSecond.set(second);
		}
		return listener.a(x, y);
	}

	public boolean b(float x, float y, int pointer) {
		if (pointer > 1 || longPressFired) return false;
		if (pinching) {
			(pointer == 0 ? first : second).set(x, y);
			boolean handled = listener.c(initialFirst.dst(initialSecond), first.dst(second));
			return listener.a(initialFirst, initialSecond, first, second) || handled;
		}
		long now = System.nanoTime();
		if (inSquare && Math.abs(x - centerX) < square && Math.abs(y - centerY) < square) {
			if ((now - downTime) / 1e9f > longPressSeconds) {
				longPressFired = true;
				return listener.b(x, y);
			}
			return false;
		}
		inSquare = false;
		panning = true;
		float dt = Math.max((now - lastDragTime) / 1e9f, 1e-4f);
		float dx = x - lastX, dy = y - lastY;
		velocityX = dx / dt;
		velocityY = dy / dt;
		lastX = x;
		lastY = y;
		lastDragTime = now;
		return listener.a(x, y, dx, dy);
	}

	public boolean a(float x, float y, int pointer, int button) {
		if (pointer > 1) return false;
		if (pinching) {
			pinching = false;
			pointers--;
			return false;
		}
		pointers = 0;
		boolean wasPanning = panning;
		panning = false;
		if (wasPanning && !longPressFired && (System.nanoTime() - lastDragTime) / 1e9f < flingSeconds)
			return listener.d(velocityX, velocityY);
		return false;
	}
}
