// Stand-in for AndroidPdfViewer (not served): the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of a PDF file, rendered with android.graphics.pdf.PdfRenderer at the view's
 * width and stacked one under another.
 */
public class PDFView extends View {
    private boolean swipeVertical = true;
    private File file;
    private final List<Bitmap> pages = new ArrayList<>();
    private int renderedWidth;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeVertical(boolean swipeVertical) {
        // Only the flag is stored: pages are always stacked top to bottom, while AndroidPdfViewer
        // lays them out side by side when it is false.
        this.swipeVertical = swipeVertical;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    /** Starts the set-up of loading this file; load() shows it. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Drops the pages shown. */
    public void recycle() {
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
        renderedWidth = 0;
        file = null;
        requestLayout();
        invalidate();
    }

    public int getPageCount() {
        // Counts the rendered bitmaps, so it is 0 until the view has a width and after a failed
        // render, unlike AndroidPdfViewer, which gives the document's page count once it is
        // loaded.
        return pages.size();
    }

    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        /** The platform renderer draws a page's annotations in display mode, so this only chains. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            recycle();
            file = source;
            // Renders at once on the calling thread, where AndroidPdfViewer decodes in the
            // background.
            render();
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (file == null || width <= 0 || width == renderedWidth) {
            return;
        }
        for (Bitmap page : pages) {
            page.recycle();
        }
        pages.clear();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
            renderedWidth = width;
        } catch (IOException | RuntimeException e) {
            Log.w("PDFView", "cannot render " + file, e);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        for (Bitmap page : pages) {
            height += page.getHeight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (Bitmap page : pages) {
            canvas.drawBitmap(page, getPaddingLeft(), top, null);
            top += page.getHeight();
        }
    }
}
