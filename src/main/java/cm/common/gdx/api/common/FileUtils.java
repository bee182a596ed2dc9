/*
 * Runs file requests synchronously on the calling thread: queue hands straight to processRequest,
 * which resolves the path through Gdx.files and dispatches on the operation code. Each branch
 * reports back through the request itself, setting data on success or an error string on failure,
 * so callers inspect the request after the call returns.
 */
package cm.common.gdx.api.common;

import cm.common.gdx.GdxPlatform;
import cm.common.util.Callbacks;
import cm.common.util.io.FileAccess;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static FileHandle getFile(final String name) {
        return Gdx.files.c(name);
    }

    public static void queue(final FileRequest request) {
        processRequest(request);
    }

    public static void processRequest(final FileRequest request) {
        // A null path leaves the request untouched, with neither data nor error set; so does an
        // operation code outside 0 to 3.
        if (request.path != null) {
            FileHandle fh = Gdx.files.c(request.path);
            switch (request.operation) {
                case 1: // load
                    if (fh.e()) {
                        try {
                            // data receives whatever fh.a(8192) returns; when e() is false, or the
                            // call throws, error is set instead.
                            request.data = fh.a(8192);
                        } catch (Exception e) {
                            request.error = "Exception in load(): '" + request.path + "' : " + e.getMessage();
                        }
                    } else {
                        request.error = "File '" + request.path + "' doesn't exists.";
                    }
                    break;
                case 0: // save
                    try {
                        // data must be an InputStream or a byte[], and any other type, or null,
                        // throws inside the try and ends as an error. On success data is replaced
                        // by Boolean true.
                        copyStream(fh, (request.data instanceof InputStream) ? ((InputStream) request.data) : new ByteArrayInputStream(((byte[]) request.data)), (request.progressListener));
                        request.data = true;
                    } catch (Exception e) {
                        request.error = "Exception in save(): '" + request.path + "' : " + e.getMessage();
                    }
                    break;
                case 2: // delete
                    // A false result from GdxPlatform.closeQuietly is reported as a missing file
                    // and returns before deletion is tried.
                    if (!GdxPlatform.closeQuietly(fh)) {
                        System.err.println("file not exists:"+fh);
                        request.error = "File '" + request.path + "' doesn't exists.";
                        return;
                    }
                    try {
                        if (fh.p()) {
                            request.data = true;
                        } else {
                            request.error = "Cannot delete file: '" + request.path + "'";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        request.error = "Exception in delete(): '" + request.path + "' : " + e.getMessage();
                    }
                    break;
                case 3: // exists
                    if (fh.e()) {
                        request.data = true;
                    } else {
                        request.error = "File '" + request.path + "' doesn't exists.";
                    }
                    break;
            }
        }
    }

    private static FileHandle copyStream(final FileHandle file, final InputStream source, final Callbacks.IntConsumer progress) {
        OutputStream os = null;
        try {
            os = file.a(false);
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks, and progress gets each chunk's byte count rather than a
            // running total: 10000 bytes arrive as 4096, 4096 and 1808.
            while ((len = source.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                if (progress != null) progress.accept(len);
            }
        } catch (Exception e) {
            // processRequest catches this and turns it into the save error.
            throw new GdxRuntimeException("Error stream writing to file: " + file, e);
        } finally {
            FileAccess.getInstance();
            // Both streams are closed in every case, including the caller's source stream.
            FileAccess.closeQuietly(os);
            FileAccess.closeQuietly(source);
        }
        return file;
    }
}
