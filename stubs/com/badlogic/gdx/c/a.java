// Stand-in for libGDX's files.FileHandle as the project names it (obfuscated c.a): a file on the local
// file system, or for internal and class-path files, a resource that may also come from the class
// path. files.FileHandle extends it. Obfuscated members as the project calls them:
// b() read, a(size) buffered read, c(charset) reader, d(charset) readString, a(append) write,
// a(input) write from a stream, e() exists, p() delete, q() mkdirs, f() length, g() file, c() list,
// i() path, j() name, k() extension, l() nameWithoutExtension, m() pathWithoutExtension, a(dest) copyTo, b(name) sibling.
package com.badlogic.gdx.c;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class a {
	protected final Files files;
	protected final String path;
	protected final FileType type;
	protected final File file;

	public a(Files files, String path, FileType type) {
		this.files = files;
		this.path = path.replace('\\', '/');
		this.type = type;
		switch (type) {
			case Local: file = new File(files.localRoot, this.path); break;
			case Internal: file = new File(files.internalRoot, this.path); break;
			default: file = new File(this.path);
		}
	}

	public FileType type() { return type; }

	/** path */
	public String i() { return path; }

	/** name */
	public String j() { return file.getName(); }

	/** extension */
	public String k() {
		String name = j();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? "" : name.substring(dot + 1);
	}

	/** nameWithoutExtension */
	public String l() {
		String name = j();
		int dot = name.lastIndexOf('.');
		return dot == -1 ? name : name.substring(0, dot);
	}

	/** pathWithoutExtension */
	public String m() {
		int dot = path.lastIndexOf('.');
		return dot == -1 || dot < path.lastIndexOf('/') ? path : path.substring(0, dot);
	}

	/** file */
	public File g() { return file; }

	private boolean onClasspath() {
		return type == FileType.Classpath || type == FileType.Internal && !file.exists();
	}

	private String resource() { return path.startsWith("/") ? path : "/" + path; }

	/** read */
	public InputStream b() {
		if (onClasspath()) {
			InputStream in = a.class.getResourceAsStream(resource());
			if (in == null) throw new GdxRuntimeException("File not found: " + path + " (" + type + ")");
			return in;
		}
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
		}
	}

	/** read, buffered */
	public BufferedInputStream a(int bufferSize) { return new BufferedInputStream(b(), bufferSize); }

	/** reader */
	public Reader c(String charset) {
		try {
			return charset == null ? new InputStreamReader(b(), StandardCharsets.UTF_8) : new InputStreamReader(b(), charset);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = b()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
			return out.toByteArray();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}

	/** readString */
	public String d(String charset) {
		try {
			return charset == null ? new String(readBytes(), StandardCharsets.UTF_8) : new String(readBytes(), charset);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}

	private void writable() {
		if (type == FileType.Classpath || type == FileType.Internal) throw new GdxRuntimeException("Cannot write to a " + type + " file: " + path);
	}

	/** write */
	public OutputStream a(boolean append) {
		writable();
		File parent = file.getParentFile();
		if (parent != null) parent.mkdirs();
		try {
			return new FileOutputStream(file, append);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error writing file: " + path + " (" + type + ")", e);
		}
	}

	/** write the stream's content, replacing the file; closes the stream */
	public void a(InputStream input) {
		try (InputStream in = input; OutputStream out = a(false)) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error stream writing to file: " + path + " (" + type + ")", e);
		}
	}

	/** exists */
	public boolean e() {
		return onClasspath() ? a.class.getResource(resource()) != null : file.exists();
	}

	/** delete */
	public boolean p() {
		writable();
		return file.delete();
	}

	/** mkdirs */
	public void q() {
		writable();
		file.mkdirs();
	}

	/** length */
	public long f() {
		if (!onClasspath()) return file.length();
		return e() ? readBytes().length : 0;
	}

	/** list: the children of a directory, empty for a file */
	public FileHandle[] c() {
		String[] names = file.list();
		if (names == null) return new FileHandle[0];
		Arrays.sort(names);
		FileHandle[] handles = new FileHandle[names.length];
		for (int i = 0; i < names.length; i++) handles[i] = child(names[i]);
		return handles;
	}

	public FileHandle child(String name) {
		return new FileHandle(files, path.isEmpty() ? name : path.endsWith("/") ? path + name : path + "/" + name, type);
	}

	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		return new FileHandle(files, slash == -1 ? "" : path.substring(0, slash), type);
	}

	/** sibling */
	public FileHandle b(String name) { return parent().child(name); }

	/** copyTo: copies this file's content to the destination file */
	public void a(a dest) { dest.a(b()); }

	@Override public boolean equals(Object o) {
		return o instanceof a && ((a) o).type == type && ((a) o).path.equals(path);
	}

	@Override public int hashCode() { return path.hashCode() * 31 + type.hashCode(); }

	@Override public String toString() { return path; }
}
