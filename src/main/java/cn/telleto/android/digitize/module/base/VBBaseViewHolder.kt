/*
 * Holds a data binding in a list view holder built on its root view.
 */
package cn.telleto.android.digitize.module.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder

class VBBaseViewHolder<VB : ViewDataBinding>(val binding: VB) : BaseViewHolder(binding.root)
