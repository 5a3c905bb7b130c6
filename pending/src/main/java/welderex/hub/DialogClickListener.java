/*
 * Dialog button handler whose behaviour is chosen by the int kind given at construction. Kind 1
 * forwards the dialog and the pressed button to WelderexAppUiApi.Companion.onDialogClick, and
 * every other kind just dismisses the dialog. Kinds 0 through 8 accept a null dialog, while kind 9
 * and any value outside 0 to 9 call dismiss directly and so need a non-null dialog.
 */
package welderex.hub;

import android.content.DialogInterface;

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit;
import cn.telleto.android.digitize.module.set.ui.SettingActivity;

import com.welderex.account.ui.WelderexUserInfoActivity;
import com.welderex.framework.api.WelderexAppUiApi;

import kotlin.reflect.KProperty;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 have their own cases, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                // The which index is passed through unchanged, so that handler sees which button
                // was pressed.
                WelderexAppUiApi.Companion.onDialogClick(dialog, which);
                return;
            case 2:
                {
                    // Reading this non-constant static field makes sure the
                    // WelderexUserInfoActivity class is initialized before the dismiss; kinds 3
                    // and 4 do the same.
                    KProperty[] delegatedProperties = WelderexUserInfoActivity.delegatedProperties;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    KProperty[] delegatedProperties = WelderexUserInfoActivity.delegatedProperties;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    KProperty[] delegatedProperties = WelderexUserInfoActivity.delegatedProperties;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 5:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 6:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 7:
                {
                    // Same pattern with SettingActivity.properties, shared with kind 8.
                    KProperty[] properties = SettingActivity.properties;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 8:
                {
                    KProperty[] properties = SettingActivity.properties;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 9:
                dialog.dismiss();
                return;
            default:
                {
                    // Reads StudyReviewFragmentSplit.DEFAULT_TAG first, which initializes that
                    // class if it has not been initialized yet.
                    MultiModeHelper defaultTag = StudyReviewFragmentSplit.DEFAULT_TAG;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
