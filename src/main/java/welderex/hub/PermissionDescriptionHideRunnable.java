package welderex.hub;

import com.welderex.flutter.bridge.ui.WelderexFlutterBridgeActivity;

/** Posted once a permission request is answered: hides the permission description that PermissionDescriptionRunnable showed. */
public final class PermissionDescriptionHideRunnable implements Runnable {
    public final WelderexFlutterBridgeActivity activity;

    public PermissionDescriptionHideRunnable(WelderexFlutterBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseLayoutPermissionDescBinding binding = this.activity.getPermissionDescriptionViewBinding();
        // Nothing was shown when the description was never inflated.
        if (binding != null) {
            ViewVisibilityKt.setVisible(binding.getRoot(), false);
        }
    }
}
