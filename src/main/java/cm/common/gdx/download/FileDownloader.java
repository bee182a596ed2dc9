package cm.common.gdx.download;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Download a file from a url to the local device
 */
public final class FileDownloader {

    /**
     * Download to the 'downloads' folder
     *
     * @param fileName The name of the file (without a path)
     * @param httpFile The url to the file
     * @param override should the old file be overwritten?
     *
     * @return The downloaded file, or null if the file already exists and override is false, or the download fails
     */
    public static com.badlogic.gdx.c.a download( final String fileName, final String httpFile, final boolean override ) {
        // fileName is joined to "downloads/" as given, with no check on its separators.
        final com.badlogic.gdx.c.a result = AppCore.getService( FileUtils.class ).getFile( "downloads/" + fileName );

        // The URL is opened only when override is set or GdxPlatform.closeQuietly(result) returns
        // false. Otherwise null is returned with no network access.
        if( override || !GdxPlatform.closeQuietly( result ) ) {
            try {
                final InputStream inputStream = FileAccess.getInstance().openUrl( httpFile );

                result.a( inputStream );
                return result;
            }
            catch( final Exception e ) {
                // Any exception from opening or copying is swallowed here: result.p() runs and the
                // caller sees only null.
                result.p();
            }
        }
        return null;
    }

    /**
     * Downloads a file to the indicated path, continuing from the length of the local file and appending to it.
     * If any problems occur during the download, a GdxRuntimeException is thrown.
     *
     * @param appRelative the path of the local file (no 'downloads' folder is added)
     * @param httpFile    the http URL to the file to download...
     * @param progress    an optional progress call-back; it is first run with the length already on disk,
     *                    then with the number of bytes of each chunk of data copied from the remote to local file
     *
     * @return the downloaded file
     */
    public static com.badlogic.gdx.c.a downloadWithProgress( final String appRelative,
                                                             final String httpFile,
                                                             final Callbacks.IntConsumer progress ) {
        InputStream inputStream = null;
        OutputStream fileOut = null;
        final com.badlogic.gdx.c.a result = AppCore.getService( FileUtils.class ).getFile( appRelative );

        // This is always true, so bytes already on disk are kept and new data follows them. That
        // matches the offset sent to openUrlFrom.
        final boolean append = true;
        final FileAccess access = FileAccess.getInstance();
        int completed = 0;
        try {
            final long length = result.f();
            // The local length serves twice: as the resume offset sent with the request and as the
            // first progress value.
            inputStream = access.openUrlFrom( httpFile, length );
            completed = (int) length;
            // Progress is called once with the bytes already present, then once per chunk with
            // that chunk's size, not a running total. For example, 1000 bytes on disk plus chunks
            // read as 4096 and 904 gives calls of 1000, 4096 and 904.
            if( progress != null ) {
                progress.accept( completed );
            }

            // With a null stream nothing is written, and result is still returned.
            if( inputStream != null ) {
                fileOut = result.a( append );
                final byte[] bytes = new byte[ 4096 ];
                while( true ) {
                    int read = inputStream.read( bytes );
                    if( read == -1 ) {
                        break;
                    }
                    fileOut.write( bytes, 0, read );

                    if( progress != null ) {
                        progress.accept( read );
                    }
                }
            }
        }
        catch( final Exception e ) {
            // Every failure, including I/O during the copy, is rethrown wrapped with the file in
            // the message. The finally block still closes both streams, output first.
            throw new GdxRuntimeException( "Error stream writing to file: " + result, e );
        }
        finally {
            FileAccess.closeQuietly( fileOut );
            FileAccess.closeQuietly( inputStream );
        }
        return result;
    }
}
