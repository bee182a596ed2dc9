// Stand-in for the project's body actor (obfuscated scene2d.d): a polygon actor (scene2d.i) that
// shows one polygon body: collect(polygon) (a Collector) binds the body, whose outline it takes
// and follows as the body moves.
package com.badlogic.gdx.scenes.scene2d;

public class d extends i implements cm.common.util.functional.Collector<com.badlogic.gdx.math.h> {
	private com.badlogic.gdx.math.h body;

	@Override public void collect(com.badlogic.gdx.math.h body) {
		this.body = body;
		if (body != null) a(body.a());
	}

	@Override public void a(float delta) {
		super.a(delta);
		if (body != null) a(body.a());
	}
}
