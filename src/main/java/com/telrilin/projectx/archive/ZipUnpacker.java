/*
 * Extracts every file entry of a zip archive into a target directory, inside a task posted through
 * AppCore, and then reports true or false to the callback through an idle task. Directory entries
 * are skipped, as are entries with an absolute name or a '..' path segment. The zip is closed on
 * both outcomes, and the method then ends with a call on the file handle for zipFileName.
 */
package com.telrilin.projectx.archive;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.network.NetworkApi;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUnpacker implements ChapterApi {

	@Override
	public final void unpack(final String zipFileName, final String unposeToDirectory, final Callbacks.Consumer<Boolean> callback) {
		AppCore.post(new Runnable() {
			@Override
			public final void run() {
				ZipFile zipFile = null;
				try {
					// The archive path is Gdx.files.b() and zipFileName joined with no separator
					// added between them.
					zipFile = new ZipFile(Gdx.files.b() + zipFileName);
					Enumeration<? extends ZipEntry> entries = zipFile.entries();
					while (entries.hasMoreElements()) {
						ZipEntry entry = entries.nextElement();
						if (entry.isDirectory()) continue;
						// skip entries that would be written outside the target directory
						String entryName = entry.getName().replace('\\', '/');
						// Example: 'a/../b.txt' becomes '/a/../b.txt/', which contains '/../', so
						// it is skipped; 'a..b.txt' is kept because its '..' is not a whole
						// segment.
						if (entryName.startsWith("/") || ("/" + entryName + "/").contains("/../")) continue;
						// The output path uses the raw entry name rather than the
						// backslash-normalized one, appended to unposeToDirectory with no
						// separator.
						Gdx.files.c(unposeToDirectory + entry.getName()).a(zipFile.getInputStream(entry));
					}
					// notify success
					AppCore.postIdle(AppCore.getService(NetworkApi.class).pools.createCallbackTask(callback, true));
				} catch (Exception e) {
					// Any exception, such as an unreadable archive or a failed write, stops
					// extraction part-way, and the callback then gets false.
					e.printStackTrace();
					// notify failure
					AppCore.postIdle(AppCore.getService(NetworkApi.class).pools.createCallbackTask(callback, false));
				} finally {
					// zipFile is still null here when opening the archive failed.
					FileAccess.getInstance().closeQuietly(zipFile);
					Gdx.files.c(zipFileName).p();
				}
			}
		});
	}

}
