package com.welderex.framework.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are inflated by [inflate] (a binding's `inflate(inflater, parent,
 * attachToParent)`) and bound by the subclass through bindItem or bindViewHolder.
 */
abstract class BaseListAdapter(
    datas: List<Any?>?,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
) : RecyclerView.Adapter<BaseBindingHolder>() {

    /** The shown items; replaced as a whole by submitList. */
    var datas: List<Any?>? = datas

    /** Same as [datas]. */
    val data: List<Any?>? get() = datas

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Any?>?) {
        datas = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder =
        BaseBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) {
        val item = datas?.getOrNull(position)
        holder.item = item
        bindViewHolder(holder, item)
    }

    /** Binds [item] into the row; by default hands it to bindItem. */
    open fun bindViewHolder(bindingHolder: BaseBindingHolder, item: Any?) = bindItem(bindingHolder, item)

    /** Binds [data] into the row; by default hands a non-null item to onBindItem. */
    open fun bindItem(bindingHolder: BaseBindingHolder, data: Any?) {
        if (data != null) onBindItem(bindingHolder, data)
    }

    /** Binds a non-null [item]; by default hands it to convert. */
    open fun onBindItem(bindingHolder: BaseBindingHolder, item: Any) = convert(bindingHolder, item)

    open fun convert(bindingHolder: BaseBindingHolder, item: Any) {}

    /** Tag for this adapter's log lines: its class name. */
    fun logTag(): String = javaClass.simpleName
}
