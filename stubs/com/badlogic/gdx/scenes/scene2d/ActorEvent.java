// Stand-in for the scene graph's actor event (plain ActorEvent): an event of a type (b) about an
// actor (a_4), carrying named properties; a(key) reads one, a(key, value) sets one. Pooled: v_()
// clears it.
package com.badlogic.gdx.scenes.scene2d;

import java.util.EnumMap;

public class ActorEvent extends e {
	public enum EventType { Click, AnimationEvent, AnimationStartEvent, AnimationEndEvent }

	public enum PropertyKey { AnimationEvent, AnimationName }

	public EventType b;
	public b a_4;
	private final EnumMap<PropertyKey, Object> properties = new EnumMap<PropertyKey, Object>(PropertyKey.class);

	public Object a(PropertyKey key) { return properties.get(key); }

	public void a(PropertyKey key, Object value) { properties.put(key, value); }

	@Override public void v_() {
		super.v_();
		b = null;
		a_4 = null;
		properties.clear();
	}
}
