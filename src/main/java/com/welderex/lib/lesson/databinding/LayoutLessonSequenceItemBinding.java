// View binding for layout_lesson_sequence_item (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the views of one layout_lesson_sequence_item row, looked up once in bind so callers read
 * fields instead of calling findViewById again. Fourteen distinct views are looked up. The eleven
 * fields after viewBottomDivider hold no views of their own: each points at one of those fourteen,
 * so a change made through either name shows on the same view.
 */
public final class LayoutLessonSequenceItemBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. bind needs it to be a LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout layerContent;

    @NonNull
    public final android.widget.ImageView ivSelect;

    @NonNull
    public final android.widget.TextView tvSentence;

    /**
     * Declared as plain View, like toggleView, ivAction and viewBottomDivider, so callers that
     * need subclass methods must cast.
     */
    @NonNull
    public final android.view.View viewDownloadedTag;

    @NonNull
    public final android.widget.TextView btnFreeStudy;

    @NonNull
    public final android.widget.FrameLayout layerLock;

    /**
     * The same ImageView is also reachable as ivSequenceStartPlay.
     */
    @NonNull
    public final android.widget.ImageView layerPlay;

    /**
     * This one view has three names: layerPlaying, flMediaPlay and ivMediaPlay.
     */
    @NonNull
    public final android.view.View layerPlaying;

    @NonNull
    public final android.widget.ImageView layerDownload;

    /**
     * The same AppCircleProgressBar object is also exposed as ivSequenceDownloadProgress.
     */
    @NonNull
    public final com.welderex.framework.ui.view.AppCircleProgressBar progressBar;

    @NonNull
    public final android.view.View toggleView;

    @NonNull
    public final android.view.View ivAction;

    @NonNull
    public final android.view.View viewBottomDivider;

    // The unit list's names for the same views (LessonUnitListFragment's sequence rows).
    @NonNull
    public final android.widget.TextView tvSequenceTitle;

    /**
     * Holds the same object as viewBottomDivider.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.welderex.framework.ui.view.AppCircleProgressBar ivSequenceDownloadProgress;

    /**
     * flMediaPlay and ivMediaPlay both hold layerPlaying, so hiding one through either name also
     * hides the other.
     */
    @NonNull
    public final android.view.View flMediaPlay;

    @NonNull
    public final android.view.View ivMediaPlay;

    @NonNull
    public final android.widget.TextView tvFreeTrialLesson;

    @NonNull
    public final android.widget.ImageView ivSequenceStartPlay;

    @NonNull
    public final android.widget.ImageView ivSequenceDownloadStatus;

    @NonNull
    public final android.widget.LinearLayout llItemView;

    @NonNull
    public final android.view.View ivStatusDownloaded;

    @NonNull
    public final android.widget.ImageView ivSelectedStatus;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The second group of assignments copies references and does no extra lookup.
     */
    private LayoutLessonSequenceItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout layerContent, @NonNull android.widget.ImageView ivSelect, @NonNull android.widget.TextView tvSentence, @NonNull android.view.View viewDownloadedTag, @NonNull android.widget.TextView btnFreeStudy, @NonNull android.widget.FrameLayout layerLock, @NonNull android.widget.ImageView layerPlay, @NonNull android.view.View layerPlaying, @NonNull android.widget.ImageView layerDownload, @NonNull com.welderex.framework.ui.view.AppCircleProgressBar progressBar, @NonNull android.view.View toggleView, @NonNull android.view.View ivAction, @NonNull android.view.View viewBottomDivider) {
        this.rootView = rootView;
        this.layerContent = layerContent;
        this.ivSelect = ivSelect;
        this.tvSentence = tvSentence;
        this.viewDownloadedTag = viewDownloadedTag;
        this.btnFreeStudy = btnFreeStudy;
        this.layerLock = layerLock;
        this.layerPlay = layerPlay;
        this.layerPlaying = layerPlaying;
        this.layerDownload = layerDownload;
        this.progressBar = progressBar;
        this.toggleView = toggleView;
        this.ivAction = ivAction;
        this.viewBottomDivider = viewBottomDivider;
        // Each field from here on reuses a view assigned above. For example,
        // tvSequenceTitle.setText("x") changes the text that tvSentence shows.
        this.tvSequenceTitle = tvSentence;
        this.divider = viewBottomDivider;
        this.ivSequenceDownloadProgress = progressBar;
        this.flMediaPlay = layerPlaying;
        // ivMediaPlay gets the same layerPlaying as flMediaPlay on the line above, not a separate
        // view.
        this.ivMediaPlay = layerPlaying;
        this.tvFreeTrialLesson = btnFreeStudy;
        this.ivSequenceStartPlay = layerPlay;
        this.ivSequenceDownloadStatus = layerDownload;
        this.llItemView = layerContent;
        this.ivStatusDownloaded = viewDownloadedTag;
        this.ivSelectedStatus = ivSelect;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static LayoutLessonSequenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, the addView call
     * below dereferences parent.
     */
    @NonNull
    public static LayoutLessonSequenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater and attaches by hand below, so the value always stays the
        // layout's own root and not the parent. A non-null parent still lets the root's layout
        // params be generated for that parent.
        View root = inflater.inflate(R.layout.layout_lesson_sequence_item, parent, false);
        if (attachToParent) {
            // addView with no index appends the row after any children the parent already has.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by ID inside view's subtree, in field order. It stops at the
     * first child not found and throws NullPointerException naming that ID, so later IDs are never
     * checked.
     */
    @NonNull
    public static LayoutLessonSequenceItemBinding bind(@NonNull View view) {
        // Throws ClassCastException when the given view is not a LinearLayout, for example a root
        // inflated from a different layout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // findViewById also checks the root itself and returns the first match in the subtree, so
        // if an ID occurs twice the first occurrence is bound.
        android.widget.LinearLayout layerContent = rootView.findViewById(R.id.layer_content);
        if (layerContent == null) throw new NullPointerException("Missing required view with ID: layer_content");
        android.widget.ImageView ivSelect = rootView.findViewById(R.id.iv_select);
        if (ivSelect == null) throw new NullPointerException("Missing required view with ID: iv_select");
        android.widget.TextView tvSentence = rootView.findViewById(R.id.tv_sentence);
        if (tvSentence == null) throw new NullPointerException("Missing required view with ID: tv_sentence");
        android.view.View viewDownloadedTag = rootView.findViewById(R.id.view_downloaded_tag);
        if (viewDownloadedTag == null) throw new NullPointerException("Missing required view with ID: view_downloaded_tag");
        android.widget.TextView btnFreeStudy = rootView.findViewById(R.id.btn_free_study);
        if (btnFreeStudy == null) throw new NullPointerException("Missing required view with ID: btn_free_study");
        android.widget.FrameLayout layerLock = rootView.findViewById(R.id.layer_lock);
        if (layerLock == null) throw new NullPointerException("Missing required view with ID: layer_lock");
        android.widget.ImageView layerPlay = rootView.findViewById(R.id.layer_play);
        if (layerPlay == null) throw new NullPointerException("Missing required view with ID: layer_play");
        android.view.View layerPlaying = rootView.findViewById(R.id.layer_playing);
        if (layerPlaying == null) throw new NullPointerException("Missing required view with ID: layer_playing");
        android.widget.ImageView layerDownload = rootView.findViewById(R.id.layer_download);
        if (layerDownload == null) throw new NullPointerException("Missing required view with ID: layer_download");
        com.welderex.framework.ui.view.AppCircleProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        if (progressBar == null) throw new NullPointerException("Missing required view with ID: progress_bar");
        android.view.View toggleView = rootView.findViewById(R.id.toggle_view);
        if (toggleView == null) throw new NullPointerException("Missing required view with ID: toggle_view");
        android.view.View ivAction = rootView.findViewById(R.id.iv_action);
        if (ivAction == null) throw new NullPointerException("Missing required view with ID: iv_action");
        android.view.View viewBottomDivider = rootView.findViewById(R.id.view_bottom_divider);
        if (viewBottomDivider == null) throw new NullPointerException("Missing required view with ID: view_bottom_divider");
        // Arguments must follow the constructor's parameter order exactly. Several share the type
        // View, so a swapped pair would still compile but bind the wrong views.
        return new LayoutLessonSequenceItemBinding(rootView, layerContent, ivSelect, tvSentence, viewDownloadedTag, btnFreeStudy, layerLock, layerPlay, layerPlaying, layerDownload, progressBar, toggleView, ivAction, viewBottomDivider);
    }
}
