/*
 * Serves three click targets from one class, picked by type. Type 0 opens book info for a
 * StudyBookEntity on HomeDictIndexFragment, and type 1 calls DailySentenceFragment's
 * collect-toggle callback for a DictWord. Any other type sends a TranslationChatContentInfo's text
 * to TextCompareAdapter's copy callback. receiver and item are cast according to type, so a
 * mismatched pair throws ClassCastException on the click, not at construction.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment;
import cn.telleto.android.digitize.module.home.fragment.DailySentenceFragment;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.StudyBookEntity;

import com.welderex.lib.ocr.bean.TranslationChatContentInfo;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object receiver;
    public final Object item;

    public FragmentClickDispatcher(int type, Object receiver, Object item) {
        this.type = type;
        this.receiver = receiver;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object item = this.item;
        Object receiver = this.receiver;
        switch (type) {
            case 0: {
                HomeDictIndexFragment fragment = (HomeDictIndexFragment) receiver;
                StudyBookEntity entity = (StudyBookEntity) item;
                fragment.showBookInfo(entity);
                return;
            }
            case 1: {
                DailySentenceFragment fragment = (DailySentenceFragment) receiver;
                DictWord word = (DictWord) item;
                // Passes type 5 with the word's uwid to the fragment's (type, uwid) collect toggle,
                // as DailyUsageFragment's value callback does with its collection callback.
                kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> callback = fragment.getCollectToggleHandler();
                // With no callback set, the click does nothing.
                if (callback != null) {
                    callback.invoke(5, word.getUwid());
                }
                return;
            }
            // Every type other than 0 and 1, including negative ones, lands here.
            default: {
                TextCompareAdapter adapter = (TextCompareAdapter) receiver;
                TranslationChatContentInfo info = (TranslationChatContentInfo) item;
                kotlin.jvm.functions.Function1<String, kotlin.Unit> listener = adapter.getOnCopyText();
                if (listener != null) {
                    // The content and translation are joined with no separator, so "Hi" and
                    // "Salut" give "HiSalut".
                    listener.invoke(info.getContent() + info.getTranslation());
                }
                return;
            }
        }
    }
}
