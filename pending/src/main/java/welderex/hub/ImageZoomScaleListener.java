/*
 * Passes each zoom scale change to a static handler that logs the current scale and switches two
 * neighbouring image views on or off. The handler reads the view's current scale and the min and
 * max bounds of the host; the scale factor and focus point it is given are not used. With min 1
 * and max 3, a scale of 2 enables both views, 1 disables only the next view, and 4 disables only
 * the previous view.
 */
package welderex.hub;

import android.widget.ImageView;

import com.welderex.framework.ui.activity.AppImageShowActivity;
import com.welderex.framework.ui.activity.ActivityHost;
import com.welderex.image.zoom.ui.WelderexZoomImageView;
import com.welderex.log.api.WelderexLogApi;

public final class ImageZoomScaleListener implements ZoomScaleChangeListener {
    public final AppImageShowActivity activity;
    public final WelderexZoomImageView zoomImageView;
    public final ImageView previousView;
    public final ActivityHost scaleBounds;
    public final ImageView nextView;

    public ImageZoomScaleListener(AppImageShowActivity input, WelderexZoomImageView imageView, ImageView n, ActivityHost event, ImageView server) {
        this.activity = input;
        this.zoomImageView = imageView;
        this.previousView = n;
        this.scaleBounds = event;
        this.nextView = server;
    }

    @Override
    public final void onScaleChange(float scaleFactor, float focusX, float focusY) {
        ImageZoomScaleListener.handleScaleChange(this.activity, this.zoomImageView, this.previousView, this.scaleBounds, this.nextView, scaleFactor, focusX, focusY);
    }

    /**
     * The two checks overlap: any scale in (minScale, maxScale] enables both views.
     */
    static void handleScaleChange(AppImageShowActivity activity, WelderexZoomImageView zoomImageView, ImageView lowerLevel, ActivityHost event, ImageView nextView, float scaleFactor, float focusX, float focusY) {
        boolean enableNext;
        boolean enablePrevious;
        WelderexLogApi.INSTANCE.error(activity.getLogTag(), "zoomImageView->onScaleChange() scale=" + zoomImageView.getScale());
        if (zoomImageView.getScale() <= event.maxScale) {
            enablePrevious = true;
        } else {
            enablePrevious = false;
        }
        lowerLevel.setEnabled(enablePrevious);
        if (zoomImageView.getScale() > event.minScale) {
            enableNext = true;
        } else {
            enableNext = false;
        }
        nextView.setEnabled(enableNext);
    }
}
