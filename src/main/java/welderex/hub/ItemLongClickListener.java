/*
 * Long-click listener for a recycler view item. It reports the holder's adapter position and the
 * clicked view to the adapter's long-click handler, which is read at click time.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final BaseBindingAdapter3 adapter;
  public final RecyclerView.ViewHolder holder;

  public ItemLongClickListener(BaseBindingAdapter3 adapter, RecyclerView.ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final boolean onLongClick(View v) {
    BaseBindingAdapter3 _adapter = adapter;
    NullChecks.checkParameter(_adapter, "");
    RecyclerView.ViewHolder _holder = holder;
    NullChecks.checkParameter(_holder, "$holder");
    BaseBindingAdapter2.ItemClickListener callback = _adapter.longClickHandler;
    if (callback != null) {
      int position = _holder.getBindingAdapterPosition();
      NullChecks.checkExpression(v, "");
      callback.onItemClick(position, v);
    }
    // Returns false even after calling the handler, so the long click is not marked as consumed.
    return false;
  }
}
