/*
 * Routes a click to one of four actions of DictationSelectModelActivity, chosen by the position
 * fixed at construction, so one listener class can serve several views. Position 0 goes back,
 * position 1 starts dictation with 102, position 2 shows the start-type dialog, and every other
 * value, negatives included, starts dictation with 103.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity;

public final class DictationModelClickListener implements View.OnClickListener {
    public final int position;
    public final DictationSelectModelActivity activity;

    public DictationModelClickListener(DictationSelectModelActivity dictationSelectModelActivity, int i) {
        this.position = i;
        this.activity = dictationSelectModelActivity;
    }

    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                int i = DictationSelectModelActivity.REQUEST_CODE;
                this.activity.onBackClick();
                return;
            case 1:
                int i2 = DictationSelectModelActivity.REQUEST_CODE;
                NullChecks.checkParameterNotNull(this.activity, "this$0");
                this.activity.startDictation(102);
                return;
            case 2:
                int i3 = DictationSelectModelActivity.REQUEST_CODE;
                // The dialog is fetched through startTypeDialog.getValue on each click, and the
                // activity's page tag is passed as the tag argument of show.
                DictationStartTypeDialog dictationStartTypeDialog = (DictationStartTypeDialog) this.activity.startTypeDialog.getValue();
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                NullChecks.checkExpressionNotNull(supportFragmentManager, "getSupportFragmentManager(...)");
                dictationStartTypeDialog.show(supportFragmentManager, this.activity.getPageTag());
                return;
            // Default catches every position not listed above, so an unexpected value starts
            // dictation with 103 rather than doing nothing.
            default:
                int i4 = DictationSelectModelActivity.REQUEST_CODE;
                NullChecks.checkParameterNotNull(this.activity, "this$0");
                this.activity.startDictation(103);
                return;
        }
    }
}
