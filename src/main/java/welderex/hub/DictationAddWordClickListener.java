/*
 * Handles the bottom button of the dictation word list. In select mode it shows a prompt dialog to
 * delete the selected words. Otherwise it opens the add-word screen for the current lesson, or the
 * purchase dialog when the user is not authorized.
 */
package welderex.hub;

import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity;
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppAuthApi;

/** Bottom button of the dictation word list: deletes the selected words in edit mode, else opens "add word". */
public final class DictationAddWordClickListener implements View.OnClickListener {
  public final DictationWordListActivity target;

  public DictationAddWordClickListener(DictationWordListActivity target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
            DictationWordListActivity instance = target;
            NullChecks.checkParameterNotNull(instance, "");
            // DictationEditModeToggleListener flips this flag and relabels this same button, so
            // the button's text always matches the branch taken here.
            if (instance.getWordAdapter().getSelectMode()) {
                Integer fragment = R.string.title_prompt;
                DialogHelper.DialogFactory intent2 = DialogHelper.DialogFactory;
                Integer second2 = R.string.dictation_delete_word_tips;
                // ClearWordListAction is handed to the dialog together with the title, tips and
                // delete label, and it is built around this activity.
                ClearWordListAction third2 = new ClearWordListAction(
                        instance);
                Integer last2 = R.string.title_delete;
                intent2.showCommonDialogTwoTitles(instance,
                        fragment, second2, last2, third2);
            } else {
                WelderexAppAuthApi.Companion companion = WelderexAppAuthApi.Companion;
                if (!companion.isAuthorize("", false)) {
                    DialogHelper.DialogFactory f3 = DialogHelper.DialogFactory;
                    f3.showPurchaseDialogDefault(instance, 1110, null);
                } else {
                    // The lesson and parent lesson ids go along so that the add-word screen works
                    // on the lesson this list shows.
                    Intent i7 = new Intent(instance, DictationAddWordActivity.class);
                    i7.putExtra("extra_lesson_id", instance.getLessonId());
                    i7.putExtra("extra_parent_lesson_id", instance.getParentLessonId());
                    // The result comes back to this activity's onActivityResult under request code
                    // 260.
                    instance.startActivityForResult(i7, 260);
                }
            }
  }
}
