/*
 * Writes the dialog's select mode whenever the button's checked state changes: checked stores 0
 * and unchecked stores 1. It does this through getSelectMode().set and has no other effect.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;

import com.google.android.material.button.MaterialButton;

public final class DictationTypeCheckListener implements MaterialButton.OnCheckedChangeListener {
    public final DictationStartTypeDialog dialog;

    public DictationTypeCheckListener(DictationStartTypeDialog dictationStartTypeDialog) {
        this.dialog = dictationStartTypeDialog;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        DictationStartTypeDialog dialog = this.dialog;
        Integer integer = !isChecked ? 1 : 0;
        dialog.getSelectMode().set(integer);
    }
}
