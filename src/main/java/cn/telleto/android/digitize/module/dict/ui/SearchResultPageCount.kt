/*
 * Gives the pager's page count as the size of the held tab list, so an empty list gives zero
 * pages.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.AppWordListType

class SearchResultPageCount(
    private val availableTabs: List<AppWordListType>,
) : () -> Int {

    override fun invoke(): Int {
        return availableTabs.size
    }
}
