/*
 * Click listener for DialogCollectionShowSetting in which position 0 and every other position
 * alike dismiss the dialog.
 */
package welderex.hub;

import android.view.View;

import com.welderex.collection.ui.dialog.DialogCollectionShowSetting;

public final class CollectionSettingClickListener implements View.OnClickListener {
    public final int position;
    public final DialogCollectionShowSetting dialog;

    public CollectionSettingClickListener(DialogCollectionShowSetting dialog, int i) {
        this.position = i;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Since both branches are identical, the position value does not change the outcome.
        switch (this.position) {
            case 0:
                NullChecks.checkParameterNotNull(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
            default:
                NullChecks.checkParameterNotNull(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }
}
