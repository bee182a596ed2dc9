/*
 * Contract for a routing server: choose a port, register handlers, then start and stop.
 */
package cm.common.util.http;

import java.io.IOException;

public interface Server {
	void register(Handler handler, String route);
	boolean isRunning();
	void setDefaultPort();
	int getPort();

	Thread start() throws IOException;
	void stop() throws IOException;
}
