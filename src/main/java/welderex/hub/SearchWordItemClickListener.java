package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.widgets.view.EnglishWordShowSearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppEnvApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Item clicks of EnglishWordShowSearchView's word list (DispatchingListener kind 6): opens the
 * clicked word's page, then runs the view's dismiss callback.
 */
public final class SearchWordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final EnglishWordShowSearchView searchView;
    private final Context context;

    public SearchWordItemClickListener(EnglishWordShowSearchView searchView, Context context) {
        this.searchView = searchView;
        this.context = context;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter wordAdapter, View view, int i) {
        EnglishWordShowSearchView searchView = this.searchView;
        Context context = this.context;
        // Nothing happens when there is no adapter, no item at this position, or the word
        // has a null or empty uwid.
        DictWord dictWord = (DictWord) (wordAdapter != null ? wordAdapter.getItem(i) : null);
        if (dictWord == null) {
            return;
        }
        String uwid = dictWord.getUwid();
        if (uwid != null && uwid.length() != 0) {
            WordExtraInfo wordExtraInfo = new WordExtraInfo(dictWord.getUwid());
            if (WelderexAppEnvApi.Companion.getGtypeId() == 8207) {
                Intent intent = new Intent(context, WordPagesActivity.class);
                intent.putExtra("extra_data", wordExtraInfo);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when the wrapped
                // context is not an Activity.
                intent.addFlags(268435456);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, WordSearchV5Activity.class);
                intent.putExtra("extra_data", wordExtraInfo);
                context.startActivity(intent);
            }
            // The dismiss callback runs only after a word page was started.
            Function0<Unit> dismissCallBack = searchView.getDismissCallBack();
            if (dismissCallBack != null) {
                dismissCallBack.invoke();
            }
        }
    }
}
