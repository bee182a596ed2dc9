/*
 * Shared access point for files and URLs. getInstance creates one implementation through the
 * application context on first use and caches it. The open and resolve methods here all return
 * null, so real work needs a subclass such as DefaultFileAccess. Static helpers close any object
 * ignoring errors and read every line of a reader.
 */
package cm.common.util.io;

import cm.common.gdx.app.AppContext;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class FileAccess {
	
	private static FileAccess instance;

	public static FileAccess getInstance() {
		if (FileAccess.instance == null) {
			// The first call requires AppContext.instance and its logger to be set up.
			instance = AppContext.instance.logger.createFileAccess();
		}
		return FileAccess.instance;
	}

	/**
	 * Null or non-Closeable objects are ignored, and exceptions from close are swallowed.
	 */
	public static void closeQuietly(Object object) {
		if (object != null && object instanceof Closeable) {
			try {
				((Closeable) object).close();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Reads to end of input, but leaves the reader open.
	 */
	public static List<String> readLines(Reader reader) throws IOException {
		List<String> list = new ArrayList<String>();
		BufferedReader bufferedReader = new BufferedReader(reader);
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			list.add(line);
		}
		return list;
	}

	public File resolvePath(String path) {
		return null;
	}

	public OutputStream openOutput(File file) throws FileNotFoundException {
		return null;
	}

	public InputStream openInput(File file) throws FileNotFoundException {
		return null;
	}

	public InputStream openUrl(String url) {
		return null;
	}

	public InputStream openUrlFrom(String url, long range) {
		return null;
	}
}
