/*
 * Listener whose single abstract action runs either on click or on a handled touch-down, depending
 * on a_6, plus static factories that wire such listeners to actors. The factories cover screen
 * popping, selection groups, held-button repeat, hover-driven presses, pager key navigation and
 * programmatic clicks. Programmatic clicks borrow an InputEvent from the ab pool, point it at the
 * actor and return it to the pool after use. Several factories close over the actors or arrays
 * passed to them, so later changes to those arrays affect the listeners' behaviour.
 */
package com.badlogic.gdx.scenes.scene2d.utils;

import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenEntry;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;
import cm.common.util.Closeable2;
import cm.common.util.Disposable2;
import cm.common.util.Resource2;
import cm.common.util.Selectable;
import cm.common.util.Selectable.SelectableUtils;
import cm.common.util.array.ArrayFilter;
import cm.common.util.functional.Holder;
import cm.common.util.functional.Keyed;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.utils.ab;
import com.badlogic.gdx.utils.am;

import java.util.List;

public abstract class e extends f {
    public abstract void a(InputEvent event);

    static e b_4 = new e() {
        @Override
        public void a(InputEvent event) { event.f.b(true); }
    };

    static e c_4 = new e() {
        @Override
        public void a(InputEvent event) { event.f.b(false); }
    };

    /**
     * Pops the current screen through the ScreenManager service.
     */
    public static final e d_4 = new e() {
        @Override
        public void a(InputEvent event) {
            AppCore.getService(ScreenManager.class).popScreen();
        }
    };

    /**
     * Fires a programmatic click on each item and returns false for every item, so the filter is
     * used only for this side effect.
     */
    public static final ArrayFilter<b> e_4 = new ArrayFilter() {
        @Override
        public boolean test(Object item, int index) {
            com.badlogic.gdx.scenes.scene2d.utils.e.a((b) item);
            return false;
        }
    };

    static final e f_4 = new e() {
        @Override
        public void a(InputEvent event) {
            event.f.i();
        }
    };

    /**
     * Toggles selection only when the listening actor is Selectable; other actors are ignored.
     */
    static final f g_4 = new f() {
        @Override
        public void a(InputEvent event, float x, float y) {
            b actor = event.f;

            if (actor instanceof Selectable) {
                SelectableUtils.toggleSelected((Selectable) actor);
            }
        }
    };

    static e h_4 = new e() {
        @Override
        public void a(InputEvent event) {
            throw new RuntimeException("Not implemented");
        }
    };

    static e i_4 = new e() {
        @Override
        public void a(InputEvent event) {
        }
    };

    /**
     * When true, the action fires on a handled touch-down instead of on click; the factory method
     * taking a ListenerMode sets it.
     */
    boolean a_6 = false;

    @Override
    public void a(InputEvent event, float x, float y) {
        if (!a_6) a(event);
    }

    @Override
    public boolean a(InputEvent event, float x, float y, int pointer, int button) {
        // The action and the b() hook run only when the superclass accepts the touch-down, and b()
        // runs whatever the mode.
        boolean handled = super.a(event, x, y, pointer, button);
        if (handled) {
            if (a_6) a(event);
            b();
        }
        return handled;
    }

    /**
     * Empty hook called on every handled touch-down; the selection factories override it.
     */
    protected void b() {}

    /**
     * Fires a synthetic click at (0,0) through every listener on the actor that is an f, skipping
     * the other listeners. A null actor does nothing, and the pooled event is freed after the
     * loop.
     */
    public static void a(b actor) {
        if (actor != null) {
            InputEvent event = ab.b(InputEvent.class);
            event.f = actor;
            event.e = actor;

            for (com.badlogic.gdx.scenes.scene2d.f l: actor.l_2) {
                if (l instanceof f) {
                    ((f) l).a(event, 0, 0);
                }
            }
            ab.a(event);
        }
    }

    public static void a(b actor, f listener) {
        if (actor == null || listener == null) return;

        InputEvent event = ab.b(InputEvent.class);
        event.f = actor;
        event.e = actor;

        // The point passed to the listener is what actor.a(null, vec) returns, offset by 1 on each
        // axis.
        Vector2 vec = Vector2.X.setZero_2();
        actor.a(null, vec).add(1, 1);

        listener.a(event, vec.x, vec.y);

        ab.a(event);
    }

    /**
     * On a touch-down, this listener hands the actor to actor.j_2.b before the superclass runs. In
     * the b(..., amount) callback it acts only when the actor is a Resource2 and the screen
     * manager reports the flag: a negative amount closes the resource, a positive one disposes it,
     * and zero does neither.
     */
    public static void b(final b actor) {
        final Resource2 resource = actor instanceof Resource2 ? (Resource2) actor : null;
        actor.a(new f() {
            final int flags = Integer.MAX_VALUE;
            ScreenManager a = AppCore.getService(ScreenManager.class);

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                actor.j_2.b(actor);
                return super.a(event, x, y, pointer, button);
            }

            @Override
            public boolean b(InputEvent event, float x, float y, int amount) {
                if (resource != null && a.hasFlag(flags)) {
                    if (amount < 0) resource.close();
                    if (amount > 0) resource.dispose();
                }
                return super.b(event, x, y, amount);
            }
        });

        ActorPropertyChange.a(actor, ActorPropertyChange.d());
    }

    public static void a(final b actor, final boolean reverse, final int flags) {
        f listener = new f() {
            // Always null, so the target passed to j_2.b is always j_2.e.
            final b replacement = null;
            ScreenManager a = AppCore.getService(ScreenManager.class);

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Returns false without touching super when the actor has no j_2.
                if (actor.j_2 == null) return false;

                b target = replacement != null ? replacement : actor.j_2.e;
                actor.j_2.b(target);

                return super.a(event, x, y, pointer, button);
            }

            @Override
            public boolean b(InputEvent event, float x, float y, int amount) {
                // When the flag is set, a negative amount clicks the actor only if reverse is
                // true, and a positive amount only if reverse is false.
                if (a.hasFlag(flags)) {
                    if (amount < 0 && reverse) {
                        com.badlogic.gdx.scenes.scene2d.utils.e.a(actor);
                    }
                    if (amount > 0 && !reverse) {
                        com.badlogic.gdx.scenes.scene2d.utils.e.a(actor);
                    }

                }
                return super.b(event, x, y, amount);
            }
        };

        // The listener is attached to j_2.e rather than to the actor itself.
        actor.j_2.e.a(listener);
    }

    public static <V> e a(final Callbacks.Consumer<V> consumer) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                b actor = event.f;
                // Uses LangHelper.keyOf first and falls back to m.p(actor) when it returns null;
                // the cast to V is unchecked.
                Object key = LangHelper.keyOf(actor);
                if (key == null) key = com.badlogic.gdx.scenes.scene2d.m.p(actor);

                consumer.accept((V) key);
            }
        };
    }

    /**
     * Each target gets its own listener, which passes that target to the action.
     */
    public static <V, T extends b & Keyed<V>> void a(final Callbacks.Consumer<T> action, T... targets) {
        for (final T target: targets) {
            target.a(new e() {
                @Override
                public void a(InputEvent event) {
                    action.accept(target);
                }
            });
        }
    }

    public static f a(final Popup picker) {
        return new f() {
            @Override
            public void a(InputEvent event, float x, float y) {
                picker.c();
            }
        };
    }

    /**
     * The same listener instance is added to every actor.
     */
    public static void a(com.badlogic.gdx.scenes.scene2d.f listener, b... actors) {
        for (b actor: actors) {
            actor.a(listener);
        }
    }
    public static void a(com.badlogic.gdx.scenes.scene2d.f listener, List<? extends b> actors) {
        for (b actor: actors) {
            actor.a(listener);
        }
    }

    public static e a(final Disposable2 disposable) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                disposable.dispose();
            }
        };
    }

    public static e a(final Closeable2 closeable) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                closeable.close();
            }
        };
    }

    public static e a(final com.badlogic.gdx.scenes.scene2d.ui.m<?> actor) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                actor.a().G();
            }
        };
    }

    public static e b(final com.badlogic.gdx.scenes.scene2d.ui.m<?> actor) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                actor.a().H();
            }
        };
    }

    public static void a(b... actors) {
        // Every actor's group is the whole array, itself included; actors that are not Selectable are left out.
        java.util.ArrayList<Selectable> group = new java.util.ArrayList<Selectable>();
        for (b actor: actors) if (actor instanceof Selectable) group.add((Selectable) actor);
        Selectable[] all = group.toArray(new Selectable[0]);
        // Each actor gets a listener that, when fired, selects only that actor among all.
        for (Selectable actor: all) ((b) actor).a(a(actor, all));
    }

    public static <T extends b & Selectable> void a(final List<T> actors) {
        for (int i = 0, j = actors.size(); i < j; i++) {
            b actor = actors.get(i);
            final Selectable selectable = (Selectable) actor;

            // A handled touch-down first deselects the whole list through b(); the click then
            // selects only this actor.
            actor.a(new e() {
                @Override
                public void a(InputEvent event) {
                    SelectableUtils.selectOnlyInList(selectable, actors);
                }

                @Override
                public void b() {
                    SelectableUtils.deselectAll(actors);
                }
            });
        }
    }

    /**
     * The toggle happens in b(), so it occurs on every handled touch-down, and the click action
     * does nothing.
     */
    public static <T extends b & Selectable> void c(final T actor) {
        actor.a(new e() {
            @Override
            public void a(InputEvent event) { }

            @Override
            public void b() {
                SelectableUtils.toggleSelected((Selectable) actor);
            }
        });
    }

    public static e a(final Selectable me, final Selectable... others) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                SelectableUtils.selectOnly(me, others);
            }
        };
    }

    public static <M, T extends b & Selectable & Holder<M>> void b(final Callbacks.Consumer<M> consumer, T... targets) {
        for (final T selectable: targets) {
            // Every listener shares the targets array as its group, so changes to that array
            // affect all of them.
            final Selectable[] group = (Selectable[]) targets;
            selectable.a(new e() {
                @Override
                public void a(InputEvent event) {
                    SelectableUtils.selectOnly(selectable, group);
                    consumer.accept(((Keyed<M>) selectable).getKey());
                }
            });
        }
    }

    public static void a(boolean enabled, final b actor, int key) {
        // When enabled, registers the key with no screen class; a key press clicks the actor only
        // when both m.o(actor) and m.n(actor) hold.
        if (enabled) a(
            null,
            new e() {
                @Override
                public void a(InputEvent event) {
                    if (com.badlogic.gdx.scenes.scene2d.m.o(actor) && com.badlogic.gdx.scenes.scene2d.m.n(actor)) {
                        com.badlogic.gdx.scenes.scene2d.utils.e.a(actor);
                    }
                }
            }, new int[]{key}
        );
    }

    public static <T extends b & TextSink> void a(
        Class<? extends Screen> screen, e action, int... keys
    ) {
        // Registers a ScreenEntry that binds the keys to the action for the given screen class.
        AppCore.getService(ScreenManager.class).register(
            new ScreenEntry(screen, action, keys)
        );
    }

    public static f a(final Callbacks.SelectionCallback callback) {
        return new f() {
            @Override
            public void a(InputEvent event, float x, float y) {
                callback.onSelection(SelectableUtils.isSelectedObject(event.f));
            }
        };
    }

    /**
     * Fires the wrapped action on click. While the actor is held, it also fires after 2000 ms and
     * then again every 300 ms (0.30f * 1000).
     */
    public static e a(final e action) {
        return new e() {
            b k = null;
            final float repeatSeconds = 0.30f;
            final float delaySeconds = 2f;
            final am.a l = new am.a() {
                @Override
                public void run() {
                    // Runs only while k is set. Each run clicks k through the wrapped action and
                    // schedules itself again.
                    if (k != null) {
                        com.badlogic.gdx.scenes.scene2d.utils.e.a(k, action);
                        AppCore.scheduleLoop(this, (long)(repeatSeconds * 1000));
                    }
                }
            };

            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                k = event.f;
                AppCore.scheduleLoop(l, (long)(delaySeconds * 1000));
                return super.a(event, x, y, pointer, button);
            }

            @Override
            public void b(InputEvent event, float x, float y, int pointer, int button) {
                // Clearing k stops the next run even if one is still scheduled, and l.c() is
                // called as well.
                k = null;
                l.c();
                super.b(event, x, y, pointer, button);
            }

            @Override
            public void a(InputEvent event) {
                action.a(event);
            }
        };
    }

    public static e a(final float x, final float y, final b actor) {
        return new e() {
            @Override
            public void a(InputEvent event) {
                com.badlogic.gdx.scenes.scene2d.m.b(x, y, actor);
            }
        };
    }

    public static h a(final boolean condition, final e action) {
        // When condition is true, the action is wrapped so that it responds to hover; otherwise it
        // is returned unchanged.
        return condition ? b(action) : action;
    }

    public static h b(final e action) {
        return new h() {
            private boolean b = false;

            @Override
            public void a(InputEvent event, float x, float y, int pointer, b fromActor) {
                // The flag makes only the first enter press the action; later enters are ignored
                // until a counted exit.
                if (!b) {
                    b = true;
                    action.a(event, x, y, pointer, 0);
                }
            }

            @Override
            public void a(InputEvent event, int pointer, b toActor) {
                // An exit counts when toActor is null or toActor.b(event.f) is false.
                if (b && (toActor == null || !toActor.b(event.f))) {
                    b = false;
                    action.b(event, 0, 0, action.q, 0);
                }
            }

           @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // A real touch-down first releases the action using its stored pointer q, and only
                // then reaches super.
                action.b(event, 0, 0, action.q, 0);
                return super.a(event, x, y, pointer, button);
            }
        };
    }



    public static void c(final com.badlogic.gdx.scenes.scene2d.ui.m pager) {
        pager.a(new h() {
            @Override
            public boolean a(InputEvent event, int keycode) {
                // 22 and 21 are the D-pad right and left key codes
                if (keycode == 22 && pager.I() < pager.J() - 1) {
                    pager.c();
                    return true;
                }

                if (keycode == 21 && pager.I() > 0) {
                    pager.d();
                    return true;
                }

                return false;
            }
        });
    }

    /** The listener, set to fire on the touch-down (TOUCH) or on the click (CLICK). */
    public static e a(final cm.common.gdx.app.input.ListenerMode mode, final e listener) {
        // Changes the given listener in place and returns the same instance.
        listener.a_6 = mode == cm.common.gdx.app.input.ListenerMode.TOUCH;
        return listener;
    }

    public static e a(final cm.common.util.NextAction action) {
        return new e() {
            @Override
            public void a(InputEvent event) { action.next(); }
        };
    }

    public static e a(final cm.common.util.PrevAction action) {
        return new e() {
            @Override
            public void a(InputEvent event) { action.previous(); }
        };
    }

    /** Hands the actor's new selection state to the consumer. */
    public static ActorPropertyChange.a<b> a(final Callbacks.BooleanConsumer consumer) {
        // Delegates entirely to ActorPropertyChange.
        return ActorPropertyChange.a(consumer);
    }

}
