/*
 * Response state passed to handlers as Output. writer() delegates to body, which HttpServer
 * assigns before calling the handler.
 */
package cm.common.util.http;

import cm.common.util.Callbacks;

import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

public final class Response implements Output{
	int statusCode = 200;
	String protocol;
	Map<String, String> headers = new HashMap<>();
	public Callbacks.Supplier<Writer> body;

	public final Writer writer(){
		return body.get();
	}
}
