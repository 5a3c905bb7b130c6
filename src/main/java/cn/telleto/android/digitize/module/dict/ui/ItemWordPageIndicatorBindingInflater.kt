/*
 * Wraps ItemWordPageIndicatorBinding.inflate as a function value, so code that takes a
 * (LayoutInflater, ViewGroup?, Boolean) inflater can create indicator bindings.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.telleto.android.digitize.databinding.ItemWordPageIndicatorBinding

class ItemWordPageIndicatorBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemWordPageIndicatorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemWordPageIndicatorBinding {
        return ItemWordPageIndicatorBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        @JvmField
        val INSTANCE = ItemWordPageIndicatorBindingInflater()
    }
}
