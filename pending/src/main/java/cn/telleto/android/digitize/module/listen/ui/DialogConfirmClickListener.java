/*
 * Stateless dialog button listener that forwards each click to a static dismissDialog helper,
 * passing the dialog and the button index unchanged.
 */
package cn.telleto.android.digitize.module.listen.ui;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public DialogConfirmClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ListenBookshelfActivity$createObserver$1$1$1$1.dismissDialog(dialogInterface, i);
    }
}
