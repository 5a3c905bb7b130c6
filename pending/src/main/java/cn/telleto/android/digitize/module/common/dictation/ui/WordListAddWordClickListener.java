/*
 * Handles taps on the word list's add-word button. In edit mode it shows a delete confirmation
 * dialog. Otherwise it checks the account first: an unauthorized user gets the authorize dialog,
 * and an authorized one starts the add-word screen for a result. All state it reads comes from the
 * activity passed in at construction.
 */
package cn.telleto.android.digitize.module.common.dictation.ui;

import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.DialogFactory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppAuthApi;
import com.welderex.framework.api.WelderexAppEnvApi;

import welderex.hub.DialogHolder;
import welderex.hub.MemberLevelResolver;
import welderex.hub.MemberPermissions;

public final class WordListAddWordClickListener implements View.OnClickListener {
    public final DictationWordListActivity activity;

    public WordListAddWordClickListener(DictationWordListActivity dictationWordListActivity) {
        super();
        this.activity = dictationWordListActivity;
    }

    @Override
    public final void onClick(View it) {
        DictationWordListActivity wordListActivity = this.activity;
        // In edit mode the button deletes words after a confirmation
        if (wordListActivity.getEditState().isEditMode) {
            Integer valueOf = Integer.valueOf(R.string.title_prompt);
            Integer valueOf2 = Integer.valueOf(R.string.dictation_delete_word_tips);
            // Nothing is deleted here; the delete runs only if the user confirms, through the
            // callback built around this activity.
            DialogFactory.showConfirmDialog(wordListActivity, valueOf, valueOf2, R.string.title_delete, new DictationWordListActivity$addWord$1(wordListActivity));
        } else {
            // Adding words requires an authorized account
            boolean authorized = false;
            // With the member system on, only accounts whose gtype id the resolver contains get
            // the permission check, and every other account stays unauthorized. With it off, the
            // app auth API alone decides.
            if (MemberLevelResolver.isMemberSystemEnabled()) {
                if (MemberLevelResolver.containsGtype(WelderexAppEnvApi.Companion.getGtypeId())) {
                    authorized = MemberPermissions.hasPermission(true);
                }
            } else {
                authorized = WelderexAppAuthApi.Companion.isAuthorize("2054914", false);
            }
            if (!authorized) {
                // Returning here means the add-word screen is never opened without authorization.
                DialogFactory.showAuthorizeDialog(DialogHolder.factory, wordListActivity, 1110, null, 12);
                return;
            }
            // Both lesson ids go along as extras, and the result comes back to the activity under
            // request code 260.
            Intent intent = new Intent(wordListActivity, DictationAddWordActivity.class);
            intent.putExtra("extra_lesson_id", wordListActivity.getLessonId());
            intent.putExtra("extra_parent_lesson_id", wordListActivity.getParentLessonId());
            wordListActivity.startActivityForResult(intent, 260);
        }
    }
}
