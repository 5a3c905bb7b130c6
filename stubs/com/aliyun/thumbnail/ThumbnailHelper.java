// Stand-in for Aliyun ApsaraVideo player SDK thumbnails (not served): the members this app calls.
package com.aliyun.thumbnail;

/** Loads preview thumbnails; the app only implements its listener. */
public class ThumbnailHelper {
    private ThumbnailHelper() {
    }

    public interface OnPrepareListener {
        void onPrepareSuccess();

        void onPrepareFail();
    }
}
