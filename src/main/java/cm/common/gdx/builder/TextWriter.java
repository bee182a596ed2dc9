/*
 * Accepts text through write; implementers decide where it goes.
 */
package cm.common.gdx.builder;

public interface TextWriter {

    void write( CharSequence text );

}
