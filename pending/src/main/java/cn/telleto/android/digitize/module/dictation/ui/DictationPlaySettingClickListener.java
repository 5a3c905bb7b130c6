/*
 * Each click creates a new dictation settings dialog and shows it through the activity's fragment
 * manager. It then attaches a result callback bound to the activity and finally tells the activity
 * the dialog is showing.
 */
package cn.telleto.android.digitize.module.dictation.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting;

import com.welderex.framework.base.AppBaseDialogFragment;

public final class DictationPlaySettingClickListener implements View.OnClickListener {
    public final DictationPlayActivity activity;
    
    @Override
    public final void onClick(@org.jetbrains.annotations.Nullable()
    View p0) {
        // A new dialog is built on every click, so no dialog instance or callback is reused
        // between clicks.
        AppBaseDialogFragment fragment = new DialogDictationSetting();
        DictationPlayActivity activity = this.activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        fragment.show(supportFragmentManager, "DialogDictationSetting");
        fragment.resultCallback = new DictationPlayActivity$initData$1$2$1(activity);
        // This runs after the dialog is shown and its callback is set, so the activity is notified
        // only once both are in place.
        activity.onSettingDialogShown();
    }
    
    public DictationPlaySettingClickListener(@org.jetbrains.annotations.NotNull()
    DictationPlayActivity activity) {
        super();
        this.activity = activity;
    }
}
