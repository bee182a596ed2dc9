package com.telrilin.projectx.api.chapter;

import cm.common.util.Callbacks;

/**
 * Unpacks a downloaded package (a zip under the local files) into a folder; the platform hands in
 * the implementation (ZipUnpacker on Android). The chapter service itself is ChapterApi2.
 */
public interface ChapterApi {
	/** Tells callback true once every entry of zipFileName is under directory, false on failure. */
	void unpack(String zipFileName, String directory, Callbacks.Consumer<Boolean> callback);
}
