/*
 * One object serves as both the item click listener and the child-view click listener of a
 * BaseQuickAdapter. Each click is forwarded, with adapter, view and position, to the matching
 * static handler along with the owning VideoMicrolessonListFragment.
 */
package cn.telleto.android.digitize.module.home.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VideoMicrolessonClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final VideoMicrolessonListFragment fragment;

    public VideoMicrolessonClickListener(VideoMicrolessonListFragment videoMicrolessonListFragment) {
        this.fragment = videoMicrolessonListFragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int v) {
        VideoMicrolessonListFragment$adapter$2.onItemChildClick(this.fragment, baseQuickAdapter, view, v);
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int v) {
        VideoMicrolessonListFragment$adapter$2.onItemClick(this.fragment, baseQuickAdapter, view, v);
    }
}
