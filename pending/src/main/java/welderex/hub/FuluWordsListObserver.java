/*
 * Reacts to LiveData changes for a word-list fragment, with one observer class serving four roles
 * picked by the kind field. Kind 0 takes a new word list, hides the loading view and decides
 * whether the empty state shows. Kind 1 passes the list to the quick index bar. Kind 2 reloads
 * words when a pair's Boolean second value is true. Any other kind takes a new search pair,
 * reloads words with its keyword and shows the loading view as an overlay. Every branch reads and
 * writes state on the fragment and on its shared and list view models.
 */
package welderex.hub;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment;
import cn.telleto.android.digitize.module.fulu.vm.FuluWordsListViewModel;
import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.pojo.FuluContentInfo;
import cn.telleto.android.digitize.widgets.QuickIndexBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.List;

import kotlin.Pair;

public final /* synthetic */ class FuluWordsListObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ FuluWordsListFragment fragment;

    /**
     * kind selects the branch in onChanged; every value other than 0, 1 and 2 takes the default
     * branch.
     */
    public /* synthetic */ FuluWordsListObserver(FuluWordsListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Stays empty unless kind 2 finds a non-null search text, so loadWords never receives null
        // from that branch.
        String keyword = "";
        FuluWordsListFragment fuluWordsListFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                LazyKey lazyKey = FuluWordsListFragment.Companion;
                View view = fuluWordsListFragment.loadingView;
                if (view != null) {
                    // 8 is View.GONE: the list has arrived, so the loading overlay is removed.
                    view.setVisibility(8);
                }
                // searchQuery holds a Pair whose second value is the query text; while it has no
                // pair, the empty state is left as it was.
                Pair pair = (Pair) fuluWordsListFragment.getSharedViewModel().searchQuery.getValue();
                if (pair != null) {
                    // An empty query never shows the empty state. Otherwise the empty state
                    // follows the list: for example, query "ab" with 0 words shows it, and with 3
                    // words hides it.
                    if (((CharSequence) pair.getSecond()).length() == 0) {
                        fuluWordsListFragment.getListViewModel().showEmpty.set(false);
                        return;
                    }
                    fuluWordsListFragment.getListViewModel().showEmpty.set(list.isEmpty());
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                LazyKey lazyKey2 = FuluWordsListFragment.Companion;
                QuickIndexBar quickIndexBar = fuluWordsListFragment.getQuickIndexBar();
                // The index bar may be absent, and then the headers are dropped.
                if (quickIndexBar != null) {
                    quickIndexBar.setBookIndexHeadersForList(list2);
                    return;
                }
                return;
            case 2:
                Pair pair2 = (Pair) obj;
                LazyKey lazyKey3 = FuluWordsListFragment.Companion;
                // Only a true second value triggers a reload; false is ignored.
                if (((Boolean) pair2.getSecond()).booleanValue()) {
                    // No reload happens unless the fragment has a selected content id and the
                    // shared view model finds content info for it.
                    String contentId = (String) fuluWordsListFragment.contentId.getValue();
                    if (contentId != null) {
                        FuluWordsListViewModel listViewModel = fuluWordsListFragment.getListViewModel();
                        FuluContentInfo contentInfo = fuluWordsListFragment.getSharedViewModel().findContentInfo(contentId);
                        if (contentInfo != null) {
                            LiveData searchQuery = fuluWordsListFragment.getSharedViewModel().searchQuery;
                            if (searchQuery != null) {
                                Pair pair3 = (Pair) searchQuery.getValue();
                                if (pair3 != null) {
                                    String second = (String) pair3.getSecond();
                                    if (second != null) {
                                        keyword = second;
                                    }
                                }
                            }
                            listViewModel.loadWords(contentInfo, keyword);
                        }
                    }
                }
                return;
            default:
                Pair pair4 = (Pair) obj;
                LazyKey lazyKey4 = FuluWordsListFragment.Companion;
                // While the fragment is hidden, the toolbar's first drawable button is shown
                // exactly when the pair's first Boolean is false.
                if (fuluWordsListFragment.isHidden()) {
                    BaseToolbarConfig baseToolbarConfig = (BaseToolbarConfig) fuluWordsListFragment.getSharedViewModel().toolbarConfig.getValue();
                    if (baseToolbarConfig != null) {
                        baseToolbarConfig.getDrawableBtnOneVisible().set(!((Boolean) pair4.getFirst()).booleanValue());
                    }
                }
                String selectedId = (String) fuluWordsListFragment.contentId.getValue();
                if (selectedId != null) {
                    FuluWordsListViewModel wordsViewModel = fuluWordsListFragment.getListViewModel();
                    FuluContentInfo selectedInfo = fuluWordsListFragment.getSharedViewModel().findContentInfo(selectedId);
                    if (selectedInfo != null) {
                        // Here the keyword is the incoming pair's own second value, not the one
                        // read back from searchQuery as in kind 2.
                        wordsViewModel.loadWords(selectedInfo, (String) pair4.getSecond());
                        // The loading view is reused as a search overlay: its text is cleared, a
                        // half-white background is set, and then it is made visible (0 is
                        // View.VISIBLE). A kind 0 observer hides it again when the next list
                        // arrives.
                        TextView textView = null;
                        View view2 = fuluWordsListFragment.loadingView;
                        if (!(view2 == null || (textView = (TextView) view2.findViewById(R.id.tv_loading)) == null)) {
                            textView.setText("");
                        }
                        View view3 = fuluWordsListFragment.loadingView;
                        if (view3 != null) {
                            view3.setBackgroundResource(R.color.base_half_white);
                        }
                        View view4 = fuluWordsListFragment.loadingView;
                        if (view4 != null) {
                            view4.setVisibility(0);
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
