/*
 * Abstract transport.b subclass with the setters HttpThriftService calls to apply the URL, one
 * header and both timeouts.
 */
package com.telrilin.projectx.network.client;

public abstract class HttpTransportConfig extends org.apache.thrift.transport.b {
	public abstract void setUrl(String url);

	public abstract void setHeader(String key, String value);

	public abstract void setConnectTimeout(int connectTimeout);

	public abstract void setReadTimeout(int readTimeout);
}
