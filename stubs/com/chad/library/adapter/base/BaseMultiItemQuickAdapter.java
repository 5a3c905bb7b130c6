// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose items name their view type (MultiItemEntity.getItemType); each type is
 * inflated from the layout registered for it with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private static final int DEFAULT_VIEW_TYPE = -0xff;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType: " + viewType
                    + " found no layoutResId, please use addItemType() first!");
        }
        return createBaseViewHolder(parent, layoutResId);
    }

    /**
     * Removes the item at this data position together with its shown sub-items, and takes it out of
     * the sub-items of its parent.
     */
    @Override
    public void remove(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        int removedSubItems = 0;
        if (item instanceof IExpandable && ((IExpandable<?>) item).isExpanded()) {
            removedSubItems = collapse(position + getHeaderLayoutCount(), false, false);
        }
        int parentPosition = getParentPosition(item);
        if (parentPosition >= 0 && parentPosition != position) {
            List<?> siblings = ((IExpandable<?>) mData.get(parentPosition)).getSubItems();
            if (siblings != null) {
                siblings.remove(item);
            }
        }
        if (removedSubItems == 0) {
            super.remove(position);
        } else {
            mData.remove(position);
            notifyDataSetChanged();
        }
    }
}
