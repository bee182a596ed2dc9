/*
 * Calls Gdx.app.g() once no input has arrived for timeoutMillis. Every overridden input handler
 * pushes the deadline forward and then returns whatever the superclass handler returns, while
 * idleCheck polls that deadline every 5000 ms.
 */
package cm.common.gdx.api.input;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e_2;
import com.badlogic.gdx.utils.am;

/**
 * Exit application on idle user input.
 */
public final class IdleExitListener extends e_2 {

	long lastInputTime;
	am.a idleCheck = new am.a() {
		@Override
		public void run () {
			// Checks run only every 5000 ms. With a 60000 ms timeout and the last input at time T,
			// the call happens at the first check after T + 60000, up to about 5 s late. Once it
			// fires, the task is not queued again.
			if (lastInputTime < System.currentTimeMillis()) {
				Gdx.app.g();
			} else {
				AppCore.scheduleLoop(this, 5000L);
			}
		}
	};
	private int timeoutMillis;

	private void resetTimer () {
		lastInputTime = System.currentTimeMillis() + timeoutMillis;
	}

	public IdleExitListener (int timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
		resetTimer();

		// start loop
		AppCore.scheduleLoop(idleCheck, 5000L);
	}

	@Override
	public boolean a (int keycode) {
		resetTimer();
		return super.a(keycode);
	}

	@Override
	public boolean b (int keycode) {
		resetTimer();
		return super.b(keycode);
	}

	@Override
	public boolean a (char character) {
		resetTimer();
		return super.a(character);
	}

	@Override
	public boolean a (int screenX, int screenY, int pointer, int button) {
		resetTimer();
		return super.a(screenX, screenY, pointer, button);
	}

	@Override
	public boolean a (int screenX, int screenY) {
		resetTimer();
		return super.a(screenX, screenY);
	}

	@Override
	public boolean c (int amount) {
		resetTimer();
		return super.c(amount);
	}
}
