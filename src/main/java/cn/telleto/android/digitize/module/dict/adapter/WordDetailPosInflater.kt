/*
 * Wraps binding inflation as a three-argument function, so callers expecting an inflater, parent
 * and attach flag can create ItemWordDetailPosBinding views.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.telleto.android.digitize.databinding.ItemWordDetailPosBinding

internal class WordDetailPosInflater : Function3<LayoutInflater, ViewGroup, Boolean, ItemWordDetailPosBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean): ItemWordDetailPosBinding {
        // Inflation uses only the layout inflater; viewGroup and attachToParent are not passed to
        // this call.
        return ItemWordDetailPosBinding.inflate(layoutInflater)
    }
}
