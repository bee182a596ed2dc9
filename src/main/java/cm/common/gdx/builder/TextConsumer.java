/*
 * Accepts a single String value, with no return value.
 */
package cm.common.gdx.builder;

public interface TextConsumer {
    void accept(String obj);
}
