package cm.common.gdx.storage;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.serial.NamedStorage;
import cm.common.util.io.FileAccess;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.Gdx;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads from name or a numbered variant, falling back to the .backup file, and saves through a
 * .tmp file.
 */
public class BackupSaver extends NamedStorage {

    private String backupPath;
    private String tempPath;

    public BackupSaver() {
        // This is checked only with assertions on. ThreadExecutor's constructor sets
        // GdxPlatform.mainThread, so it has to be created first.
        assert GdxPlatform.mainThread != null : "GDX must be initialzied.";
    }

    @Override
    public final boolean isVersioned() {
        boolean success = false;
        // The name field is overwritten with each candidate, up to fileName.9, and keeps the last
        // one tried. backupPath and tempPath are built from it.
        final String fileName = name;
        // Only permission problems move on to the next numbered file name
        for( int version = 0; version < 10; version++ ) {
            try {
                name = version == 0 ? fileName : fileName + "." + version;
                final com.badlogic.gdx.c.a file = Gdx.files.c( name );
                // When closeQuietly reports false, the loop stops at once with success false.
                // Numbered names are tried only after permission errors.
                if( GdxPlatform.closeQuietly( file ) ) {
                    final InputStream stream = FileAccess.getInstance().openInput( file.g() );
                    readFrom( stream );

                    // We successfully loaded!
                    success = true;
                }
                break;
            }
            catch( final Exception e ) {
                e.printStackTrace();
                final Throwable t = CommonUtils.rootCause( e );
                if( t != null && t.getMessage() != null && t.getMessage().contains( "Permission denied" ) ) {
                }
                else {
                    // This is a more "normal" error
                    break;
                }
            }
        }

        // Shore up any paths we need
        backupPath = this.name + ".backup";
        tempPath = this.name + ".tmp";

        // The recursion ends only when a load succeeds or closeQuietly reports false for the
        // backup.
        if( !success ) {

            // An error occurred loading this...lets look for a backup
            final com.badlogic.gdx.c.a backup = Gdx.files.c( backupPath );
            if( GdxPlatform.closeQuietly( backup ) ) {
                // Yay!  we found a backup...we need to put it back into place, then try again
                final com.badlogic.gdx.c.a badFile = Gdx.files.c( name );
                deleteIfExists( badFile );
                backup.a( badFile );

                // After putting the backup back onto the old file, lets try reading again
                success = isVersioned();
            }
        }

        return success;
    }

    @Override
    public final boolean isKeyed() {
        boolean deleted = deleteIfExists( AppCore.getService( FileUtils.class ).getFile( name ) );

        // Both deletions always run, and the result is true if either file was deleted. Before
        // isVersioned sets backupPath, name + ".backup" is used. The .tmp file is not deleted.
        deleted = !deleteIfExists( AppCore.getService( FileUtils.class ).getFile( backupPath == null ? (name + ".backup") : backupPath ) ) ? deleted : true;

        return deleted;
    }

    private static boolean deleteIfExists( final com.badlogic.gdx.c.a bad ) {
        boolean deleted = false;
        if( GdxPlatform.closeQuietly( bad ) ) {
            bad.p();
            deleted = true;
        }
        return deleted;
    }

    @Override
    public final void reset() {

        try {
            final com.badlogic.gdx.c.a temp = Gdx.files.c( tempPath );
            // New data goes to the temp file first, so if writeTo throws, main and backup are not
            // touched. This needs tempPath and backupPath from isVersioned.
            final OutputStream stream = FileAccess.getInstance().openOutput( temp.g() );
            writeTo( stream );

            final com.badlogic.gdx.c.a backup = Gdx.files.c( backupPath );

            final com.badlogic.gdx.c.a main = Gdx.files.c( name );
            // The backup is replaced only when closeQuietly reports true for main; otherwise the
            // existing backup stays.
            if( GdxPlatform.closeQuietly( main ) ) {
                main.a( backup );
            }

            // The old main file is now the backup, and the latest writing is now the main
            temp.a( main );
        }
        catch( final Exception e ) {
            // Failures are printed and swallowed, so reset always returns normally.
            e.printStackTrace();
        }

    }

}
