// View binding for activity_lesson_pdf_show (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the PDF viewer, loading spinner and back button of activity_lesson_pdf_show, found once by
 * bind, so the screen can show the spinner and the document without searching the tree again.
 */
public final class ActivityLessonPdfShowBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    @NonNull
    public final android.widget.ProgressBar loadingView;

    @NonNull
    public final android.widget.ImageView ivBack;

    /**
     * Private, so only bind creates instances, after all three lookups have succeeded.
     */
    private ActivityLessonPdfShowBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.github.barteksc.pdfviewer.PDFView pdfView, @NonNull android.widget.ProgressBar loadingView, @NonNull android.widget.ImageView ivBack) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.loadingView = loadingView;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        // Typed as FrameLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityLessonPdfShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonPdfShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false keeps the parent's layout params for the root
        // without attaching it; the add below does the attaching, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_lesson_pdf_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonPdfShowBinding bind(@NonNull View view) {
        // The root must be a FrameLayout, or ClassCastException is thrown before any child lookup.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) view;
        com.github.barteksc.pdfviewer.PDFView pdfView = rootView.findViewById(R.id.pdf_view);
        // The checks run in field order, so if several ids are absent only the first is named in
        // the NullPointerException.
        if (pdfView == null) throw new NullPointerException("Missing required view with ID: pdf_view");
        android.widget.ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
        if (loadingView == null) throw new NullPointerException("Missing required view with ID: loading_view");
        android.widget.ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: iv_back");
        return new ActivityLessonPdfShowBinding(rootView, pdfView, loadingView, ivBack);
    }
}
