package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment;
import cn.telleto.android.digitize.pojo.WordExtraInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** A tap on a history word: hands the word to onWordSelected in mode 50, else opens its detail page first. */
public final class HistoryWordClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchEnglishHistoryFragment fragment;

    public HistoryWordClickListener(SearchEnglishHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchEnglishHistoryFragment searchEnglishHistoryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchEnglishHistoryFragment, "");
        BaseQuickAdapter baseQuickAdapter2 = searchEnglishHistoryFragment.getHistoryAdapter();
        if (baseQuickAdapter2 != null) {
            List data = baseQuickAdapter2.getData();
            if (data == null) {
                return;
            }
            String str2 = (String) data.get(i);
            if (searchEnglishHistoryFragment.getMode() == 50) {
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
    }
}
