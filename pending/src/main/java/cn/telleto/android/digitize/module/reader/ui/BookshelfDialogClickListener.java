/*
 * Forwards a dialog button click, with the dialog and the pressed button's index, unchanged to a
 * static handler in the bookshelf header code.
 */
package cn.telleto.android.digitize.module.reader.ui;

import android.content.DialogInterface;

public final class BookshelfDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReadBookshelfActivity$ReadBookshelfHeader$2$1.onDialogClick(dialogInterface, i);
    }
}
