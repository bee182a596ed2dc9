/*
 * Pages a three-page LookupList with two arrow actors wired through e.a, checking the value
 * report.I() returns after the taps.
 */
package com.telrilin.projectx.gen.overlay;

import static org.junit.Assert.assertEquals;

import cm.common.util.Closeable2;
import cm.common.util.Disposable2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import org.junit.Test;

public class LookupListTest {
	/** The case report's arrows, wired as CaseReportScreen wires them: "arrow_down" pages on, "arrow_up" back. */
	@Test public void caseReportArrowsPageTheReport() {
		LookupList report = new LookupList();
		report.c(100, 100);
		for (int i = 0; i < 3; i++) {
			b page = new b();
			page.c(100, 100);
			report.addItem(page);
		}
		b arrowDown = new b(), arrowUp = new b();
		// The cast decides which overload of e.a is bound, so the same list gets a different
		// handler on each arrow.
		arrowDown.a(e.a((Closeable2) report));
		arrowUp.a(e.a((Disposable2) report));

		e.a(arrowDown);
		e.a(arrowDown);
		assertEquals(2, report.I());
		e.a(arrowUp);
		assertEquals(1, report.I());
	}
}
