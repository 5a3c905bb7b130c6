/*
 * Handles a tap on a dictionary word row. It looks up the tapped DictWord in the adapter held by a
 * DictWordAdapter, opens a word screen for the word's uwid, then runs the adapter's optional click
 * callback. The context comes from the application, not from an activity.
 */
package welderex.hub;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.WordExtraInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.api.WelderexAppEnvApi;

public final class WordItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final DictWordAdapter dictWordAdapter;
    public final Context context;

    public WordItemClickListener2(DictWordAdapter dictWordAdapter, BaseApplication baseApplication) {
        this.dictWordAdapter = dictWordAdapter;
        this.context = baseApplication;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DictWord dictWord;
        Intent intent;
        DictWordAdapter dictWordAdapter = this.dictWordAdapter;
        vk2.g(dictWordAdapter, "");
        Context context = this.context;
        vk2.g(context, "$context");
        BaseQuickAdapter baseQuickAdapter2 = dictWordAdapter.adapter;
        // With no adapter attached the word stays null, and the click does nothing.
        if (baseQuickAdapter2 != null) {
            dictWord = (DictWord) baseQuickAdapter2.getItem(i);
        } else {
            dictWord = null;
        }
        if (dictWord != null) {
            String uwid = dictWord.getUwid();
            // A null or empty uwid ends the click silently: no screen opens and the callback is
            // not run.
            if (uwid != null && uwid.length() != 0) {
                // The app environment's gtype id picks the screen. Exactly 8207 opens
                // WordPagesActivity; any other id opens WordSearchV5Activity. Both get the same
                // WordExtraInfo under extra_data.
                if (WelderexAppEnvApi.Companion.getGtypeId() == 8207) {
                    intent = new Intent(context, WordPagesActivity.class);
                    intent.putExtra("extra_data", new WordExtraInfo(dictWord.getUwid()));
                } else {
                    intent = new Intent(context, WordSearchV5Activity.class);
                    intent.putExtra("extra_data", new WordExtraInfo(dictWord.getUwid()));
                }
                // This is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when an activity is
                // started from a non-activity context such as this application context.
                intent.addFlags(268435456);
                context.startActivity(intent);
                // The callback runs only after startActivity returns, and only on the path that
                // opened a screen.
                az1<uw4> function0 = dictWordAdapter.onClickCallback;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }
}
