/*
 * One click listener for the photo editor activity, where the index chosen at construction picks
 * the action. Index 0 closes the activity, and any other index calls handleResult with null.
 */
package welderex.hub;

import android.view.View;

import com.welderex.lib.ocr.PhotoEditorActivity;

import kotlin.reflect.KProperty;

public final class PhotoEditorClickListener implements View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final int index;

    public PhotoEditorClickListener(PhotoEditorActivity photoEditorActivity, int index) {
        this.index = index;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PhotoEditorActivity photoEditorActivity = this.activity;
        // Only 0 is matched, so every other index, including negative ones, takes the default
        // branch.
        switch (index) {
            case 0:
                KProperty[] properties = PhotoEditorActivity.delegatedProperties;
                NullChecks.checkNotNullParameter(photoEditorActivity, "this$0");
                photoEditorActivity.finish();
                return;
            default:
                KProperty[] properties2 = PhotoEditorActivity.delegatedProperties;
                NullChecks.checkNotNullParameter(photoEditorActivity, "this$0");
                photoEditorActivity.handleResult(null);
                return;
        }
    }
}
