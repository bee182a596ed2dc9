/*
 * Forwards all three a(...) callback overloads to notifyListener and ignores their result or
 * throwable. When the listener is a Callbacks.Consumer, a callback task from NetworkApi's pools,
 * built with a null argument, is posted to run on idle. Any other listener type is ignored.
 */
package com.telrilin.projectx.api.social;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;

import com.telrilin.gdxfacebook.core.l;
import com.telrilin.projectx.api.network.NetworkApi;

public class SocialCallback<T extends l> extends com.telrilin.gdxfacebook.core.e<T> {
	private Object listener;

	public SocialCallback(Object listener) {
		this.listener = listener;
	}

	@Override
	public final void a(com.telrilin.gdxfacebook.core.g result) {
		notifyListener();
	}

	@Override
	public final void a(Throwable throwable) {
		notifyListener();
	}

	@Override
	public final void a() {
		notifyListener();
	}

	public final void notifyListener() {
		if (listener instanceof Callbacks.Consumer) {
			final Callbacks.Consumer aListner = (Callbacks.Consumer) listener;
			NetworkApi networkApi = AppCore.getService(NetworkApi.class);
			AppCore.postIdle(networkApi.pools.createCallbackTask(aListner, null));
		}
	}
}
