// Stand-in for the project's centre keepers (obfuscated scene2d.j): a() makes a change listener
// that keeps an actor's centre where it is when it is resized; a(children) keeps each child's
// horizontal centre when it is resized, a(group) the group's.
package com.badlogic.gdx.scenes.scene2d;

public final class j {
	private j() {}

	public static ActorPropertyChange.a<b> a() { return keep(true); }

	public static void a(com.badlogic.gdx.utils.ah<b> children) {
		for (int n = 0; n < children.b; n++) ActorPropertyChange.a(keep(false), children.a(n));
	}

	public static void a(g group) { ActorPropertyChange.a(keep(false), group); }

	private static ActorPropertyChange.a<b> keep(final boolean vertical) {
		return new ActorPropertyChange.a<b>() {
			float width = -1, height = -1;

			@Override public void a(b actor, ActorPropertyChange.PropertyType type, Object value) {
				if (type != ActorPropertyChange.PropertyType.Size && type != ActorPropertyChange.PropertyType.NotifyListenerAdd) return;
				float w = actor.getWidth(), h = actor.getHeight();
				if (width >= 0) actor.a(actor.getX() - (w - width) / 2, vertical ? actor.getY() - (h - height) / 2 : actor.getY());
				width = w;
				height = h;
			}
		};
	}
}
