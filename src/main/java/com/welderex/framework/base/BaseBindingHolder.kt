package com.welderex.framework.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row holding its view binding and the item it shows.
 */
open class BaseBindingHolder(@JvmField val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /** The item bound to this row. */
    @JvmField
    var item: Any? = null

    fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
