/*
 * Click handler for the listen result share screen whose int kind picks the action: 0 finishes the
 * activity after its transition, 1 calls onSecondaryClick, and any other value shows the
 * activity's share dialog.
 */
package welderex.hub;

import android.app.Dialog;
import android.view.View;

import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity;

public final class ListenShareClickListener implements View.OnClickListener {
    public final int kind;
    public final ListenResultShareActivity activity;

    public ListenShareClickListener(ListenResultShareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ListenResultShareActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultIndex = ListenResultShareActivity.defaultIndex;
                    // If the activity is null this fails with Kotlin's null-parameter error naming
                    // this$0, before any call on it.
                    NullChecks.checkNotNullParameter(activity, "this$0");
                    activity.supportFinishAfterTransition();
                    return;
                }
            case 1:
                {
                    int defaultIndex = ListenResultShareActivity.defaultIndex;
                    activity.onSecondaryClick();
                    return;
                }
            default:
                {
                    int defaultIndex = ListenResultShareActivity.defaultIndex;
                    NullChecks.checkNotNullParameter(activity, "this$0");
                    Dialog dialog = activity.shareDialog;
                    // A share dialog that was never assigned is reported as an uninitialized
                    // shareBottomDialog property. The throw null then ends the branch, so show is
                    // never reached with null.
                    if (dialog == null) {
                        NullChecks.throwUninitializedPropertyAccessException("shareBottomDialog");
                        throw null;
                    }
                    dialog.show();
                    return;
                }
        }
    }
}
