// Stand-in for Aliyun ApsaraVideo downloader SDK (not served): the members this app calls.
package com.aliyun.downloader;

import android.content.Context;

import java.io.File;

public final class AliDownloaderFactory {
    private AliDownloaderFactory() {
    }

    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader();
    }

    /**
     * Deletes the saved files of video vid with the given extension from saveDir. Returns 0 when
     * none is left, -1 when one could not be deleted.
     */
    public static int deleteFile(String saveDir, String vid, String format, int index) {
        if (saveDir == null || vid == null) {
            return 0;
        }
        File[] files = new File(saveDir).listFiles();
        int result = 0;
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.startsWith(vid) && (format == null || name.endsWith("." + format)) && !file.delete()) {
                    result = -1;
                }
            }
        }
        return result;
    }
}
