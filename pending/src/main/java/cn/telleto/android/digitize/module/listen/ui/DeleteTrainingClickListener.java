/*
 * Click listener on the listen training screen that opens a confirmation message dialog. The
 * dialog uses the title_prompt title, the read_clear_alert message and a title_delete button. Its
 * confirm action is bound to the training activity.
 */
package cn.telleto.android.digitize.module.listen.ui;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DialogHolder;

public final class DeleteTrainingClickListener implements android.view.View.OnClickListener {
    public final ListenTrainingActivity activity;

    public DeleteTrainingClickListener(ListenTrainingActivity listenTrainingActivity) {
        ListenTrainingActivity listenTrainingActivity2 = listenTrainingActivity;
        this.activity = listenTrainingActivity2;
    }

    @Override
    public final void onClick(View view) {
        DialogFactory dialogFactory = DialogHolder.dialog;
        Integer valueOf = Integer.valueOf(R.string.title_prompt);
        Integer valueOf2 = Integer.valueOf(R.string.read_clear_alert);
        ListenTrainingActivity listenTrainingActivity = activity;
        ListenTrainingActivity$initView$1$9$1 onConfirm = new ListenTrainingActivity$initView$1$9$1(listenTrainingActivity);
        // showMessageDialog is called statically. This getClass call still dereferences
        // DialogHolder.dialog, so a null holder throws NullPointerException before any dialog is
        // shown.
        dialogFactory.getClass();
        DialogFactory.showMessageDialog(listenTrainingActivity, valueOf, valueOf2, R.string.title_delete, onConfirm);
    }
}
