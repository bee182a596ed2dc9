/*
 * Carries one file operation for FileUtils.processRequest, which reads path, operation, data and
 * progressListener and writes data or error back.
 */
package cm.common.gdx.api.common;

import cm.common.util.Callbacks;

public final class FileRequest {
    String path;
    private ApiMarker tag;
    String error;
    Object data;
    // 0 = save, 1 = load, 2 = delete, 3 = exists
    int operation;
    Callbacks.IntConsumer progressListener;

    public FileRequest (String path) {
        this.path = path;
        // A new request defaults to delete.
        this.operation = 2;
        this.data = null;
        this.tag = null;
        this.error = null;
    }
}
