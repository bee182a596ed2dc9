/*
 * Creates the map type that callers store entries in. The base class returns a plain HashMap.
 */
package cm.common.gdx.builder;

import java.util.AbstractMap;
import java.util.HashMap;

public class MapFactory {
    public AbstractMap create() {
        return new HashMap();
    }
}
