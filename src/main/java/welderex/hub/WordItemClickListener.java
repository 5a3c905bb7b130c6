/*
 * A click listener for a WordPageFragment's list. It reads the tapped item from the adapter and
 * acts only when that item is a String. It then passes the word to onWordSelected, but only if the
 * fragment's host activity is a WordPagesActivity.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.telleto.android.digitize.module.dict.ui.WordPageFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;
import cn.telleto.android.digitize.pojo.WordExtraInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WordItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public WordItemClickListener(WordPageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        WordPagesActivity wordPagesActivity;
        WordPageFragment.Companion companion = WordPageFragment.Companion;
        WordPageFragment wordPageFragment = fragment;
        NullChecks.checkNotNullParameter(wordPageFragment, "");
        // A null adapter yields a null item, which makes the click do nothing.
        Object item = adapter != null ? adapter.getItem(i) : null;

        // Items that are not strings are ignored.
        String word = item instanceof String ? (String) item : null;

        if (word != null) {
            new WordExtraInfo(word);
            FragmentActivity activityFragment = wordPageFragment.getActivity();
            // If the fragment is detached or hosted by another activity type, the cast yields null
            // and nothing is selected.
            wordPagesActivity = activityFragment instanceof WordPagesActivity ? (WordPagesActivity) activityFragment : null;

            if (wordPagesActivity != null) {
                wordPagesActivity.onWordSelected(word);
            }

        }
    }

    /**
     * The fragment whose host activity receives the selected word.
     */
    public final WordPageFragment fragment;
}
