// Stand-in for the maker's common library (not served by any registry): the file-upload callback
// that NetworkRequestAPI drives. Written from its callers.
package com.jinkaoedu.commonlibrary.network;

/** Receives one upload's progress and outcome on the main thread, with the upload ID. */
public interface UplodFileCallback {
    void onSuccess(int upladID, String result);

    void upProgress(int upladID, long currentSize, long totalSize, float progress, long networkSpeed);

    void onError(int upladID, String error_msg);
}
