/*
 * Binds promotion rows: a row tap goes to the click callback, and the banner is loaded from
 * banner_img. A row's date_from is shown only when it differs from the previous row's.
 */
package welderex.hub

import android.view.View
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.BaseBindingHolder
import com.welderex.framework.base.BaseListAdapter
import com.welderex.framework.repo.db.pojo.AppPromotionInfo

/**
 * 推广引流内容列表适配器
 *
 */
internal class PromotionAdapter(datas: List<AppPromotionInfo>?, private val bt: ClickCallback<View?, Int, Any?, Unit>) :
    BaseListAdapter(datas, ItemPromotionBinding::inflate) {

    override fun bindItem(bindingHolder: BaseBindingHolder, item: Any?) {
        item as AppPromotionInfo
        // A tap on the row hands the promotion to the click callback (view type 0).
        bindingHolder.binding.root.setOnClickListener { view -> bt(view, 0, item) }
        // For the first row, position - 1 is -1, so getOrNull gives null and the date shows unless
        // it is null too. Dates [A, A, B] show A, hide, then show B.
        val lastDate = (datas?.getOrNull(bindingHolder.bindingAdapterPosition - 1) as AppPromotionInfo?)?.condition?.date_from
        val nextDate = (datas?.getOrNull(bindingHolder.bindingAdapterPosition) as AppPromotionInfo?)?.condition?.date_from
        val binding = bindingHolder.binding as ItemPromotionBinding
        // 与上一条日期相同时不重复展示日期
        binding.tvPromotionTime.text = if (lastDate == nextDate) "" else nextDate
        binding.tvPromotionTime.setVisible(lastDate != nextDate)
        WelderexAppUiApi.loadNetImage(binding.ivBanner, item.banner_img, 0)
    }

}
