/*
 * Handles a click on the clear control of the reading-training screen by asking for confirmation
 * in a message dialog. The delete action runs through a callback bound to the activity.
 */
package cn.telleto.android.digitize.module.reader.ui;

import android.view.View;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.DialogHolder;

public final class ReadTrainingClearClickListener implements View.OnClickListener {
    public final ReadTrainingActivity activity;

    public ReadTrainingClearClickListener(ReadTrainingActivity readTrainingActivity) {
        this.activity = readTrainingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = ReadTrainingActivity.STABILITY_FLAG;
        DialogHolder.dialog.showMessageDialog(this.activity, R.string.title_prompt, R.string.read_clear_alert, R.string.title_delete, new ReadTrainingActivity$initView$1$2$1(this.activity));
    }
}
