package com.welderex.lib.ocr.photoeditor;

import com.welderex.image.zoom.ui.WelderexZoomImageView;

/** Keeps the drawing view's brush at the photo view's current total scale whenever the photo is zoomed. */
public final class BrushScaleFollower implements WelderexZoomImageView.OnScaleChangedListener {

    private final DrawingView drawingView;
    private final WelderexZoomImageView photoView;

    public BrushScaleFollower(DrawingView drawingView, WelderexZoomImageView photoView) {
        this.drawingView = drawingView;
        this.photoView = photoView;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // scaleFactor is the step of this gesture; the brush follows the total scale instead.
        drawingView.setPaintScaleFactor(photoView.getScale());
    }
}
