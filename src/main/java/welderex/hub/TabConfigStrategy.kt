package welderex.hub

import android.app.Activity
import cn.telleto.android.digitize.module.dict.ui.SearchTranslationFragment
import cn.telleto.android.digitize.pojo.FuluContentInfo
import com.welderex.framework.api.WelderexAppStringApi
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab of a pager: after the fragment's title at the same index (translation pager), or
 * after the fulu category at the same index (its pages are the content's list, paired by index with
 * the categories as in FuluContentInfo.muluMenuList). Without either (pagers whose tabs are plain
 * page dots) the tabs are left without text.
 */
class TabConfigStrategy private constructor(private val titleAt: (Int) -> CharSequence?) :
    TabLayoutMediator.TabConfigurationStrategy {

    constructor() : this({ null })

    constructor(fragment: SearchTranslationFragment) : this({ fragment.titles.getOrNull(it) })

    constructor(data: FuluContentInfo, activity: Activity) :
        this({ data.categorys?.getOrNull(it)?.title?.let { t -> WelderexAppStringApi.text2Html(t) } })

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        titleAt(position)?.let { tab.text = it }
    }
}
