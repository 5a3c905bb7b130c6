package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

/**
 * Page count of the `AppTabPagerCardPreview_Basic` preview: one page per tab.
 */
internal class AppTabPagerCardPreviewBasicPagerStateLambda(
    private val tabs: List<AppWordListType>,
) : Function0<Int> {
    /**
     * Returns the tab count, so pager pages and tabs always stay equal.
     */
    override fun invoke(): Int = tabs.size
}
