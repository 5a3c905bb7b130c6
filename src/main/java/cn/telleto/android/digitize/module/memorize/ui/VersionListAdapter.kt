package cn.telleto.android.digitize.module.memorize.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutBookVersionItemBinding
import cn.telleto.android.digitize.pojo.StudyBookEntity
import welderex.hub.BaseBindingAdapter2

/**
 * The rows of the book version dialog: each item's name, with the row at [selectedPosition]
 * highlighted (the item layout colours a selected row).
 */
class VersionListAdapter(context: Context, @LayoutRes itemLayout: Int) :
    BaseBindingAdapter2(context, itemLayout, itemLayout) {

    /** The highlighted row, -1 for none. */
    var selectedPosition: Int = -1

    /** A tap on a row; the same listener as [itemClickListener]. */
    var listener: ItemClickListener?
        get() = itemClickListener
        set(value) {
            itemClickListener = value
        }

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        val row = binding as? LayoutBookVersionItemBinding ?: return
        // A book row shows its title; any other item shows as text.
        row.name = (item as? StudyBookEntity)?.title ?: item?.toString()
        row.select = holder.bindingAdapterPosition == selectedPosition
    }
}
