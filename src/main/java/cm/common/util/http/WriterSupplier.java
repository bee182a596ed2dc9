/*
 * Supplies the connection writer to a handler and writes the status line, headers and blank line
 * before its first use. Later calls return the same writer without writing anything again. Headers
 * changed after that first call are not sent.
 */
package cm.common.util.http;

import cm.common.util.Callbacks;
import cm.common.util.misc.CommonUtils;

import java.io.BufferedWriter;
import java.io.Writer;
import java.util.Map;

final class WriterSupplier implements Callbacks.Supplier<Writer>{

	final HttpServer server;
	final BufferedWriter writer;
	final Response response;
	boolean written;

	WriterSupplier (HttpServer server, BufferedWriter writer, Response response) {
		this.server = server;
		this.writer = writer;
		this.response = response;
		written = false;
	}

	@Override
	public final Writer get () {
		return writeHead();
	}

	private Writer writeHead () {
		if (!written) {
			try {
				writer.write(response.protocol);
				writer.write(" ");
				writer.write(String.valueOf(response.statusCode));
				writer.write("\r\n");
				for (Map.Entry<String, String> header : response.headers.entrySet()) {
					writer.write(header.getKey());
					writer.write(": ");
					writer.write(header.getValue());
					writer.write("\r\n");
				}
				writer.write("\r\n");
			} catch (Exception e) {
				CommonUtils.rethrow(e);
			} finally {
				// Set even when writing fails, so the head is never written twice. Example output:
				// "HTTP/1.1 200", then "Content-Type: text/html; charset=utf-8", then a blank
				// line.
				written = true;
			}
		}
		return writer;
	}
}
