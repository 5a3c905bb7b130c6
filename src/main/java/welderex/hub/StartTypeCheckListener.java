/*
 * Writes a button's checked state into the dialog's selectMode holder, with mode choosing the
 * mapping. Mode 0 stores 0 when checked and 1 when unchecked; any other mode stores 1 when checked
 * and 0 when unchecked.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog;

import com.google.android.material.button.MaterialButton;

public final class StartTypeCheckListener implements MaterialButton.OnCheckedChangeListener {
    public final int mode;
    public final DictationStartTypeDialog dialog;

    public StartTypeCheckListener(DictationStartTypeDialog dictationStartTypeDialog, int i) {
        this.mode = i;
        this.dialog = dictationStartTypeDialog;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean z) {
        switch (this.mode) {
            case 0:
                this.dialog.getSelectMode().set(!z ? 1 : 0);
                return;
            // Every mode other than 0, negatives included, uses this direct mapping.
            default:
                this.dialog.getSelectMode().set(z ? 1 : 0);
                return;
        }
    }
}
