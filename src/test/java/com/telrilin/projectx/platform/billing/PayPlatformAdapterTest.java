/*
 * Builds a PayPlatformAdapter on a Robolectric activity and registers an observer for the single
 * "hints" product. Each callback the observer receives is recorded as a word in a list. The test
 * then makes the static g.e() call and a call of a with "hints", and checks the recorded order and
 * what b returns for the product.
 */
package com.telrilin.projectx.platform.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.badlogic.gdx.pay.a;
import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.h;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPlatformAdapterTest {
	@Test
	public void purchaseSystemReachesTheStoreWhichAnswersUnpaid() {
		final List<String> answers = new ArrayList<>();
		PayPlatformAdapter adapter = new PayPlatformAdapter(Robolectric.buildActivity(Activity.class).setup().get());
		adapter.a(new e() {
			@Override public void a() { answers.add("installed"); }
			@Override public void a(h[] transactions) { answers.add("restored " + transactions.length); }
			@Override public void a(h transaction) { answers.add("bought"); }
			@Override public void a(Throwable error) { answers.add("failed"); }
		}, new String[] {"hints"});
		com.badlogic.gdx.pay.g.e();
		adapter.a("hints");
		// The whole order is checked: installed, then a restore with zero transactions, then a
		// failure; the bought callback never arrives.
		assertEquals(List.of("installed", "restored 0", "failed"), answers);
		// assertSame checks identity, so b must return the very constant a.a, not an equal object.
		assertSame(a.a, adapter.b("hints"));
	}
}
