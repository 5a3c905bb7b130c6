/*
 * Click listener that closes the image zoom activity it was built with.
 */
package welderex.hub;

import android.view.View;

import com.welderex.lib.lesson.repo.media.ImageZoomShowActivity;

public final class ImageZoomCloseListener implements View.OnClickListener {

    /**
     * Picks a switch branch in onClick, but every branch, for 0, 1 or any other value, makes the
     * same finish call.
     */
    public final int mode;
    public final ImageZoomShowActivity activity;

    public ImageZoomCloseListener(ImageZoomShowActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int mode = this.mode;
        ImageZoomShowActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.finish();
                return;
            }
            default: {
                activity.finish();
                return;
            }
        }
    }
}
