/*
 * Plugs the default storage and file access types into the base factory's creation methods, and
 * each call builds a new instance.
 */
package cm.common.gdx;

import cm.common.PlatformFactoryBase;
import cm.common.gdx.storage.BackupSaver;
import cm.common.serial.FileStorage;
import cm.common.serial.NamedStorage;
import cm.common.util.io.DefaultFileAccess;
import cm.common.util.io.FileAccess;

public final class PlatformFactory extends PlatformFactoryBase {
	
	/**
	 * Backup storage uses BackupSaver, apart from the plain FileStorage below.
	 */
	@Override public final NamedStorage createBackupStorage () {
		return new BackupSaver();
	}
	
	@Override public final NamedStorage createFileStorage () {
		return new FileStorage();
	}
	
	@Override public final FileAccess createFileAccess () {
		return new DefaultFileAccess();
	} 
	
}
