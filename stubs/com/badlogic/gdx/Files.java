// Stand-in for libGDX's Files: makes file handles. c(path) is a local (writable) file under the local
// root, b(path) an internal (read-only) file, read from the internal root or else from the class path;
// b() is the local root's path with a trailing separator. The backend picks the roots.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

import java.io.File;

public class Files {
	public enum FileType { Classpath, Internal, External, Absolute, Local }

	public final File internalRoot, localRoot;

	public Files(File internalRoot, File localRoot) {
		this.internalRoot = internalRoot;
		this.localRoot = localRoot;
	}

	public FileHandle getFileHandle(String path, FileType type) { return new FileHandle(this, path, type); }

	/** local */
	public FileHandle c(String path) { return getFileHandle(path, FileType.Local); }

	/** internal */
	public FileHandle b(String path) { return getFileHandle(path, FileType.Internal); }

	public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }

	public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }

	/** the local storage path */
	public String b() {
		String path = localRoot.getAbsolutePath();
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
