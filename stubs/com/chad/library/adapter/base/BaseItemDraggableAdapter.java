// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * A BaseQuickAdapter whose rows can be dragged to a new place: after enableDragItem, a long press
 * on a row starts the drag in the given ItemTouchHelper (built on an ItemDragAndSwipeCallback for
 * this adapter), the items are moved in the data list as the row passes others, and the
 * OnItemDragListener is told.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private boolean itemDragEnabled;
    private OnItemDragListener onItemDragListener;
    private int toggleViewId = 0;
    private boolean dragOnLongPress = true;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(List<T> data) {
        super(0, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
        this.itemDragEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * Drag from the row's view toggleViewId: on touch down when dragOnLongPress is false,
     * otherwise on a long press of that view.
     */
    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
        enableDragItem(itemTouchHelper);
    }

    public void disableDragItem() {
        itemDragEnabled = false;
        itemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        onItemDragListener = listener;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        super.onBindViewHolder(holder, position);
        int type = holder.getItemViewType();
        if (itemTouchHelper != null && itemDragEnabled
                && type != HEADER_VIEW && type != FOOTER_VIEW && type != EMPTY_VIEW) {
            android.view.View toggle = toggleViewId != 0 ? holder.itemView.findViewById(toggleViewId) : null;
            if (toggle != null) {
                if (dragOnLongPress) {
                    toggle.setOnLongClickListener(v -> {
                        if (itemDragEnabled && itemTouchHelper != null) itemTouchHelper.startDrag(holder);
                        return true;
                    });
                } else {
                    toggle.setOnTouchListener((v, event) -> {
                        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN
                                && itemDragEnabled && itemTouchHelper != null) {
                            itemTouchHelper.startDrag(holder);
                            return true;
                        }
                        return false;
                    });
                }
                return;
            }
            holder.itemView.setOnLongClickListener(v -> {
                if (itemDragEnabled && itemTouchHelper != null) {
                    itemTouchHelper.startDrag(holder);
                }
                return true;
            });
        }
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null && itemDragEnabled) {
            onItemDragListener.onItemDragStart(holder, dataPosition(holder));
        }
    }

    /** Moves the source item to the target's place in the data list. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = dataPosition(source);
        int to = dataPosition(target);
        if (from >= 0 && to >= 0 && from != to) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }
        if (onItemDragListener != null && itemDragEnabled) {
            onItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (onItemDragListener != null && itemDragEnabled) {
            onItemDragListener.onItemDragEnd(holder, dataPosition(holder));
        }
    }
}
