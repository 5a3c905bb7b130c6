package com.welderex.collection.ui.collection.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;
import cn.welderex.lib.welderex_lib_common_base.activity.BaseCommonObserverActivity;

/**
 * The loading flag of the tablet collection detail pane (UiUpdateObserver kind 4, whose case body
 * read a list and does not fit this Boolean live data): true shows the host page's loading dialog,
 * false hides it.
 */
public final class CollectionLoadingObserver implements Observer<Boolean> {
    private final TabletCollectionDetailFragment fragment;

    public CollectionLoadingObserver(TabletCollectionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        FragmentActivity activity = fragment.getActivity();
        if (!(activity instanceof BaseCommonObserverActivity)) {
            return;
        }
        BaseCommonObserverActivity host = (BaseCommonObserverActivity) activity;
        if (Boolean.TRUE.equals(loading)) {
            host.showLoading(R.string.loading, false);
        } else {
            host.hideLoading();
        }
    }
}
