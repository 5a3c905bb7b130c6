/*
 * Deferred scroll of a word page slice view's canvas: the stored x and y values are multiplied by
 * the view's current scale factor, the canvas view is scrolled to the result, and the values are
 * then logged.
 */
package welderex.hub;

import android.view.View;

import com.welderex.ciku.component.WordPageSliceView;
import com.welderex.log.api.WelderexLogApi;

public final class ScrollCanvasRunnable implements Runnable {

    public final WordPageSliceView view;
    public final float scrollX;
    public final float scrollY;

    public ScrollCanvasRunnable(WordPageSliceView view, float scrollX, float scrollY) {
        this.view = view;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        int defaultCode = WordPageSliceView.DEFAULT_CODE;
        WordPageSliceView view = this.view;
        NullChecks.checkNotNullParameter(view, "this$0");
        Float scale = view.scaleFactor;
        // If no scale factor is set yet, the run does nothing at all, including the log.
        if (scale != null) {
            float floatValue = scale.floatValue();
            float ratioX = this.scrollX;
            float targetX = floatValue * ratioX;
            Float currentScale = view.scaleFactor;
            NullChecks.checkNotNull(currentScale);
            float currentValue = currentScale.floatValue();
            float ratioY = this.scrollY;
            float targetY = currentValue * ratioY;
            View canvasView = view.canvasView;
            if (canvasView != null) {
                // Targets are truncated toward zero; e.g. scale 1.5 and x 100.5 give 150.75 and a
                // scroll x of 150.
                canvasView.scrollTo((int) targetX, (int) targetY);
            }
            WelderexLogApi.INSTANCE.debug(view.logTag, "scrollCanvas() y=" + view.getY() + " top=" + view.getTop() + " left=" + ratioX + " rx=" + targetX + " top=" + ratioY + " ry=" + targetY);
        }
    }
}
