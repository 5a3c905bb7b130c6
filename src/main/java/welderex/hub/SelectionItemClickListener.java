/*
 * Passes a tap on a list item to the dialog's OnItemSelectListener along with the tapped position,
 * then dismisses the dialog. If no listener is set, the dialog is still dismissed, so every tap
 * closes it.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DialogCommonSelectionList dialog;

    public SelectionItemClickListener(DialogCommonSelectionList dialogCommonSelectionList) {
        this.dialog = dialogCommonSelectionList;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DialogCommonSelectionList dialogCommonSelectionList = this.dialog;
        NullChecks.checkNotNullParameter(dialogCommonSelectionList, "");
        DialogCommonSelectionList.OnItemSelectListener onItemSelectListener = dialogCommonSelectionList.getListener();
        if (onItemSelectListener != null) {
            // i is the adapter position of the tapped item, passed through unchanged.
            onItemSelectListener.onSelected(i);
        }
        dialogCommonSelectionList.dismiss();
    }
}
