// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the members this app calls.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each bound by convert(). A header row and a footer
 * row (each a vertical LinearLayout holding the added views) come before and after the items; when
 * there are no items and an empty view is set, only the empty view is shown. Item clicks, item
 * long clicks and clicks on child views registered with BaseViewHolder.addOnClickListener go to the
 * listeners with the item's position in the data list. Items implementing IExpandable can be
 * expanded (their sub-items are inserted after them) and collapsed (removed again).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final String TAG = BaseQuickAdapter.class.getSimpleName();
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final long ANIMATION_DURATION = 300L;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private BaseAnimation mLoadAnimation;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item to its row. */
    protected abstract void convert(K helper, T item);

    /** Binds a partial update (notifyItemChanged with a payload); does nothing unless overridden. */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** The item at this position of the data list, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows this list (kept, not copied); null shows an empty list. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Replaces the item at this data position. */
    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T data) {
        mData.add(data);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
        }
    }

    public void addData(java.util.Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
        }
    }

    /** Removes the item at this data position. */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int adapterPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mData.size() - position);
    }

    /** Works out the changes between the current list and the callback's new list, then shows it. */
    public void setNewDiffData(BaseQuickDiffCallback<T> callback) {
        callback.setOldList(mData);
        setNewDiffData(DiffUtil.calculateDiff(callback), callback.getNewList());
    }

    /** Shows newData, telling the RecyclerView only the changes in diffResult. */
    public void setNewDiffData(DiffUtil.DiffResult diffResult, List<T> newData) {
        boolean emptyBefore = isEmptyViewShown();
        mData = newData == null ? new ArrayList<>() : newData;
        if (emptyBefore || isEmptyViewShown()) {
            notifyDataSetChanged();
            return;
        }
        final int offset = getHeaderLayoutCount();
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position + offset, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + offset, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + offset, toPosition + offset);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + offset, count, payload);
            }
        });
    }

    // ---- header, footer, empty view ----

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view at the end of the header row; returns its index in the header row. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        detach(header);
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Puts the view first in the header row, replacing the view there if any. */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        mHeaderLayout.removeViewAt(0);
        detach(header);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    /** Adds a view at the end of the footer row; returns its index in the footer row. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        detach(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
        return mFooterLayout.getChildCount() - 1;
    }

    /** Puts the view first in the footer row, replacing the view there if any. */
    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    /** The container of the empty view, or null when none was set. */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    /** Inflates the layout with viewGroup as parent (not attached) and sets it as the empty view. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    /** Shown, alone, whenever the data list is empty. Its own width and height are kept if set. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams own = emptyView.getLayoutParams();
        if (own != null) {
            params.width = own.width;
            params.height = own.height;
        }
        mEmptyLayout.setLayoutParams(params);
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    /** The view type of the footer row; an adapter whose items use FOOTER_VIEW's value sets another. */
    private int footerViewType = FOOTER_VIEW;

    public int getFooterViewType() {
        return footerViewType;
    }

    public void setFooterViewType(int footerViewType) {
        this.footerViewType = footerViewType;
    }

    private boolean isFixedType(int type) {
        return isFixedViewType(type) || type == footerViewType;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (isEmptyViewShown()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyViewShown()) {
            return EMPTY_VIEW;
        }
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int dataPosition = position - headers;
        return dataPosition < mData.size() ? getDefItemViewType(dataPosition) : footerViewType;
    }

    /** The view type of the item at this data position. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == footerViewType) {
            viewType = FOOTER_VIEW;
        }
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(takeFixedLayout(mHeaderLayout, parent));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(takeFixedLayout(mFooterLayout, parent));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(takeFixedLayout(mEmptyLayout, parent));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View takeFixedLayout(View layout, ViewGroup parent) {
        // A container left in a RecyclerView this adapter was attached to before is taken back.
        if (layout.getParent() instanceof ViewGroup && layout.getParent() != parent) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        return layout;
    }

    /** Creates the holder of an item row; by default inflates the layout given to the constructor. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isFixedType(holder.getItemViewType())) {
            return;
        }
        bindItemListeners(holder);
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (isFixedType(holder.getItemViewType())) {
            return;
        }
        convertPayloads(holder, getItem(position - getHeaderLayoutCount()), payloads);
    }

    private void bindItemListeners(final K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position >= 0 && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return position >= 0 && mOnItemLongClickListener != null
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
    }

    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (position >= 0 && mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** The holder's position in the data list, or -1 when it is not bound to an item. */
    int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return -1;
        }
        position -= getHeaderLayoutCount();
        return position < mData.size() ? position : -1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            if (!(own instanceof FixedRowSpanSizeLookup)) {
                grid.setSpanSizeLookup(new FixedRowSpanSizeLookup(this, grid, own));
            }
        }
    }

    /** Header, footer and empty rows take a whole grid row; other rows keep the lookup set before. */
    private static final class FixedRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final RecyclerView.Adapter<?> adapter;
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup own;

        FixedRowSpanSizeLookup(RecyclerView.Adapter<?> adapter, GridLayoutManager grid,
                               GridLayoutManager.SpanSizeLookup own) {
            this.adapter = adapter;
            this.grid = grid;
            this.own = own;
        }

        @Override
        public int getSpanSize(int position) {
            int type = adapter.getItemViewType(position);
            if (isFixedViewType(type) || (adapter instanceof BaseQuickAdapter && type == ((BaseQuickAdapter<?, ?>) adapter).footerViewType)) {
                return grid.getSpanCount();
            }
            return own == null ? 1 : own.getSpanSize(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            return;
        }
        if (mLoadAnimation != null && holder.getLayoutPosition() > mLastAnimatedPosition) {
            for (Animator animator : mLoadAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    /** Sets this adapter on the RecyclerView and keeps it for getRecyclerView/getViewByPosition. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The view with this id in the row shown at this adapter position, or null when not laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (mRecyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    /** Each item row fades (or otherwise animates) in the first time it is shown. */
    public void openLoadAnimation(BaseAnimation animation) {
        mLoadAnimation = animation;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    // ---- expandable items ----

    /** Expands the IExpandable item at this adapter position; returns how many rows were inserted. */
    public int expand(int position) {
        return expand(position, true, true);
    }

    public int expand(int position, boolean animate, boolean shouldNotify) {
        int dataPosition = position - getHeaderLayoutCount();
        if (!(getItem(dataPosition) instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) mData.get(dataPosition);
        int count = expandable.isExpanded() && subItemsShown(dataPosition, expandable)
                ? 0 : insertSubItems(dataPosition, false);
        expandable.setExpanded(true);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /** Expands every IExpandable item, sub-items included. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof IExpandable) {
                insertSubItems(i, true);
            }
        }
        notifyDataSetChanged();
    }

    /** Collapses the IExpandable item at this adapter position; returns how many rows were removed. */
    public int collapse(int position) {
        return collapse(position, true, true);
    }

    public int collapse(int position, boolean animate, boolean shouldNotify) {
        int dataPosition = position - getHeaderLayoutCount();
        if (!(getItem(dataPosition) instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) mData.get(dataPosition);
        int count = removeSubItems(dataPosition);
        expandable.setExpanded(false);
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /**
     * The data position of the closest IExpandable above this item with a lower level; an item of
     * level 0 gives its own position. -1 when the item is not in the list or has no parent.
     */
    public int getParentPosition(T item) {
        int position = indexOfItem(item, 0);
        if (position < 0) {
            return -1;
        }
        int level = item instanceof IExpandable ? ((IExpandable<?>) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) {
            return position;
        }
        if (level < 0) {
            return -1;
        }
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable) {
                int candidateLevel = ((IExpandable<?>) candidate).getLevel();
                if (candidateLevel >= 0 && candidateLevel < level) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Inserts the sub-items of the IExpandable at this data position after it, unless they are
     * already there, and marks it expanded. Sub-items that are expanded themselves (or all of them
     * when deep) get their own sub-items inserted too. Returns how many items were inserted.
     */
    @SuppressWarnings("unchecked")
    private int insertSubItems(int dataPosition, boolean deep) {
        IExpandable<?> expandable = (IExpandable<?>) mData.get(dataPosition);
        List<?> subItems = expandable.getSubItems();
        expandable.setExpanded(true);
        if (subItems == null || subItems.isEmpty()) {
            return 0;
        }
        int count = 0;
        if (!subItemsShown(dataPosition, expandable)) {
            mData.addAll(dataPosition + 1, (List<T>) subItems);
            count = subItems.size();
        }
        for (int i = subItems.size() - 1; i >= 0; i--) {
            Object sub = subItems.get(i);
            if (sub instanceof IExpandable && (deep || ((IExpandable<?>) sub).isExpanded())) {
                int at = indexOfItem((T) sub, dataPosition + 1);
                if (at >= 0) {
                    count += insertSubItems(at, deep);
                }
            }
        }
        return count;
    }

    /** Removes the shown sub-items (and their own shown sub-items) of the IExpandable here. */
    @SuppressWarnings("unchecked")
    private int removeSubItems(int dataPosition) {
        IExpandable<?> expandable = (IExpandable<?>) mData.get(dataPosition);
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (int i = subItems.size() - 1; i >= 0; i--) {
            int at = indexOfSame(subItems.get(i), dataPosition + 1);
            if (at < 0) {
                continue;
            }
            if (mData.get(at) instanceof IExpandable) {
                count += removeSubItems(at);
            }
            mData.remove(at);
            count++;
        }
        return count;
    }

    private boolean subItemsShown(int dataPosition, IExpandable<?> expandable) {
        List<?> subItems = expandable.getSubItems();
        return subItems != null && !subItems.isEmpty() && dataPosition + 1 < mData.size()
                && mData.get(dataPosition + 1) == subItems.get(0);
    }

    private int indexOfSame(Object item, int from) {
        for (int i = from; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /** The first position from 'from' holding this very item, else an equal one; -1 if none. */
    int indexOfItem(T item, int from) {
        int same = indexOfSame(item, from);
        if (same >= 0 || item == null) {
            return same;
        }
        for (int i = from; i < mData.size(); i++) {
            if (item.equals(mData.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
