package cm.common.gdx.builder;

/**
 * Interface to a thing that accepts text - like {@code Consumer<CharSequence>}
 */
public interface TextSink {

    void accept( CharSequence text );

    public static final class Dispatch {

        // Passes the text on only if the object is a TextSink
        public static void send( Object object, CharSequence text ) {
            // A null object fails the instanceof test, so it is ignored and nothing is thrown.
            if( object instanceof TextSink ) {
                TextSink sink = (TextSink) object;
                sink.accept( text );
            }
        }

    }

}
