/*
 * Opens buffered local file streams and HTTP input streams, and turns path strings into files.
 * Before that, it expands {%name%} placeholders from system properties and collapses "../"
 * segments. URL opening follows a single 301, 302 or 303 redirect by hand, and can resume a
 * download from a byte offset.
 */
package cm.common.util.io;

import cm.common.util.misc.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class DefaultFileAccess extends FileAccess {


	@Override
	public final InputStream openInput(File file) throws FileNotFoundException {
		return new BufferedInputStream(new FileInputStream(file));
	}

	@Override
	public final OutputStream openOutput(File file) throws FileNotFoundException {
		return new BufferedOutputStream(new FileOutputStream(file));
	}

	@Override
	public final File resolvePath(String path) {
		StringBuilder sb = null;
		int curidx = 0, lbi, rbi;
		// replaces {%name%} with the value of the system property "name"
		while ((lbi = path.indexOf("{%", curidx)) != -1) {
			// sb stays null when there is no placeholder, so such a path is left as given.
			if (sb == null) {
				sb = new StringBuilder(path.length() + 64);
			}
			sb.append(path.subSequence(curidx, lbi));
			curidx = rbi = path.indexOf("%}", lbi);
			String varName = path.substring(lbi + 2, rbi);
			// An unset property becomes an empty string, so "{%missing%}/x" turns into "/x".
			sb.append(CommonUtils.firstNonNull(System.getProperty(varName), ""));
			// Steps over the two-character "%}" so that scanning resumes after it.
			curidx += 2;
		}
		if (sb != null) {
			sb.append(path.substring(curidx));
		}
		if (sb != null) {
			path = sb.toString();
		}

		// Resolves against the current directory's URI, which collapses ".." segments, so "a/../b"
		// becomes an absolute path ending in "/b". A file URI is then turned back into a platform
		// path.
		if (path.contains("../")) {
			path = new File(".").toURI().resolve(path).toString();
			if (path.startsWith("file:/")) {
				path = new File(URI.create(path)).getPath();
			}
		}
		return new File(path);
	}

	@SuppressWarnings("resource")
	@Override
	public final InputStream openUrl(String url) {
		HttpURLConnection conn = null;
		try {
			URL resource = new URL(url);
			conn = (HttpURLConnection) resource.openConnection();
			// Reading the status sends the request. A redirect is followed once, through a fresh
			// connection to the Location header. Any other status falls through to getInputStream.
			int status = conn.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				if ( //
				(status == HttpURLConnection.HTTP_MOVED_TEMP)
						|| (status == HttpURLConnection.HTTP_MOVED_PERM) //
						|| (status == HttpURLConnection.HTTP_SEE_OTHER) //
				) {
					conn.setInstanceFollowRedirects(true);
					String newUrl = conn.getHeaderField("Location");
					conn.disconnect();
					// open the new connection again
					URL newResource = new URL(newUrl);
					conn = (HttpURLConnection) newResource.openConnection();
					conn.setConnectTimeout(10000);
				}
			}
			return conn.getInputStream();
		} catch (MalformedURLException e) {
			// Checked exceptions become unchecked ones that carry only the message, not the cause.
			throw new RuntimeException(e.getMessage());
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public final InputStream openUrlFrom(String url, long range) {
		try {
			URL resource = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) resource.openConnection();
			conn.setConnectTimeout(10000);
			// An offset of 0 or below requests the whole resource. Range 1024 sends "bytes=1024-"
			// to skip the first 1024 bytes.
			if (range > 0) {
				conn.setAllowUserInteraction(true);
				conn.setRequestProperty("Range", "bytes=" + range + "-");
				// an unknown content length or a non-partial response is treated as an unavailable range
				if (conn.getContentLength() == -1 || conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					conn.disconnect();
					return null;
				}
			}
			return conn.getInputStream();
		} catch (MalformedURLException e) {
			throw new RuntimeException(e.getMessage());
		} catch (IOException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

}
