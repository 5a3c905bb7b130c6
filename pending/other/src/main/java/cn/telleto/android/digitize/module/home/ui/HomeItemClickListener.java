/*
 * Turns player events into changes on one VideoPlayerActivity: moving to the next video, sharing a
 * snapshot, showing a per-position tag, handling the end of playback, flipping orientation, and
 * showing a course popup. Every callback reads or writes the activity's own fields
 * (playerFragment, currentIndex, extraData, videoTagMap, coursePopupMap, handler, popupRunnable).
 * When a map or the player fragment is null, the step that needs it does nothing.
 */
package cn.telleto.android.digitize.module.home.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telleto.android.digitize.pojo.CoursePopupInfo;
import cn.telleto.android.digitize.pojo.VideoPlayExtraData;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.framework.base.AppBaseDialogFragment;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.media.components.WelderexVideoPlayerFragment;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.repo.system.DictResourceLoader;

import welderex.hub.DialogManager;
import welderex.hub.DispatchClickListener2;
import welderex.hub.Lazy;
import welderex.hub.LogFormatter;
import welderex.hub.NullChecks;
import welderex.hub.VideoPlayerCallback;

import java.util.LinkedHashMap;

public final class HomeItemClickListener implements VideoPlayerCallback {
    public final VideoPlayerActivity activity;

    public HomeItemClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * Moves on from the activity's currentIndex; the static playNextVideo decides which item comes
     * next.
     */
    @Override
    public final void onPlayNext() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        VideoPlayerActivity.playNextVideo(videoPlayerActivity, videoPlayerActivity.currentIndex);
    }

    /**
     * Pauses the player even when the frame is null. For a non-null frame, it joins the frame with
     * a screenshot of ll_content and offers the result in a share dialog.
     */
    @Override
    public final void onSnapShot(Bitmap bitmap) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        WelderexVideoPlayerFragment welderexVideoPlayerFragment = videoPlayerActivity.playerFragment;
        if (welderexVideoPlayerFragment != null) {
            welderexVideoPlayerFragment.pause();
        }
        if (bitmap != null) {
            WelderexAppUiApi.Companion companion = WelderexAppUiApi.Companion;
            View findViewById = videoPlayerActivity.findViewById(R.id.ll_content);
            NullChecks.f(findViewById, "findViewById(...)");
            // The cast requires ll_content to be a LinearLayout; any other view type throws
            // ClassCastException here.
            Bitmap viewScreenShot = companion.getViewScreenShot((LinearLayout) findViewById);
            // When the layout screenshot is null, the frame is shared alone, without stitching.
            if (viewScreenShot != null) {
                bitmap = companion.stitchingAnyBitmap(bitmap, viewScreenShot);
            }
            DialogManager.dialog.getClass();
            AppBaseDialogFragment showShareBitmap = DialogFactory.showShareBitmap(videoPlayerActivity, "d", bitmap);
            if (showShareBitmap != null) {
                showShareBitmap.callback = new VideoPlayerActivity$initView$2$onSnapShot$1$1(videoPlayerActivity);
            }
        }
    }

    /**
     * i is the key into videoTagMap, and z says whether the tag may be shown at all.
     */
    @Override
    public final void onShowVideoTag(int i, boolean z) {
        TextView tv_video_tag;
        VideoPlayerActivity videoPlayerActivity = this.activity;
        LinkedHashMap linkedHashMap = videoPlayerActivity.videoTagMap;
        // With no tag map, the tag view is left as it was, neither shown nor hidden.
        if (linkedHashMap != null) {
            // The int is boxed to Long, so an entry stored under an Integer key never matches.
            String str = (String) linkedHashMap.get(Long.valueOf(i));
            // The tag is shown only when a non-empty tag exists and z is true. For a map {30L:
            // "Intro"}, i=30 with z=true shows "Intro", while i=30 with z=false, or i=31, hides
            // the view (0 is VISIBLE, 8 is GONE).
            if (str != null && str.length() != 0 && z) {
                View findViewById = videoPlayerActivity.findViewById(R.id.tv_video_tag);
                NullChecks.f(findViewById, "findViewById(...)");
                ((TextView) findViewById).setVisibility(0);
                tv_video_tag = (TextView) videoPlayerActivity.findViewById(R.id.tv_video_tag);
                NullChecks.f(tv_video_tag, "findViewById(...)");
                tv_video_tag.setText(str);
            } else {
                tv_video_tag = (TextView) videoPlayerActivity.findViewById(R.id.tv_video_tag);
                NullChecks.f(tv_video_tag, "findViewById(...)");
                tv_video_tag.setVisibility(8);
            }
        }
    }

    /**
     * isContinuousPlay(), or null when extraData is null, is checked against "1". Passing plays
     * the next video; otherwise the player fragment's onStop() is called directly.
     */
    @Override
    public final void onComplete() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        VideoPlayExtraData videoPlayExtraData = videoPlayerActivity.extraData;
        if (NullChecks.b(videoPlayExtraData != null ? videoPlayExtraData.isContinuousPlay() : null, "1")) {
            VideoPlayerActivity.playNextVideo(videoPlayerActivity, videoPlayerActivity.currentIndex);
        } else {
            AppBaseFragment appBaseFragment = videoPlayerActivity.playerFragment;
            if (appBaseFragment != null) {
                appBaseFragment.onStop();
            }
        }
    }

    /**
     * Flips between portrait and landscape: orientation 2 (landscape) requests 1 (portrait), and 1
     * (portrait) requests 0 (landscape). Any other value, such as 0 for undefined, changes
     * nothing.
     */
    @Override
    public final void onToggleOrientation() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (videoPlayerActivity.getResources().getConfiguration().orientation == 2) {
            videoPlayerActivity.setRequestedOrientation(1);
        } else if (videoPlayerActivity.getResources().getConfiguration().orientation == 1) {
            videoPlayerActivity.setRequestedOrientation(0);
        }
    }

    /**
     * A null coursePopupMap makes this a no-op. Otherwise the title font is applied on every call,
     * even when i has no entry.
     */
    @Override
    public final void onShowCoursePopup(int i) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        if (videoPlayerActivity.coursePopupMap != null) {
            TextView titleView = videoPlayerActivity.getPopupTitleView();
            Lazy lazy = DictResourceLoader.instance;
            LogFormatter.applyTypeface(titleView, "font/wys_lwddgjyycd.ttf");
            LinkedHashMap linkedHashMap = videoPlayerActivity.coursePopupMap;
            NullChecks.d(linkedHashMap);
            CoursePopupInfo coursePopupInfo = (CoursePopupInfo) linkedHashMap.get(Long.valueOf(i));
            // If i has no entry, the popup, its pending runnable and its click listener stay as
            // they were.
            if (coursePopupInfo != null) {
                videoPlayerActivity.getPopupView().setVisibility(0);
                videoPlayerActivity.getPopupTitleView().setVisibility(0);
                videoPlayerActivity.getPopupTitleView().setText(coursePopupInfo.getTitle());
                videoPlayerActivity.getPopupTitleView().setSelected(true);
                // popupRunnable runs 8 seconds later. Each popup shown posts its own run, and
                // earlier posts are removed here first.
                videoPlayerActivity.handler.removeCallbacks(videoPlayerActivity.popupRunnable);
                videoPlayerActivity.handler.postDelayed(videoPlayerActivity.popupRunnable, 8000L);
                // Each popup that is shown replaces the click listener with one bound to this
                // coursePopupInfo, so a click acts on the latest popup.
                videoPlayerActivity.getPopupView().setOnClickListener(new DispatchClickListener2(6, videoPlayerActivity, coursePopupInfo));
            }
        }
    }
}
