/*
 * Exposes a float weight, with a selector that returns the heaviest item whose weight is below
 * 0.9.
 */
package cm.common.gdx.builder;

public interface Weighted {

    float getWeight();

    public final static class WeightSelector {
        public static <T extends Weighted> T selectHeaviest(T... items) {
            T max = null;
            for (T e : items) {
                // Items at 0.9 or above are skipped. For weights 0.5, 0.95 and 0.8 the result is
                // the 0.8 item. Ties keep the earlier item, and an empty input or one where every
                // item is skipped gives null.
                if (e.getWeight() >= 0.9f) continue;
                if (max == null || (max.getWeight() < e.getWeight())) {
                    max = e;
                }
            }
            return max;
        }
    }
}
