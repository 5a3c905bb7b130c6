/*
 * Declares a list adapter for MemorizeUnitInfo rows that inflates each row through the
 * view-binding factory; convert binds no per-item data, so rows stay as inflated.
 */
package cn.telleto.android.digitize.module.home.adapter

import cn.telleto.android.digitize.databinding.FragmentHomeModuleMemorizeWordBinding
import cn.telleto.android.digitize.module.base.BaseViewBindingAdapter
import cn.telleto.android.digitize.module.base.VBBaseViewHolder
import com.chad.library.adapter.base.BaseViewHolder
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * The factory uses only the inflater and ignores its other two arguments.
 */
class MemorizePlanAdapter : BaseViewBindingAdapter<MemorizeUnitInfo, FragmentHomeModuleMemorizeWordBinding>(R.layout.fragment_home_module_memorize_word, null, { layoutInflater, _, _ ->
    FragmentHomeModuleMemorizeWordBinding.inflate(layoutInflater)
}) {

    override fun convert(holder: BaseViewHolder, item: MemorizeUnitInfo) {
    }
}
