/*
 * Opens the quiz settings dialog for the book the exam view model currently holds. The book id
 * goes into the dialog's arguments and into its fragment tag. The settings callback is bound to
 * the activity and that same id.
 */
package cn.telleto.android.digitize.module.exam.activity;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog;
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel;

import kotlin.Pair;

public final class ClickProxy {
    public final ExamStartSplitActivity activity;
    
    public ClickProxy(@org.jetbrains.annotations.NotNull()
    ExamStartSplitActivity activity) {
        super();
        this.activity = activity;
    }
    
    public final void onSetting() {
        ExamStartSplitActivity activity = this.activity;
        String bookId = ((ExamIndexViewModel) activity.getViewModel()).bookId;
        // With no book id in the view model, a tap does nothing: no dialog and no callback.
        if (bookId != null) {
            ExamQuizSettingDialog dialog = new ExamQuizSettingDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("extra_book_id", bookId)));
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // The tag is the fixed prefix followed by the id, so book "12" gives
            // "ExamQuizSettingDialog12", and each book gets its own tag.
            dialog.show(supportFragmentManager, "ExamQuizSettingDialog".concat(bookId));
            dialog.settingCallback = new ExamStartSplitActivity$ClickProxy$onSetting$1$1(activity, bookId);
        }
    }
}
