// View binding for fragment_lesson_video_play (generated class missing from the first commit): the views the lesson video page uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the views of the lesson video page so callers read typed fields instead of looking IDs up
 * each time. Instances come only from bind, reached directly or through either inflate. bind
 * throws rather than return a binding with a null field, so every field can be used without null
 * checks.
 */
public final class FragmentLessonVideoPlayBinding implements ViewBinding {
    /**
     * The inflated layout's top view. bind casts it to RelativeLayout, so the layout's root must
     * be one.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnRetry;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ProgressBar ivDownloadProgress;

    @NonNull
    public final ImageView ivFullscreenSwitch;

    @NonNull
    public final ImageView ivPlayNext;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivPlayPreview;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivVideoBack;

    @NonNull
    public final LinearLayout llControlView;

    /**
     * Not a view but the binding of an included layout, built by
     * ModuleMediaLayoutVideoDefinitionSelectorBinding.bind from the view that carries
     * ll_definition_content.
     */
    @NonNull
    public final ModuleMediaLayoutVideoDefinitionSelectorBinding llDefinitionContent;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llRetry;

    /**
     * bind passes rootView for this argument as well, so this field and rootView refer to the same
     * RelativeLayout; no separate view is looked up for it.
     */
    @NonNull
    public final RelativeLayout rlVideoRoot;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvLoadingProgress;

    @NonNull
    public final TextView tvPlayTime;

    /**
     * The same TextView object is also held in tvProgress, so text set through either name shows
     * on one label.
     */
    @NonNull
    public final TextView tvSeekbarProgress;

    @NonNull
    public final TextView tvVideoDefinition;

    @NonNull
    public final TextView tvVideoSpeed;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextureView videoPlayerSurface;

    /** The seek label under the name the seek bar listener uses. */
    @NonNull
    public final TextView tvProgress;

    /**
     * Private, so an instance exists only after every lookup in bind has succeeded. The argument
     * order must match the call in bind: many neighbouring parameters share a type, so a swap
     * would still compile but would give a field the wrong view.
     */
    private FragmentLessonVideoPlayBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnRetry,
            @NonNull ImageView ivDownload,
            @NonNull ProgressBar ivDownloadProgress,
            @NonNull ImageView ivFullscreenSwitch,
            @NonNull ImageView ivPlayNext,
            @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivPlayPreview,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivThumbnail,
            @NonNull ImageView ivVideoBack,
            @NonNull LinearLayout llControlView,
            @NonNull ModuleMediaLayoutVideoDefinitionSelectorBinding llDefinitionContent,
            @NonNull LinearLayout llLoading,
            @NonNull LinearLayout llRetry,
            @NonNull RelativeLayout rlVideoRoot,
            @NonNull SeekBar seekBar,
            @NonNull TextView tvLoadingProgress,
            @NonNull TextView tvPlayTime,
            @NonNull TextView tvSeekbarProgress,
            @NonNull TextView tvVideoDefinition,
            @NonNull TextView tvVideoSpeed,
            @NonNull TextView tvVideoTitle,
            @NonNull TextureView videoPlayerSurface) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.ivDownload = ivDownload;
        this.ivDownloadProgress = ivDownloadProgress;
        this.ivFullscreenSwitch = ivFullscreenSwitch;
        this.ivPlayNext = ivPlayNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPlayPreview = ivPlayPreview;
        this.ivShare = ivShare;
        this.ivThumbnail = ivThumbnail;
        this.ivVideoBack = ivVideoBack;
        this.llControlView = llControlView;
        this.llDefinitionContent = llDefinitionContent;
        this.llLoading = llLoading;
        this.llRetry = llRetry;
        this.rlVideoRoot = rlVideoRoot;
        this.seekBar = seekBar;
        this.tvLoadingProgress = tvLoadingProgress;
        this.tvPlayTime = tvPlayTime;
        this.tvSeekbarProgress = tvSeekbarProgress;
        this.tvVideoDefinition = tvVideoDefinition;
        this.tvVideoSpeed = tvVideoSpeed;
        this.tvVideoTitle = tvVideoTitle;
        this.videoPlayerSurface = videoPlayerSurface;
        // tvProgress has no parameter of its own and is filled from tvSeekbarProgress, so both
        // fields point at one view.
        this.tvProgress = tvSeekbarProgress;
    }

    /**
     * Returns the RelativeLayout that bind received, the view a caller places on screen or returns
     * as a fragment's content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the container is known.
     */
    @NonNull
    public static FragmentLessonVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it.
     */
    @NonNull
    public static FragmentLessonVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_lesson_video_play, parent, false);
        // Attaching here, after inflation, keeps root as the value handed to bind; had the
        // inflater attached it, the inflater would have returned the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Missing views are reported by bind, so inflating a layout that lacks a required ID ends
        // in an exception here.
        return bind(root);
    }

    /**
     * Looks up each required ID beneath rootView in a fixed order and stops at the first one
     * absent. Example: if iv_share is missing, the lookups from btn_retry through iv_play_preview
     * succeed, id is left at R.id.iv_share, the block is exited, and the exception names that
     * resource.
     */
    @NonNull
    public static FragmentLessonVideoPlayBinding bind(@NonNull View rootView) {
        // Set before every lookup so that after a break it still holds the ID that failed.
        int id;
        // The labelled block gives all failures one exit: each break skips the construction and
        // lands on the error code below.
        missingId: {
            id = R.id.btn_retry;
            ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_download_progress;
            ProgressBar ivDownloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadProgress == null) {
                break missingId;
            }

            id = R.id.iv_fullscreen_switch;
            ImageView ivFullscreenSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreenSwitch == null) {
                break missingId;
            }

            id = R.id.iv_play_next;
            ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayNext == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_play_preview;
            ImageView ivPlayPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPreview == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_video_back;
            ImageView ivVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoBack == null) {
                break missingId;
            }

            id = R.id.ll_control_view;
            LinearLayout llControlView = ViewBindings.findChildViewById(rootView, id);
            if (llControlView == null) {
                break missingId;
            }

            id = R.id.ll_definition_content;
            // Kept as a plain View because it goes to the included layout's own bind, which checks
            // that layout's inner views.
            View llDefinitionContentView = ViewBindings.findChildViewById(rootView, id);
            if (llDefinitionContentView == null) {
                break missingId;
            }
            // If the included layout lacks one of its views, this nested bind throws on its own,
            // so the error comes from it and not from the missing-ID message below.
            ModuleMediaLayoutVideoDefinitionSelectorBinding llDefinitionContent = ModuleMediaLayoutVideoDefinitionSelectorBinding.bind(llDefinitionContentView);

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.ll_retry;
            LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
            if (llRetry == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_loading_progress;
            TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingProgress == null) {
                break missingId;
            }

            id = R.id.tv_play_time;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tv_seekbar_progress;
            TextView tvSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvSeekbarProgress == null) {
                break missingId;
            }

            id = R.id.tv_video_definition;
            TextView tvVideoDefinition = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDefinition == null) {
                break missingId;
            }

            id = R.id.tv_video_speed;
            TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSpeed == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The surface is checked last; any earlier failure means this lookup never runs.
            id = R.id.video_player_surface;
            TextureView videoPlayerSurface = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerSurface == null) {
                break missingId;
            }

            // The root argument and the rlVideoRoot argument are the same rootView cast to
            // RelativeLayout; a root of another type throws ClassCastException here.
            return new FragmentLessonVideoPlayBinding((RelativeLayout) rootView, btnRetry, ivDownload, ivDownloadProgress, ivFullscreenSwitch, ivPlayNext, ivPlayPause, ivPlayPreview, ivShare, ivThumbnail, ivVideoBack, llControlView, llDefinitionContent, llLoading, llRetry, (RelativeLayout) rootView, seekBar, tvLoadingProgress, tvPlayTime, tvSeekbarProgress, tvVideoDefinition, tvVideoSpeed, tvVideoTitle, videoPlayerSurface);
        }
        // Turns the numeric ID into its full resource name so the message says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
