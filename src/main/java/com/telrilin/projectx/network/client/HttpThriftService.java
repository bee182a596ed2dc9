/*
 * Connects an HttpTransportConfig to ThriftClientHolder.initClient through an anonymous
 * org.apache.thrift.transport.c. Its a() writes the URL, a Protocol-Generation header and any
 * non-null timeouts into the config and returns it, and clazz is passed through unchanged.
 */
package com.telrilin.projectx.network.client;

import org.apache.thrift.TServiceClient;

public class HttpThriftService<T extends TServiceClient> extends ThriftClientHolder<T> {
	protected HttpThriftService() { }

	protected final void initHttpClient(final Class clazz,
										HttpTransportConfig providingFactory,
										final String url,
										final Integer connectTimeout,
										final Integer readTimeout) {
		final HttpTransportConfig config = providingFactory;

		initClient(clazz, new org.apache.thrift.transport.c() {
			@Override
			public org.apache.thrift.transport.b a() {
				config.setUrl(url);
				// Protocol generation reported to the server.
				config.setHeader("Protocol-Generation", Double.toString(15.0));

				if (connectTimeout != null) {
					config.setConnectTimeout(connectTimeout);
				}

				if (readTimeout != null) {
					config.setReadTimeout(readTimeout);
				}

				return config;
			}
		});
	}
}
