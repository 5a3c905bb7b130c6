/*
 * Forwards each dialog button click, with the dialog and button index, unchanged to one static
 * handler.
 */
package cn.telleto.android.digitize.module.bookshelf.ui;

import android.content.DialogInterface;

public final class BookReaderDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BookReaderDetailActivity$setComposeContent$5$1$1.dismissDialog(dialogInterface, i);
    }
}
