package cm.common.util;

/**
 * Something that steps on to what follows: a list scrolls down by one item, a pager turns to its
 * next page. The click helper e.a(NextAction) runs it on each click.
 */
public interface NextAction {
	void next();
}
