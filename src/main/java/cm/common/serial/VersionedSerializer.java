package cm.common.serial;

/**
 * A storage's content as one versioned block: SerializeHelper keeps one per version slot and
 * writes and reads the newest one through it.
 */
public interface VersionedSerializer extends Persistable {
}
