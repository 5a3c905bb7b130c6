package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

/**
 * Page count of the `AppTabPagerCardPreview_WithFilterButton` preview: one page per tab.
 */
internal class AppTabPagerCardPreviewWithFilterButtonPagerStateLambda(
    private val tabs: List<AppWordListType>,
) : Function0<Int> {
    /**
     * Returns the tab count, so the two pager pages match the two tabs.
     */
    override fun invoke(): Int = tabs.size
}
