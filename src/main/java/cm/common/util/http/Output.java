/*
 * Hands a handler its response writer; with HttpServer, the first call also sends the status line
 * and headers.
 */
package cm.common.util.http;

import java.io.Writer;

public interface Output {
	Writer writer();
}
