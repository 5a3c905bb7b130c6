// View binding for layout_lesson_quiz_top_global (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds the quiz top area: category and article texts, a picture container, an audio icon, and an
 * included audio-control layout bound through LayoutLessonQuizTopAudioBinding.
 */
public final class LayoutLessonQuizTopGlobalBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvCategoryName;

    @NonNull
    public final android.widget.TextView tvArticle;

    @NonNull
    public final android.widget.LinearLayout llTopPictureContent;

    @NonNull
    public final android.widget.ImageView ivAudio;

    /**
     * A binding object, not a view: reach the included controls as includeTopAudio.ivPlay,
     * includeTopAudio.slider and so on. Its root is the view found under include_top_audio.
     */
    @NonNull
    public final LayoutLessonQuizTopAudioBinding includeTopAudio;

    private LayoutLessonQuizTopGlobalBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvCategoryName, @NonNull android.widget.TextView tvArticle, @NonNull android.widget.LinearLayout llTopPictureContent, @NonNull android.widget.ImageView ivAudio, @NonNull LayoutLessonQuizTopAudioBinding includeTopAudio) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
        this.tvArticle = tvArticle;
        this.llTopPictureContent = llTopPictureContent;
        this.ivAudio = ivAudio;
        this.includeTopAudio = includeTopAudio;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonQuizTopGlobalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because addView is called on it. The parent is
     * given to the inflater only for layout params.
     */
    @NonNull
    public static LayoutLessonQuizTopGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lesson_quiz_top_global, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLessonQuizTopGlobalBinding bind(@NonNull View view) {
        // Throws ClassCastException if this layout's root is not a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        // Views are checked in the order category, article, picture container, audio icon,
        // include. The first absent one ends bind with its ID in the message.
        android.widget.TextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
        if (tvCategoryName == null) throw new NullPointerException("Missing required view with ID: tv_category_name");
        android.widget.TextView tvArticle = rootView.findViewById(R.id.tv_article);
        if (tvArticle == null) throw new NullPointerException("Missing required view with ID: tv_article");
        android.widget.LinearLayout llTopPictureContent = rootView.findViewById(R.id.ll_top_picture_content);
        if (llTopPictureContent == null) throw new NullPointerException("Missing required view with ID: ll_top_picture_content");
        android.widget.ImageView ivAudio = rootView.findViewById(R.id.iv_audio);
        if (ivAudio == null) throw new NullPointerException("Missing required view with ID: iv_audio");
        // Kept as a plain View because it goes to the nested bind. That bind casts it to
        // LinearLayout, so the included root must be one.
        View includeTopAudioView = rootView.findViewById(R.id.include_top_audio);
        if (includeTopAudioView == null) throw new NullPointerException("Missing required view with ID: include_top_audio");
        // The nested bind throws its own message if iv_play, slider or tv_time is missing inside
        // the included layout, so the error names those IDs rather than include_top_audio.
        LayoutLessonQuizTopAudioBinding includeTopAudio = LayoutLessonQuizTopAudioBinding.bind(includeTopAudioView);
        return new LayoutLessonQuizTopGlobalBinding(rootView, tvCategoryName, tvArticle, llTopPictureContent, ivAudio, includeTopAudio);
    }
}
