package cm.common;

import cm.common.serial.NamedStorage;
import cm.common.util.io.FileAccess;

/**
 * Makes the platform's storage and file access. create() gives the storage that each storable
 * saves through: the one that keeps a backup.
 */
public abstract class PlatformFactoryBase {

	public abstract NamedStorage createBackupStorage();

	public abstract NamedStorage createFileStorage();

	public abstract FileAccess createFileAccess();

	public NamedStorage create() {
		return createBackupStorage();
	}
}
