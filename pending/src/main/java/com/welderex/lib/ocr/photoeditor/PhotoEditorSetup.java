/*
 * Connects a photo editor's views once, in the constructor. It takes the editor view, the zoomable
 * image view and the drawing view from a TaskDispatcher and attaches listeners between them. The
 * image view reports scale changes to a BrushScaleFollower built from both views. The drawing view
 * sends brush-view changes to a ChipsLayoutBuilder that wraps the editor view, and it passes touch
 * events to a callback bound to this object.
 */
package com.welderex.lib.ocr.photoeditor;

import android.os.Handler;
import android.os.Looper;

import com.welderex.image.zoom.ui.WelderexZoomImageView;
import com.welderex.lib.ocr.PhotoEditorActivity;

import welderex.hub.ChipsLayoutBuilder;
import welderex.hub.NullChecks;
import welderex.hub.StabilityKey;
import welderex.hub.TaskDispatcher;

/**
 * 照片编辑器的设置类
 */
public final class PhotoEditorSetup {

    public final DrawingView drawingView;

    public final StabilityKey touchHelper;
    public final WelderexZoomImageView photoEditorImageView;

    /**
     * The only field that is not final; the constructor never sets it, so it stays null until it
     * is assigned elsewhere.
     */
    public PhotoEditorActivity activity;
    public final ChipsLayoutBuilder brushViewChangeListener;

    /**
     * Takes its views from viewBox: primary must be a PhotoEditorView, secondary a
     * WelderexZoomImageView and tertiary a DrawingView. Any other type throws ClassCastException
     * before any listener is attached.
     */
    public PhotoEditorSetup(TaskDispatcher viewBox) {

        PhotoEditorView photoEditorView = (PhotoEditorView) viewBox.primary;
        ChipsLayoutBuilder otherListener = new ChipsLayoutBuilder(16);
        this.photoEditorImageView = (WelderexZoomImageView) viewBox.secondary;
        this.drawingView = (DrawingView) viewBox.tertiary;
        // This listener wraps the editor view and the ChipsLayoutBuilder(16) created above. The
        // same instance is later registered on the drawing view.
        this.brushViewChangeListener = new ChipsLayoutBuilder(photoEditorView, otherListener);

        NullChecks.checkNotNullParameter(photoEditorView, "mPhotoEditorView");
        this.touchHelper = new StabilityKey(11);
        new Handler(Looper.getMainLooper());
        new PhotoEditorImpl$oneFingerTouchableRunnable$1(this);

        photoEditorImageView.setOnScaleChangeListener(new BrushScaleFollower(drawingView, photoEditorImageView));
        drawingView.setBrushViewChangeListener(brushViewChangeListener);
        drawingView.setOnTouchEventPassed(new PhotoEditorImpl$2(this));
        photoEditorView.setClipSourceImage$welderex_lib_ocr_recognition_release(false);
    }


}
