/*
 * Function object that inflates an ItemWordPageIndicatorBinding, usable wherever a matching
 * inflate lambda is expected.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.ItemWordPageIndicatorBinding

internal object WordPageFragmentWordIndicatorAdapter4 :
    (LayoutInflater, ViewGroup?, Boolean) -> ItemWordPageIndicatorBinding {
    override operator fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) =
        ItemWordPageIndicatorBinding.inflate(inflater, viewGroup, attachToParent)
}
