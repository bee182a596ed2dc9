// Stand-in for libGDX's files.FileHandle under its plain name; one type with c.a.
package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;

import java.io.InputStream;

public class FileHandle extends com.badlogic.gdx.c.a {
	public FileHandle(Files files, String path, Files.FileType type) { super(files, path, type); }

	public InputStream read() { return b(); }
	public String extension() { return k(); }
}
