/*
 * Routes a dialog button press to one of two dismiss handlers chosen by kind, passing the dialog
 * and the pressed button through unchanged.
 */
package cn.telleto.android.digitize.module.home.fragment;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                HomeCoursesFragment$setComposeContent$2.dismissDialog(dialogInterface, i);
                return;
            // Every kind other than 0 goes to the HomeTabReadingFragment handler.
            default:
                HomeTabReadingFragment$setComposeContent$2$1.dismissDialog(dialogInterface, i);
                return;
        }
    }
}
