/*
 * Serves HTTP over a ServerSocket on a single loop: run accepts one connection at a time, parses
 * the request line, headers and GET query parameters, picks a handler by path prefix, and lets it
 * write a UTF-8 HTML body. The handler writes through a WriterSupplier, which sends the status
 * line and headers first. start must come before run, since it opens the socket that run loops on.
 * stop closes that socket, which ends the loop.
 */
package cm.common.util.http;

import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class HttpServer implements Server, Runnable{
	private int port;
	ServerSocket socket;
	/**
	 * Route keys compare by identity, so registering the same path twice adds a second entry.
	 * Lookup follows HashMap iteration order, not registration order.
	 */
	Map<Route, Handler> routes = new HashMap<>();
	Handler indexHandler = new Handler() {
		@Override public final void handle (Output output) throws IOException {
			Writer writer = output.writer();
			writer.append("<ol>\r\n");
			for (Map.Entry<Route, Handler> entry : routes.entrySet()) {
				Route route = entry.getKey();
				writer.append("<li><a href='" + route.prefix + "'>" + route.prefix + "</a></li>\r\n");
			}
			writer.append("</ol>\r\n");
		}
	};
	/**
	 * Used when no route pattern matches; it lists every registered prefix as a link.
	 */
	Handler defaultHandler = indexHandler;

	@Override
	public void run () {
		// When stop closes the socket, accept throws; the outer catch then prints nothing and the
		// loop ends.
		while (!socket.isClosed()) {
			Socket socketIn;
			try {
				socketIn = socket.accept();
				try {
					// Read the request line

					BufferedReader readerIn = new BufferedReader(new InputStreamReader(socketIn.getInputStream()));
					String line = readerIn.readLine();
					// A connection that closes before sending a line is skipped; the finally block
					// still closes it.
					if (line == null)
						continue;
					StringTokenizer tokenizer = new StringTokenizer(line, " ");

					Request request = new Request();
					request.method = tokenizer.nextToken();
					request.path = tokenizer.nextToken();
					request.protocol = tokenizer.nextToken();

					// Read any headers

					line = readerIn.readLine();
					// Headers end at the first blank line. A repeated header name keeps only its
					// last value.
					while (!StringUtils.isEmpty(line)) {
						int colon = line.indexOf(':');
						String name = line.substring(0, colon);
						String value = line.substring(colon + 1).trim();
						request.headers.put(name, value);
						line = readerIn.readLine();
					}

					// Read supported parameter forms

					if ("GET".equals(request.method)) {
						String path = request.path;
						// The path still holds its query string. Example: /stats?a=1&a=2&b gives a
						// -> ["1", "2"], because the second a turns the stored String into a List,
						// and b -> "".
						int query = path == null ? -1 : path.indexOf('?');
						if (query >= 0) {
							tokenizer = new StringTokenizer(path.substring(query + 1), "&");
							while (tokenizer.hasMoreTokens()) {
								String pair = tokenizer.nextToken();
								int equals = pair.indexOf('=');
								String name = equals < 0 ? pair : pair.substring(0, equals);
								String value = equals < 0 ? "" : pair.substring(equals + 1);
								Object found = request.params.get(name);
								if (found == null)
									request.params.put(name, value);
								else if (found instanceof List) {
									@SuppressWarnings("unchecked") List<String> list = (List<String>) found;
									list.add(value);
								} else {
									List<String> list = new ArrayList<>();
									request.params.put(name, list);
									list.add((String) found);
									list.add(value);
								}
							}
						}
					} else
						CommonUtils.notImplemented();

					// Set up the default response

					Response response = new Response();
					response.statusCode = 200;
					response.protocol = request.protocol;
					response.headers.put("Content-Type", "text/html; charset=utf-8");

					// Apply the appropriate route

					Handler handler = defaultHandler;
					// Matching uses the full path, query string included. With overlapping
					// prefixes such as /a and /ab, which one wins depends on HashMap order.
					String path = request.path;
					for (Map.Entry<Route, Handler> entry : routes.entrySet()) {
						if (entry.getKey().pattern.matcher(path).matches()) {
							handler = entry.getValue();
							break;
						}
					}

					// Send response and handle errors

					if (handler != null) {
						BufferedWriter writerOut = new BufferedWriter(new OutputStreamWriter(socketIn.getOutputStream(), "UTF-8"));
						response.body = new WriterSupplier(HttpServer.this, writerOut, response);
						try {
							handler.handle(response);
						} catch (Throwable error) {
							System.err.println("Handler failure: " + handler + " " + error);
							System.err.println(StringUtils.stackTraceToString(error));
							// The status line and headers may already have been sent, so this text
							// is appended after whatever the handler wrote.
							writerOut.write("<pre>");
							writerOut.write("Handler failure");
							writerOut.write("</pre>");
						}
						writerOut.flush();
					}
				} catch (Throwable error) {
					System.err.println(error);
					CrashHandler.throwCallFailed(error, this);
				} finally {
					// Close socket either way
					try {
						socketIn.close();
					} catch (Exception closeError) {
					}
				}
			} catch (Exception acceptError) {
				if (!socket.isClosed())
					System.err.println("failed to serve");
			}
		}
	}

	@Override
	public final Thread start () throws IOException {
		// Without setDefaultPort the port is 0, so the socket binds a free port chosen by the
		// system while getPort still returns 0.
		socket = new ServerSocket(port);
		return AppCore.getService(CrashHandler.class).newThread2(this);
	}

	@Override
	public final void stop () throws IOException {
		socket.close();
	}

	@Override
	public final boolean isRunning () {
		return socket != null && !socket.isClosed();
	}

	@Override
	public final void setDefaultPort () {
		port = 9876;
	}

	@Override
	public final int getPort () {
		return port;
	}

	@Override
	public final void register (Handler handler, String path) {
		Route route = new Route();
		route.prefix = path;
		// The prefix is compiled as a regex, so a '.' in it matches any character; the trailing .*
		// turns it into a prefix match.
		route.pattern = Pattern.compile(path + ".*");
		routes.put(route, handler);
	}

	final class Route {
		String prefix;
		Pattern pattern;
	}
}
