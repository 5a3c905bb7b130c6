package cn.telleto.android.digitize.widgets.baseadapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Base of the column adapters whose rows can be dragged to a new place (see
 * [BaseItemDraggableAdapter]); subclasses give the view types and bind the rows.
 */
abstract class BaseRangeDraggableAdapter<T, K : BaseViewHolder>(data: List<T>?) :
    BaseItemDraggableAdapter<T, K>(data)
