/*
 * NamedStorage whose name is resolved to a file through FileAccess: isVersioned reads the file,
 * reset writes it and isKeyed deletes it. IO failures are swallowed, and their stack trace is
 * printed only when printStackTraces is set.
 */
package cm.common.serial;

import cm.common.util.io.FileAccess;

import java.io.File;
import java.io.IOException;

public final class FileStorage extends NamedStorage {

	public static boolean printStackTraces = false;

	protected File file;

	@Override
	public final void setName(final String s) {
		super.setName(s);
		file = FileAccess.getInstance().resolvePath(s);
	}

	@Override
	public final boolean isVersioned() {
		// Returns false when the file cannot be opened or read.
		try {
			readFrom(FileAccess.getInstance().openInput(file));
			return true;
		} catch (final IOException e) {
			if (printStackTraces) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	public final boolean isKeyed() {
		// Reports whether a file existed before the delete.
		if (file.exists()) {
			file.delete();
			return true;
		}
		return false;
	}

	@Override
	public final void reset() {
		try {
			writeTo(FileAccess.getInstance().openOutput(file));
		} catch (final IOException e) {
			if (printStackTraces) {
				e.printStackTrace();
			}
		}
	}

}
