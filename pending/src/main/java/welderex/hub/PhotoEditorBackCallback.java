/*
 * Handles back presses in the photo editor, switching between returning to the camera and closing;
 * super(true) makes the callback enabled from the start.
 */
package welderex.hub;

import androidx.activity.OnBackPressedCallback;

import com.welderex.lib.ocr.PhotoEditorActivity;

public final class PhotoEditorBackCallback extends OnBackPressedCallback {
    public final PhotoEditorActivity activity;

    @Override
    public final void handleOnBackPressed() {
        PhotoEditorActivity activity = this.activity;
        // Only an explicit false camera mode returns to the camera; true or null (no value set
        // yet) finishes the activity.
        if (NullChecks.areEqual(activity.getViewModel().getCameraMode().getValue(), Boolean.FALSE)) {
            activity.returnToCamera();
            return;
        }
        activity.finish();
    }

    public PhotoEditorBackCallback(PhotoEditorActivity photoEditorActivity) {
        super(true);
        this.activity = photoEditorActivity;
    }
}
