/*
 * Asks the user, in a prompt dialog hosted on the activity's activityRef, to confirm clearing all
 * scan history. The confirm callback wraps the history activity.
 */
package cn.telleto.android.digitize.module.camera.ui;

import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.widgets.dialog.DialogHelper;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DialogHolder;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final BookScanHistoryActivity activity;

    public ClearHistoryClickListener(BookScanHistoryActivity bookScanHistoryActivity) {
        this.activity = bookScanHistoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultCode = BookScanHistoryActivity.DEFAULT_CODE;
        DialogHelper dialog = DialogHolder.dialog;
        BookScanHistoryActivity activity = this.activity;
        BaseActivity activityRef = activity.activityRef;
        BookScanHistoryActivity$initView$1$1 onConfirm = new BookScanHistoryActivity$initView$1$1(activity);
        // Acts as a null check on the shared holder: a null DialogHolder.dialog throws
        // NullPointerException here, although showPromptDialog itself is static.
        dialog.getClass();
        DialogHelper.showPromptDialog(activityRef, Integer.valueOf(R.string.title_prompt), Integer.valueOf(R.string.confirm_clear_all_history), R.string.title_confirm, onConfirm);
    }
}
