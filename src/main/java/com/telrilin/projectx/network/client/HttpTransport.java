package com.telrilin.projectx.network.client;

import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

/**
 * The transport class handed to BackendServices.initServices: a Thrift HTTP client whose URL,
 * header and timeouts HttpThriftService sets before each use. A request goes out as one POST when
 * the client flushes, and the reply is read from the response body.
 */
public class HttpTransport extends HttpTransportConfig {
	private final THttpClient http = new THttpClient(null);

	@Override
	public void setUrl(String url) {
		http.setUrl(url);
	}

	@Override
	public void setHeader(String key, String value) {
		http.setCustomHeader(key, value);
	}

	@Override
	public void setConnectTimeout(int connectTimeout) {
		http.setConnectTimeout(connectTimeout);
	}

	@Override
	public void setReadTimeout(int readTimeout) {
		http.setReadTimeout(readTimeout);
	}

	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException {
		return http.read(buf, off, len);
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		http.write(buf, off, len);
	}

	@Override
	public void a() throws TTransportException {
		http.a();
	}
}
