/*
 * Builds a client of type ProtocolFactories.SymmetricProtocolFactory over the shop config. It adds
 * no methods of its own, so the inherited client field is all it provides.
 */
package com.telrilin.projectx.network.client;

import com.telrilin.projectx.protocol.factory.ProtocolFactories;

public final class ShopClient extends HttpThriftService<ProtocolFactories.SymmetricProtocolFactory> {
	public ShopClient(HttpTransportConfig providingFactory, String url, Integer connectTimeout, Integer readTimeout) {
		initHttpClient(ProtocolFactories.SymmetricProtocolFactory.class, providingFactory, url, connectTimeout, readTimeout);
	}
}
