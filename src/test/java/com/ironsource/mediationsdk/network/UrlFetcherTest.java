/*
 * Starts a JDK HttpServer on a free loopback port for each test and calls UrlFetcher.fetchUrl
 * against it. The handler chooses the response by path: /bad gives 400, /missing gives 404, any
 * other path gives 200, and /empty sends no body. The tests check the body returned and which
 * failures reach the error callback.
 */
package com.ironsource.mediationsdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlFetcherTest {
	private HttpServer server;
	private String base;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, and base reads it back once the server has
		// started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			int status = path.equals("/bad") ? 400 : path.equals("/missing") ? 404 : 200;
			// The body has a line break inside the JSON, so the first test can see that the fetch
			// drops it.
			byte[] body = (path.equals("/empty") ? "" : "{\"a\":\n1}").getBytes(StandardCharsets.UTF_8);
			// For HttpServer, a length of -1 means no body follows, while 0 would mean a chunked
			// body of unknown length.
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		// A delay of 0 stops the server at once, before the next test starts its own.
		server.stop(0);
	}

	@Test
	public void bodyComesBackWithoutLineBreaks() throws Exception {
		assertEquals("{\"a\":1}", UrlFetcher.fetchUrl(base + "/ok", null));
	}

	@Test
	public void badRequestReachesTheCallbackAndOtherFailuresGiveNull() throws Exception {
		List<String> errors = new ArrayList<>();
		assertNull(UrlFetcher.fetchUrl(base + "/bad", errors::add));
		assertNull(UrlFetcher.fetchUrl(base + "/missing", errors::add));
		assertNull(UrlFetcher.fetchUrl(base + "/empty", errors::add));
		// Only the 400 reaches the callback, as "Bad Request - 400"; the 404 and the empty 200
		// return null without calling it.
		assertEquals(List.of("Bad Request - 400"), errors);
	}
}
