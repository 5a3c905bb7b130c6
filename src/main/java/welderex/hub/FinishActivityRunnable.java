/*
 * Runnable that finishes the activity it was built with, so closing the activity can be posted or
 * scheduled.
 */
package welderex.hub;

import android.app.Activity;

public final class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
