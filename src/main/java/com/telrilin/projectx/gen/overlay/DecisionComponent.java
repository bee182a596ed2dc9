package com.telrilin.projectx.gen.overlay;

/**
 * The two sides of a story decision. A decision activity keys its scenes, images, actors, markers,
 * texts and consequences by the side's key.
 */
public final class DecisionComponent {
    public enum DecisionMode {
        LEFT("left"), RIGHT("right");

        public final String key;

        DecisionMode(String key) {
            this.key = key;
        }
    }

    private DecisionComponent() {
    }
}
