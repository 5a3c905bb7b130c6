/*
 * Forwards each dialog button click, with the dialog and the clicked button index, unchanged to a
 * static dismissDialog helper.
 */
package cn.telleto.android.digitize.module.exam.ui;

import android.content.DialogInterface;

public final class BookRecommendClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GradeRecommendScreenKt$BookRecommendCard$2$2$1$1.dismissDialog(dialogInterface, i);
    }
}
