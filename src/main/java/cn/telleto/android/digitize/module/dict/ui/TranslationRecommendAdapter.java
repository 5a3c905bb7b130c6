/*
 * Outer list adapter in which each item is itself a list, shown in its own nested RecyclerView. On
 * every bind it gives that RecyclerView a vertical linear layout manager and a new inner adapter
 * for the item's list. It also wires the inner adapter's item clicks to a listener that holds the
 * inner adapter, the owning fragment and the RecyclerView.
 */
package cn.telleto.android.digitize.module.dict.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.ItemLayoutTranslationPagerBinding;

import java.util.List;

public final class TranslationRecommendAdapter extends com.welderex.framework.base.BaseListAdapter {
    public final SearchTranslationFragment fragment;
    
    public TranslationRecommendAdapter(@org.jetbrains.annotations.NotNull()
    SearchTranslationFragment fragment) {
        // The lambda inflates a translation pager item binding for every view holder the base
        // adapter creates.
        super(null, (inflater, parent, attach) -> ItemLayoutTranslationPagerBinding.inflate(inflater, parent, attach));
        this.fragment = fragment;
    }
    
    @Override
    public final void onBindItem(@org.jetbrains.annotations.NotNull()
    com.welderex.framework.base.BaseBindingHolder bindingHolder, @org.jetbrains.annotations.NotNull()
    Object item) {
        // Each item must be a List, because it is cast without a check.
        List list = (List) item;
        RecyclerView recycleView = ((ItemLayoutTranslationPagerBinding) bindingHolder.binding).recycleView;
        Context context = recycleView.getContext();
        // A fresh layout manager and inner adapter are made on every bind, so a recycled holder
        // always shows only the item it was last bound to.
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        Context adapterContext = recycleView.getContext();
        welderex.hub.TranslationRecommendAdapter listAdapter = new welderex.hub.TranslationRecommendAdapter(adapterContext, list);
        SearchTranslationFragment fragment = this.fragment;
        listAdapter.setItemClickListener(new TranslationItemClickListener(listAdapter, fragment, recycleView));
        recycleView.setAdapter(listAdapter);
    }
}
