package cm.common.util;

/**
 * Something that steps back to what comes before: a list scrolls up by one item, a pager turns to
 * its previous page. The click helper e.a(PrevAction) runs it on each click.
 */
public interface PrevAction {
	void prev();
}
