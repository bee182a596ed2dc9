/*
 * Map factory whose maps hold keys weakly through WeakHashMap, so an entry can disappear once its
 * key is no longer reachable elsewhere.
 */
package cm.common.gdx.builder;

import java.util.AbstractMap;
import java.util.WeakHashMap;

public final class WeakMapFactory extends MapFactory {

    @Override
    public final AbstractMap create() {
        return new WeakHashMap();
    }
}
