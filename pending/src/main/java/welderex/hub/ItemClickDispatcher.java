/*
 * Routes item clicks from a quick adapter to one of two fragments, chosen by the type given at
 * construction. Type 0 treats the fragment as the English search-history screen. There the clicked
 * word either goes straight to its word-selected callback or is tracked, opened in a word-detail
 * view and then passed to the callback. Any other type treats the fragment as a bottom list dialog
 * and dismisses it when the clicked item is a non-empty string. A fragment of the wrong class for
 * its type fails the cast with ClassCastException.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.widgets.dialog.DialogBottomList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
    public final int type;
    public final Fragment fragment;

    /**
     * i selects the branch: 0 for the search-history fragment, any other value for the bottom list
     * dialog.
     */
    public ItemClickDispatcher(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = this.type;
        Fragment fragment = this.fragment;
        String str = null;
        switch (i2) {
            case 0:
                SearchEnglishHistoryFragment searchEnglishHistoryFragment = (SearchEnglishHistoryFragment) fragment;
                int i3 = SearchEnglishHistoryFragment.UNUSED;
                Intrinsics.checkNotNullParameter(searchEnglishHistoryFragment, "");
                BaseQuickAdapter baseQuickAdapter2 = searchEnglishHistoryFragment.historyAdapter;
                // A missing adapter or a null data list ends the click with no effect.
                if (baseQuickAdapter2 != null) {
                    List data = baseQuickAdapter2.getData();
                    if (data == null) {
                        return;
                    }
                    String str2 = (String) data.get(i);
                    // In mode 50 the word only goes to the selection callback, with null as its
                    // second argument; there is no tracking and no detail page.
                    if (searchEnglishHistoryFragment.mode == 50) {
                        Function2 function2 = searchEnglishHistoryFragment.getOnWordSelected();
                        if (function2 != null) {
                            Intrinsics.checkNotNullExpressionValue(str2, "uwid");
                            function2.invoke(str2, null);
                            return;
                        }
                        return;
                    }
                    EventTracker.INSTANCE.getClass();
                    EventTracker.holder.getInstance().getClass();
                    EventTracker.event("", "app_013");
                    // The detail request carries the clicked word, gtype "8207" and page_from
                    // "history". The selection callback still receives the word after the detail
                    // view opens.
                    WordExtraInfo wordExtraInfo = new WordExtraInfo(str2);
                    wordExtraInfo.setGtype("8207");
                    wordExtraInfo.setPage_from("history");
                    searchEnglishHistoryFragment.openWordDetail(wordExtraInfo);
                    Function2 function22 = searchEnglishHistoryFragment.getOnWordSelected();
                    if (function22 != null) {
                        Intrinsics.checkNotNullExpressionValue(str2, "uwid");
                        function22.invoke(str2, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                DialogBottomList dialogBottomList = (DialogBottomList) fragment;
                int i4 = DialogBottomList.defaultType;
                Intrinsics.checkNotNullParameter(dialogBottomList, "");
                BaseQuickAdapter baseQuickAdapter3 = dialogBottomList.adapter;
                if (baseQuickAdapter3 != null) {
                    str = (String) baseQuickAdapter3.getItem(i);
                }
                // A missing adapter leaves str null, so the dialog stays open just as it does for
                // an empty item.
                if (str == null || str.length() == 0) {
                    return;
                }
                dialogBottomList.dismiss();
                return;
        }
    }
}
