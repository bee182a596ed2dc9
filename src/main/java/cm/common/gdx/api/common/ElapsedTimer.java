/*
 * Stamps wall-clock time at create(), after the parent listener's create, into both startMillis
 * and lastMillis.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.app.NoopAppListener;

public class ElapsedTimer extends NoopAppListener {
    public long timestamp;
    private long startMillis;
    private long lastMillis;

    @Override
    public final void create() {
        super.create();
        startMillis = System.currentTimeMillis();
        lastMillis = startMillis;
    }

}
