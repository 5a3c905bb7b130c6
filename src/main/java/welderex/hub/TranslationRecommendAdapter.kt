/*
 * Expandable adapter for translation recommendations: a word header with English definition items
 * under it. The list given to the constructor is set and the view is refreshed at construction
 * time. A brief mode is stored through a long preference, and a padding value is derived from it.
 */
package welderex.hub

import android.content.Context
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationWordEnBinding
import cn.telleto.android.digitize.databinding.LayoutTranslationRecommendWordHeaderBinding
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.TranslationRecommendExpandableItem
import com.welderex.framework.api.WelderexAppUiApi

class TranslationRecommendAdapter(context: Context,items: List<TranslationRecommendExpandableItem?>?) :
    ExpandableItemAdapter<DictWord.DictWordDefInfo, TranslationRecommendExpandableItem,
            LayoutTranslationRecommendWordHeaderBinding,
            ItemLayoutTranslationWordEnBinding>(context) {

    init {
        // An unchecked cast: a null list is accepted as it is.
        this.items = items as List<TranslationRecommendExpandableItem>?
        notifyDataSetChanged()
    }

    @JvmField
    val briefStore = LongPreferenceDelegate("072", 1)
    private var brief: Int by briefStore

    /** The stored brief mode ([brief]): 0 definition and Chinese, 1 Chinese only, 2 definition only. */
    val briefFlag: Int get() = brief

    /**
     * Computed once, on first access: brief 0 gives 90 dp and any other value gives 70 dp,
     * converted to pixels. Later changes to brief don't change it.
     */
    val dipPadding: Int by lazy {
        WelderexAppUiApi.dip2px((if (brief == 0) 90.0f else 70.0f))
    }
}
