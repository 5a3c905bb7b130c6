/*
 * Deferred task for the scene image screen, with kind choosing the action. Kind 0 shows the market
 * support dialog for the activity's BaseActivity reference. Any other value clears the current
 * image and then reloads the images.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogFactory;

public final class SceneImageRunnable implements Runnable {
    public final int kind;
    public final SceneImageShowActivity activity;

    public SceneImageRunnable(SceneImageShowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    DialogFactory dialog = DialogHolder.dialog;
                    BaseActivity activityRef = this.activity.activityRef;
                    // Calling getClass on a null DialogHolder.dialog throws NullPointerException,
                    // so this branch fails early before the static call.
                    dialog.getClass();
                    DialogFactory.showMarketSupport(null, activityRef);
                    return;
                }
            default:
                {
                    SceneImageShowActivity activity = this.activity;
                    activity.getViewModel().currentImage.postValue(null);
                    activity.reloadImages();
                    return;
                }
        }
    }
}
