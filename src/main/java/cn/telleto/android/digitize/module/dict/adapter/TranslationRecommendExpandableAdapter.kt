/*
 * Backs an expandable list of translation recommendations: the list given to the constructor
 * becomes the item list and the view is refreshed at once, while a stored preference selects the
 * recommendation row height.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.content.Context
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationWordEnBinding
import cn.telleto.android.digitize.databinding.LayoutTranslationRecommendWordHeaderBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.TranslationRecommendExpandableItem
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ExpandableItemAdapter

class TranslationRecommendExpandableAdapter(context: Context, items: MutableList<Any?>) :
    ExpandableItemAdapter<DictWord.DictWordDefInfo, TranslationRecommendExpandableItem,
            LayoutTranslationRecommendWordHeaderBinding, ItemLayoutTranslationWordEnBinding>(context) {

    init {
        // The cast is unchecked, so an element of another type fails only when it is later read as
        // TranslationRecommendExpandableItem.
        @Suppress("UNCHECKED_CAST")
        this.items = items as List<TranslationRecommendExpandableItem>
        notifyDataSetChanged()
    }

    private var brief: Int by SharedPreferenceDelegate("072", 1)
    /**
     * Fixed at first access: brief 0 gives 90dp, any other value 70dp.
     */
    private val recommendHeight: Int by lazy {//推荐项高度
        if (brief == 0) {
            WelderexAppUiApi.dip2px(90f)
        } else {
            WelderexAppUiApi.dip2px(70f)
        }
    }

}
