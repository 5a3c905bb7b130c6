/*
 * Dialog button listener that hides the soft keyboard for its EditText and then dismisses the
 * dialog. Both kind branches run the same steps, so kind has no effect on behaviour, and the
 * pressed button index is ignored.
 */
package welderex.hub;

import android.content.DialogInterface;
import android.widget.EditText;

import com.welderex.framework.api.WelderexAppKeyboardApi;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditText editText;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                EditText editText = this.editText;
                WelderexAppKeyboardApi.Companion.hideKeyboard(editText);
                // The keyboard is hidden even when dialogInterface is null; only the dismiss is
                // skipped.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            default:
                EditText editText2 = this.editText;
                WelderexAppKeyboardApi.Companion.hideKeyboard(editText2);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Parameter order is the EditText first, then kind.
     */
    public DialogDismissClickListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }
}
