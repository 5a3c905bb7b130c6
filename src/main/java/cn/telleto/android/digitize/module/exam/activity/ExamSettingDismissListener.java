/*
 * Dismiss listener for an exam settings dialog. When the dialog closes, it reloads the saved exam
 * settings from the view model and pushes them into examSettingInfo. Type 0 expects a
 * WordExamActivity, and any other type expects a WordExamV7Activity. The activity is cast only
 * when the dialog is dismissed.
 */
package cn.telleto.android.digitize.module.exam.activity;

import android.content.DialogInterface;

import cn.telleto.android.digitize.module.base.BaseVmDbActivity;

import welderex.hub.ExamQuizViewModel;

public final class ExamSettingDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseVmDbActivity activity;
    
    @Override
    public final void onDismiss(@org.jetbrains.annotations.Nullable()
    DialogInterface dialog) {
        switch (type) {
            case 0:
                // The settings lambda's body is not in the tree: the settings the dialog just saved are
                // handed to the page's examSettingInfo observer.
                ExamQuizViewModel examViewModel = ((WordExamActivity) activity).getMViewModel();
                // The value is read fresh from loadExamSetting at dismiss time, not cached
                // earlier.
                examViewModel.getExamSettingInfo().setValue(examViewModel.loadExamSetting());
                return;
            // Every type except 0 lands here, so the activity must be a WordExamV7Activity or the
            // cast fails.
            default:
                ExamQuizViewModel examV7ViewModel = ((WordExamV7Activity) activity).getMViewModel();
                examV7ViewModel.getExamSettingInfo().setValue(examV7ViewModel.loadExamSetting());
                return;
        }
    }
    
    /**
     * Takes the activity first and the type second, as WordAutoplayClickListener does.
     */
    public ExamSettingDismissListener(@org.jetbrains.annotations.NotNull()
    BaseVmDbActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
}
