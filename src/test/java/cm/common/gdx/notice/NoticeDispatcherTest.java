/*
 * Checks that a listener gets each notice's values, and that one registered while a notice is
 * delivered hears only later notices.
 */
package cm.common.gdx.notice;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NoticeDispatcherTest {
	@Test public void listenersGetTheValuesAndLateListenersWaitForTheNextNotice() {
		final NoticeDispatcher dispatcher = new NoticeDispatcher();
		final List<String> seen = new ArrayList<>();
		final NoticeListener late = notice -> seen.add("late " + notice.name);
		dispatcher.register(notice -> {
			// Only the "x", 7 post passes the EQUALS check on value 7 at index 1; "y", 8 adds
			// nothing.
			if (notice.is("score", 7, Notice.ICheck.EQUALS, 1)) seen.add(notice.getString(0) + notice.getInt(1));
			if (notice.isAny("register")) dispatcher.register(late);
		});

		dispatcher.postValue2("score", "x", 7);
		dispatcher.postValue2("score", "y", 8);
		dispatcher.post("register");
		dispatcher.post("next");
		// late, registered during "register", misses that notice and sees only "next".
		assertEquals("[x7, late next]", seen.toString());
	}
}
