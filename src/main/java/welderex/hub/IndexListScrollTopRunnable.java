/*
 * Returns the word index list to its top: run takes the fragment's data binding, gets the list's
 * layout manager and scrolls it to row 0.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.FragmentDictIndexBinding;
import cn.telleto.android.digitize.module.base.BaseVmDbFragment;
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment;

/** Posted after the word index list gets new data: scrolls the list back to its first row. */
public final class IndexListScrollTopRunnable implements Runnable {

    public final WordsIndexListFragment target;

    public IndexListScrollTopRunnable(final WordsIndexListFragment obj) {

        target = obj;
    }

    @Override
    public final void run() {
                final BaseVmDbFragment fragment = target;

                NullChecks.checkNotNullParameter(fragment, "");


                // The binding is cast to FragmentDictIndexBinding, so the fragment must use that
                // layout.
                final RecyclerView.LayoutManager layoutManager =
                        ((FragmentDictIndexBinding) fragment.getDataBinding()).recycleView.getLayoutManager();


                // A list with no layout manager set is left as it is.
                if (layoutManager != null) {

                    layoutManager.scrollToPosition(0);
                }
    }
}
