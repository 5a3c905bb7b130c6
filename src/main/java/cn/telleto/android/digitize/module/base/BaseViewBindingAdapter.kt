/*
 * Quick-adapter base whose item views come from a ViewDataBinding made by the inflate function;
 * each holder wraps its binding as a VBBaseViewHolder.
 */
package cn.telleto.android.digitize.module.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class BaseViewBindingAdapter<T, VB:ViewDataBinding>(
    layoutResId: Int,
    data: List<T>?,
    val inflate:(LayoutInflater, ViewGroup,Boolean)->VB
) :
    BaseQuickAdapter<T,  BaseViewHolder>(layoutResId, data) {

    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // attachToParent is false because the RecyclerView attaches the holder's view itself.
        val binding = inflate(LayoutInflater.from(parent.context),parent,false)
        return VBBaseViewHolder(binding)
    }


}
