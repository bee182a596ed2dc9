package cm.common.util.functional;

/**
 * Raw Emitter, so any value type is accepted by emit.
 */
public interface Sink extends Emitter {
}
