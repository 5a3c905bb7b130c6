/*
 * Range-draggable adapter base that builds each holder from a binding factory registered per view
 * type in factoryMap, wrapping the binding in a VBBaseViewHolder.
 */
package cn.telleto.android.digitize.module.base

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.widgets.baseadapter.BaseRangeDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class BaseViewBindingRangeDraggableAdapter<T : MultiItemEntity>(
  data: List<T>?
) : BaseRangeDraggableAdapter<T, BaseViewHolder>(data) {
  constructor() : this(null)

  /**
   * Keyed by view type, and subclasses put a factory here for every type their items report. It is
   * created lazily without locking, so fill it from one thread.
   */
  val factoryMap by lazy(LazyThreadSafetyMode.NONE) {
    SparseArray<(LayoutInflater, ViewGroup, Boolean) -> ViewDataBinding>()
  }

  final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // A view type with no factory throws IllegalArgumentException when its first holder is
    // created.
    val factory = factoryMap[viewType]
        ?: throw IllegalArgumentException("ViewType: $viewType found ViewDataBinding，please use addViewBinding() first!")
    return VBBaseViewHolder(factory(LayoutInflater.from(parent.context), parent, false))
  }
}
