// Stand-in for the Umeng push SDK (com.umeng.message), which no registry serves.
package com.umeng.message;

/** Holds the alias callback type of the push SDK. */
public final class UTrack {
    private UTrack() {
    }

    /** Told whether an alias operation succeeded. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
