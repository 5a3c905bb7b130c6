// Stand-in for Aliyun ApsaraVideo player SDK preloader (not served): the members this app calls.
package com.aliyun.loader;

/** Preloads media; the app only implements its listener. */
public class MediaLoader {
    private MediaLoader() {
    }

    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }
}
