package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingAdapter2 extends BaseListAdapter {

  public ItemDecorator itemDecorator;
  public ItemProvider itemProvider;
  public final int layoutResId;

  public BindingAdapter2(Context context, int layoutResId) {
    super(context);
    this.layoutResId = layoutResId;
  }

  /**
   * Subclasses fill the binding for one row from its item.
   */
  public abstract void bind(ViewDataBinding binding, Object itemData, RecyclerView.ViewHolder viewHolder);

  @Override
  public int getLayoutId() {
    return layoutResId;
  }

  @Override
  public void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder holder) {
    bind(binding, item, holder);
    // A tap on the row goes to itemDecorator, when one is set.
    if (itemDecorator != null) binding.getRoot().setOnClickListener(v -> itemDecorator.onItemClick(holder.getBindingAdapterPosition(), v));
  }

  // Only a mutable list is updated in place; the row is refreshed either way.
  @SuppressWarnings("unchecked")
  public final void setData(int position, Object item) {
    List items = getItems();
    if (!kotlin.jvm.internal.TypeIntrinsics.isMutableList(items)) {
      items = null;
    }
    if (items != null) {
      // position must lie within the list, or set throws.
      items.set(position, item);
    }
    notifyItemChanged(position);
  }
}
