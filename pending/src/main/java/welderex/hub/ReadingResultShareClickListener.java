/*
 * Click listener for a ReadingResultShareActivity, where kind, fixed at construction, picks one
 * action. Kind 0 closes the activity with supportFinishAfterTransition and 1 calls performAction.
 * Any other kind shows the activity's share bottom dialog.
 */
package welderex.hub;

import android.app.Dialog;
import android.view.View;

import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity;

public final class ReadingResultShareClickListener implements View.OnClickListener {
    public final int kind;
    public final ReadingResultShareActivity activity;
    
    public ReadingResultShareClickListener(ReadingResultShareActivity activity, int kind) {    
        super();
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
	public final void onClick(View view) {
	    switch (kind) {
	        case 0:
	            int COMPANION = ReadingResultShareActivity.INITIAL_INDEX;
	            NullChecks.checkNotNullParameter(activity, "this$0");
	            activity.supportFinishAfterTransition();
	            break;
	        case 1:
	            int COMPANION_1 = ReadingResultShareActivity.INITIAL_INDEX;
	            activity.performAction();
	            break;
	        default:
	            int COMPANION_2 = ReadingResultShareActivity.INITIAL_INDEX;
	            NullChecks.checkNotNullParameter(activity, "this$0");
	            // shareBottomDialog must be assigned before this click arrives. While it is null,
	            // nothing is shown and the click ends in an exception.
	            Dialog dialog = activity.shareBottomDialog;
	            if (dialog == null) {
	                NullChecks.throwUninitializedPropertyAccessException("shareBottomDialog");
	                throw null;
	            }
	            dialog.show();
	    }
    }
}
