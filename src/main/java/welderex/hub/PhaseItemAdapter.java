/*
 * Binds a list row by setting the item as the data of the row's LayoutListenSplitPhaseItemBinding;
 * the layout id and row click handling come from BindingAdapter2.
 */
package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutListenSplitPhaseItemBinding;
import cn.telleto.android.digitize.pojo.ExamPhaseInfo;

public final class PhaseItemAdapter extends BindingAdapter2 {

  public PhaseItemAdapter(Context context, int layoutId) {
    super(context, layoutId);
  }

  @Override
  public void bind(
      ViewDataBinding binding, Object itemData, RecyclerView.ViewHolder viewHolder) {
    // The layout passed to the constructor must inflate to this binding class and every item must
    // be an ExamPhaseInfo, or these casts throw ClassCastException.
    LayoutListenSplitPhaseItemBinding itemBinding =
        (LayoutListenSplitPhaseItemBinding) binding;
    itemBinding.setData((ExamPhaseInfo) itemData);
  }
}
