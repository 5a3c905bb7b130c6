// Stand-in for iFlytek MSC speech SDK (not served; its native engine and cloud are absent): the members this app calls.
package com.iflytek.cloud.msc.util;

import android.content.Context;

import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    /** The SDK's per-app data folder (created), ending with a separator. */
    public static String getUserPath(Context context) {
        File dir = new File(context.getFilesDir(), "msc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
