package cn.telleto.android.digitize.module.exam.activity;

import android.content.DialogInterface;

import cn.telleto.android.digitize.module.base.BaseVmDbActivity;

/**
 * Type 0 forwards to the WordExamActivity handler and any other value to WordExamV7Activity. The
 * activity must be of that class or the cast throws ClassCastException.
 */
public final class ExamSettingDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseVmDbActivity activity;
    
    @Override
    public final void onDismiss(@org.jetbrains.annotations.Nullable()
    DialogInterface p0) {
        switch (type) {
            case 0:
                WordExamActivity$settingDialog$2.a((WordExamActivity) activity, p0);
                return;
            default:
                WordExamV7Activity$settingDialog$2.a((WordExamV7Activity) activity, p0);
                return;
        }
    }
    
    public ExamSettingDismissListener(@org.jetbrains.annotations.NotNull()
    BaseVmDbActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
}
