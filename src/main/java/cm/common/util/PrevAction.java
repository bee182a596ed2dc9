package cm.common.util;

/**
 * Steps to the previous page or item.
 */
public interface PrevAction {
	void previous();
}
