/*
 * LiveData observer for a DiscriminationListFragment whose type picks where each new list goes.
 * Type 0 feeds the fragment's adapter, and any other type feeds the index header view in the
 * fragment's binding.
 */
package welderex.hub;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.databinding.ActivityWordDiscriminationBinding;
import cn.telleto.android.digitize.module.base.BaseViewBindingFragment;
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationListFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DiscriminationObserver implements Observer {
    public final int type;
    public final DiscriminationListFragment fragment;

    public DiscriminationObserver(DiscriminationListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        List list = (List) t;
        switch (type) {
            // Sets the new data, expands every group, then notifies the fragment. Each adapter
            // step is skipped when the adapter is null, but onDataChanged still runs.
            case 0: {
                BaseQuickAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.setNewData(list);
                }
                BaseQuickAdapter adapter2 = fragment.adapter;
                if (adapter2 != null) {
                    adapter2.expandAll();
                }
                fragment.onDataChanged();
                break;
            }
            default: {
                // Assumes the fragment's binding is an ActivityWordDiscriminationBinding; the list
                // is handed to qibDiscriminationIndex as its headers.
                BaseViewBindingFragment baseViewBindingFragment = fragment;
                ViewDataBinding binding = baseViewBindingFragment.binding;
                ((ActivityWordDiscriminationBinding) binding).qibDiscriminationIndex.setBookIndexHeadersForList(list);
                break;
            }
        }
    }
}
