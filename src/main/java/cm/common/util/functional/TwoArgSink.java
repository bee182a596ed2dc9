package cm.common.util.functional;

/**
 * Raw BiConsumer, so dispatchBiAccept passes both arguments in one call.
 */
public interface TwoArgSink extends BiConsumer {

}
