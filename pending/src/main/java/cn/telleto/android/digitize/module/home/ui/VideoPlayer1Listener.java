/*
 * Reacts to player events on a VideoPlayerActivity1: next, snapshot sharing, completion and
 * orientation changes. Tag and course popup events are accepted and ignored. All work goes through
 * the activity's playerFragment, autoPlayNext and playNextVideo.
 */
package cn.telleto.android.digitize.module.home.ui;

import android.graphics.Bitmap;
import android.view.View;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.base.AppBaseDialogFragment;
import com.welderex.media.components.WelderexVideoPlayerFragment;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;

import welderex.hub.DialogManager;
import welderex.hub.VideoPlayerCallback;

public final class VideoPlayer1Listener implements VideoPlayerCallback {
    public final VideoPlayerActivity1 activity;

    public VideoPlayer1Listener(VideoPlayerActivity1 videoPlayerActivity1) {
        this.activity = videoPlayerActivity1;
    }

    /**
     * A next request passes true to playNextVideo, while completion passes false.
     */
    @Override
    public final void onPlayNext() {
        int i = VideoPlayerActivity1.START_INDEX;
        this.activity.playNextVideo(true);
    }

    /**
     * Pauses the player first; a null frame stops there, with no dialog.
     */
    @Override
    public final void onSnapShot(Bitmap bitmap) {
        VideoPlayerActivity1 videoPlayerActivity1 = this.activity;
        WelderexVideoPlayerFragment welderexVideoPlayerFragment = videoPlayerActivity1.playerFragment;
        if (welderexVideoPlayerFragment != null) {
            welderexVideoPlayerFragment.pause();
        }
        if (bitmap != null) {
            // No cast is made, so any view type works, and a missing ll_content just means the
            // frame is shared without a stitched screenshot.
            View findViewById = videoPlayerActivity1.findViewById(R.id.ll_content);
            Bitmap viewScreenShot = findViewById != null ? WelderexAppUiApi.Companion.getViewScreenShot(findViewById) : null;
            if (viewScreenShot != null) {
                bitmap = WelderexAppUiApi.Companion.stitchingAnyBitmap(bitmap, viewScreenShot);
            }
            DialogManager.dialog.getClass();
            AppBaseDialogFragment showShareBitmap = DialogFactory.showShareBitmap(videoPlayerActivity1, "d", bitmap);
            if (showShareBitmap != null) {
                showShareBitmap.callback = new VideoPlayerActivity1$initView$2$onSnapShot$1$1(videoPlayerActivity1);
            }
        }
    }

    /**
     * Tag events are ignored on this screen.
     */
    @Override
    public final void onShowVideoTag(int i, boolean z) {
    }

    @Override
    public final void onComplete() {
        VideoPlayerActivity1 videoPlayerActivity1 = this.activity;
        // With autoPlayNext off, completion does nothing. With it on, playNextVideo(false) runs
        // and the player fragment is then paused.
        if (videoPlayerActivity1.autoPlayNext) {
            videoPlayerActivity1.playNextVideo(false);
            WelderexVideoPlayerFragment welderexVideoPlayerFragment = videoPlayerActivity1.playerFragment;
            if (welderexVideoPlayerFragment != null) {
                welderexVideoPlayerFragment.pause();
            }
        }
    }

    @Override
    public final void onToggleOrientation() {
        VideoPlayerActivity1 videoPlayerActivity1 = this.activity;
        // Landscape (2) requests portrait (1), and portrait (1) requests landscape (0); any other
        // value changes nothing.
        if (videoPlayerActivity1.getResources().getConfiguration().orientation == 2) {
            videoPlayerActivity1.setRequestedOrientation(1);
        } else if (videoPlayerActivity1.getResources().getConfiguration().orientation == 1) {
            videoPlayerActivity1.setRequestedOrientation(0);
        }
    }

    /**
     * Course popup events are ignored on this screen.
     */
    @Override
    public final void onShowCoursePopup(int i) {
    }
}
