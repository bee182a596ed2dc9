// Stand-in for Apache Thrift's THttpClient: buffers a request, POSTs it to the URL on flush and reads the reply from the response body.
package org.apache.thrift.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Buffers writes, POSTs them on flush and serves the reply from memory; unlike Thrift's
 * THttpClient, it sets no User-Agent header.
 */
public class THttpClient extends b {
	private String url;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private int connectTimeout, readTimeout;
	private final ByteArrayOutputStream request = new ByteArrayOutputStream();
	private InputStream response;

	public THttpClient(String url) {
		this.url = url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setCustomHeader(String key, String value) {
		headers.put(key, value);
	}

	public void setConnectTimeout(int millis) {
		connectTimeout = millis;
	}

	public void setReadTimeout(int millis) {
		readTimeout = millis;
	}

	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException {
		if (response == null) {
			throw new TTransportException(TTransportException.UNKNOWN, "Response buffer is empty, no request.");
		}
		try {
			// At the end of the reply this returns -1, and readAll turns that into END_OF_FILE;
			// Thrift's THttpClient throws on -1 itself.
			return response.read(buf, off, len);
		} catch (IOException e) {
			throw new TTransportException(TTransportException.UNKNOWN, e);
		}
	}

	@Override
	public void write(byte[] buf, int off, int len) {
		request.write(buf, off, len);
	}

	@Override
	public void a() throws TTransportException {
		byte[] data = request.toByteArray();
		request.reset();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout);
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-thrift");
			conn.setRequestProperty("Accept", "application/x-thrift");
			for (Map.Entry<String, String> h : headers.entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			conn.setDoOutput(true);
			try (OutputStream os = conn.getOutputStream()) {
				os.write(data);
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				throw new TTransportException(TTransportException.UNKNOWN, "HTTP Response code: " + code);
			}
			try (InputStream is = conn.getInputStream()) {
				response = new ByteArrayInputStream(is.readAllBytes());
			}
		} catch (SocketTimeoutException e) {
			throw new TTransportException(TTransportException.TIMED_OUT, e);
		} catch (IOException e) {
			throw new TTransportException(TTransportException.UNKNOWN, e);
		}
	}
}
