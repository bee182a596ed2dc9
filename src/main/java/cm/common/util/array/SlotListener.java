/*
 * Specialization of IndexListener that adds no members of its own.
 */
package cm.common.util.array;

public interface SlotListener extends IndexListener {
}
