/*
 * Exposes a key that LangHelper's lookups and matchers compare against.
 */
package cm.common.util.functional;

public interface Keyed<T> {
	T getKey();
}
