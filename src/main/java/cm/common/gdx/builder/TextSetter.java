/*
 * Lets an object other than an f take text from ActorBuilder.text.
 */
package cm.common.gdx.builder;

public interface TextSetter {
    void setText(String text);
}
