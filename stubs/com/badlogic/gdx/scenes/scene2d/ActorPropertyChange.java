// Stand-in for the scene graph's property-change listeners (plain ActorPropertyChange): an actor
// tells its change listeners (a) when its size, visibility, rotation, stage or parent changes, and
// a listener hears NotifyListenerAdd when it is added, so that it can apply itself at once.
// a(listener, actor) / a(actor, listener) adds a listener to an actor, b(listener, actor) removes
// it, a(actor, type, previous, current) tells the actor's listeners of a change. The factories
// make listeners: a(actor) gives the actor the changed one's size whenever that one is resized (not
// when added: TriangulationScreen attaches its scene to an unsized polygon), a(actor, parent, align)
// aligns the actor in its parent now and whenever the parent is resized, a(actor, align) aligns it
// against the changed one, a(actor, dx, dy) keeps it the changed one's size plus dx, dy, d() gives the actor
// the stage's scroll focus whenever it is on a stage.
package com.badlogic.gdx.scenes.scene2d;

public class ActorPropertyChange {
	public enum PropertyType { Size, Visibility, SetStage, RemoveStage, AddParent, RemoveFromParent, NotifyListenerAdd, ImageSet, LayerInvisible, LayerVisible, Progress, Refresh, Rotation, Selection }

	public interface a<T extends b> {
		void a(T actor, PropertyType type, Object value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void a(a listener, b actor) {
		if (actor == null || listener == null) return;
		if (actor.E == null) actor.E = new com.badlogic.gdx.utils.a_2<a>(false, 2);
		actor.E.a(listener);
		listener.a(actor, PropertyType.NotifyListenerAdd, null);
	}

	public static void a(b actor, a<?> listener) { a((a)listener, actor); }

	public static void b(a<?> listener, b actor) {
		if (actor != null && actor.E != null) actor.E.c(listener, true);
	}

	/** Tells the actor's listeners that the property changed from previous to current. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void a(Actor actor, PropertyType type, Object previous, Object current) {
		if (!(actor instanceof b) || ((b)actor).E == null || ((b)actor).E.b == 0) return;
		Object[] listeners = ((b)actor).E.a.clone();
		for (int i = 0, n = ((b)actor).E.b; i < n && i < listeners.length; i++)
			if (listeners[i] != null) ((a)listeners[i]).a((b)actor, type, current);
	}

	public static <V extends b> a<b> a(final V actor) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				if (type == PropertyType.Size) actor.c(changed.getWidth(), changed.getHeight());
			}
		};
	}

	public static <V extends b> a<b> a(final V actor, g parent, final CreateHelper.Align align) {
		a<b> listener = new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				if (type == PropertyType.Size || type == PropertyType.NotifyListenerAdd) CreateHelper.a(actor, changed, align);
			}
		};
		a(listener, parent);
		return listener;
	}

	/** Keeps the actor the size of the changed one plus dx, dy. */
	public static <V extends b> a<b> a(final V actor, final float dx, final float dy) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				if (type == PropertyType.Size || type == PropertyType.NotifyListenerAdd) actor.c(changed.getWidth() + dx, changed.getHeight() + dy);
			}
		};
	}

	/** Keeps the actor aligned against the changed one. */
	public static <V extends b> a<b> a(final V actor, final CreateHelper.Align align) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				if (type == PropertyType.Size || type == PropertyType.NotifyListenerAdd) CreateHelper.a(actor, changed, align);
			}
		};
	}

	public static a<b> d() {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) {
				if ((type == PropertyType.SetStage || type == PropertyType.NotifyListenerAdd) && actor.getStage() != null)
					actor.getStage().b(actor);
			}
		};
	}

	/** Runs the runnable whenever the actor's selection changes. */
	public static a<b> a(final Runnable runnable) {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) { if (type == PropertyType.Selection) runnable.run(); }
		};
	}

	/** Hands the actor's new selection state to the consumer. */
	public static a<b> a(final cm.common.util.Callbacks.BooleanConsumer consumer) {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) { if (type == PropertyType.Selection) consumer.accept(Boolean.TRUE.equals(value)); }
		};
	}

	/** Adds the listener to each actor. */
	public static void a(a<?> listener, b... actors) { for (b actor : actors) a(listener, actor); }

	/** Gives the actor the named image when the listener is added. */
	public static a<b> a(final String image) {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) { if (type == PropertyType.NotifyListenerAdd) cm.common.gdx.builder.ImageSetter.ImageSetters.applyImage(image, actor); }
		};
	}

	/** Keeps the actors shown while the changed one is shown (f: one actor). */
	public static a<b> a(final b first, final b second) { return follow(false, first, second); }

	public static a<b> f(final b actor) { return follow(false, actor); }

	/** Keeps the actor hidden while the changed one is shown. */
	public static a<b> g(final b actor) { return follow(true, actor); }

	private static a<b> follow(final boolean opposite, final b... actors) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				if (type == PropertyType.Visibility || type == PropertyType.NotifyListenerAdd)
					for (b actor : actors) if (actor != null) actor.b(changed.isVisible() != opposite);
			}
		};
	}

	/** Keeps the actors' alpha that of the changed one. */
	public static a<b> b(final b first, final b second) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) {
				first.color.a = second.color.a = changed.color.a;
			}
		};
	}

	/** Brings the actor to the front whenever it is put on a stage or in a parent (c: the same, as a constant). */
	public static a<b> b() {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) {
				if (type == PropertyType.SetStage || type == PropertyType.AddParent || type == PropertyType.NotifyListenerAdd) actor.toFront();
			}
		};
	}

	public static final a<b> c = b();

	/** Gives the actor its parent's size whenever it is put in one. */
	public static a<b> c() {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) {
				if ((type == PropertyType.AddParent || type == PropertyType.NotifyListenerAdd) && actor.getParent() != null) CreateHelper.c(actor.getParent(), actor);
			}
		};
	}

	/** Keeps the actor centred in the changed one. */
	public static <V extends b> a<b> c(final V actor) { return a(actor, CreateHelper.Align.CENTER); }

	/** Keeps the actor's origin at its centre. */
	public static a<b> e() {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) {
				if (type == PropertyType.Size || type == PropertyType.NotifyListenerAdd) actor.d(actor.getWidth() / 2, actor.getHeight() / 2);
			}
		};
	}

	/** Keeps the actor where the changed one is. */
	public static <V extends b> a<b> e(final V actor) {
		return new a<b>() {
			@Override public void a(b changed, PropertyType type, Object value) { actor.a(changed.getX(), changed.getY()); }
		};
	}

	/** Makes the actor untouchable when the listener is added. */
	public static a<b> g() {
		return new a<b>() {
			@Override public void a(b actor, PropertyType type, Object value) { if (type == PropertyType.NotifyListenerAdd) actor.a(Touchable.disabled); }
		};
	}
}
