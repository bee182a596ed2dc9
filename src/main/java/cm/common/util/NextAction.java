package cm.common.util;

/**
 * Steps to the next page or item.
 */
public interface NextAction {
	void next();
}
