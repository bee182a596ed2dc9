package com.telrilin.projectx.net;

import com.telrilin.projectx.network.client.BackendServices;

/**
 * Backend services at the base path and with the timeouts that a subclass gives (see
 * archive/PathRequestConfig).
 */
public abstract class NetworkRequestConfig extends BackendServices {
	protected abstract String path();

	protected abstract Integer connectTimeout();

	protected abstract Integer readTimeout();

	@Override
	public String getBaseUrl() {
		return path();
	}

	@Override
	public Integer getConnectTimeout() {
		return connectTimeout();
	}

	@Override
	public Integer getReadTimeout() {
		return readTimeout();
	}
}
