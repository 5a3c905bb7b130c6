/*
 * Hides the search input panel as soon as the user starts dragging the history list. On a change
 * to SCROLL_STATE_DRAGGING, it looks up the fragment's host activity and calls hideInputPanel only
 * when that host is a WordSearchActivity. Settling and idle states are ignored. A detached
 * fragment, whose activity is null, fails the instanceof test, so nothing happens.
 */
package welderex.hub;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment;
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {

    public final SearchEnglishV5HistoryFragment fragment;

    public HistoryScrollListener(SearchEnglishV5HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            WordSearchActivity wordSearchActivity = null;
            if (fragmentActivity instanceof WordSearchActivity) {
                wordSearchActivity = (WordSearchActivity) fragmentActivity;
            }
            if (wordSearchActivity != null) {
                wordSearchActivity.hideInputPanel();
            }
        }
    }
}
