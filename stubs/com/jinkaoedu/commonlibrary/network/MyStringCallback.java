// Stand-in for the maker's common library (not served by any registry): the string-reply callback
// that NetworkRequestAPI drives. Written from its callers.
package com.jinkaoedu.commonlibrary.network;

/**
 * Receives one request's outcome on the main thread: onBefore, then onSuccess or onError, then
 * onAfter, each with the request ID the call was made under.
 */
public interface MyStringCallback {
    void onBefore(int requestID);

    void onSuccess(int requestID, String response);

    void onError(int requestID, String message);

    void onAfter(int requestID);
}
