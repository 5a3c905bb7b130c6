/*
 * Stateless function object that passes the inflater, optional parent and attach flag straight to
 * the generated inflate method of ItemLayoutWordShowMultiChnBinding.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.telleto.android.digitize.databinding.ItemLayoutWordShowMultiChnBinding

object MultiChnBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLayoutWordShowMultiChnBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): ItemLayoutWordShowMultiChnBinding {
        return ItemLayoutWordShowMultiChnBinding.inflate(inflater, viewGroup, boolean)
    }
}
