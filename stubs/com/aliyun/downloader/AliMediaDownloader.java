// Stand-in for Aliyun ApsaraVideo downloader SDK (not served): the members this app calls.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;

/**
 * Downloads a VOD video. The download needs the Aliyun video service, which cannot be reached:
 * prepare (and start) end in OnErrorListener.onError with ERROR_SERVICE_UNAVAILABLE, on the main
 * thread, and nothing is written.
 */
public class AliMediaDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String saveDir;
    private String vid;
    private DownloaderConfig config;
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnErrorListener errorListener;
    private OnCompletionListener completionListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void setDownloaderConfig(DownloaderConfig config) {
        this.config = config;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void prepare(VidAuth source) {
        vid = source != null ? source.getVid() : null;
        reportUnavailable();
    }

    public void selectItem(int index) {
    }

    public void start() {
        reportUnavailable();
    }

    /** Deletes what this download saved for its video in the save directory. */
    public void deleteFile() {
        if (saveDir == null || vid == null) {
            return;
        }
        File[] files = new File(saveDir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(vid)) {
                    file.delete();
                }
            }
        }
    }

    /** Frees the downloader; this stand-in holds nothing native. */
    public void release() {
    }

    private void reportUnavailable() {
        final String extra = vid;
        main.post(() -> {
            if (errorListener != null) {
                errorListener.onError(new ErrorInfo(ErrorCode.ERROR_SERVICE_UNAVAILABLE,
                        "Aliyun VOD download service is not available", extra));
            }
        });
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
