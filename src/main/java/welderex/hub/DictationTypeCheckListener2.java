/*
 * Feeds a MaterialButton's checked state into the dictation dialog's selection mode, storing 1
 * when checked and 0 when unchecked.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;

import com.google.android.material.button.MaterialButton;

public final class DictationTypeCheckListener2 implements MaterialButton.OnCheckedChangeListener {
    public final DictationStartTypeDialog dialog;

    public DictationTypeCheckListener2(DictationStartTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        DictationStartTypeDialog dialog = this.dialog;
        NullChecks.checkParameter(dialog, "");
        // Boxed as an Integer because the select-mode holder is set with an object value.
        Integer checkedValue = isChecked ? 1 : 0;
        dialog.getSelectMode().set(checkedValue);
    }
}
