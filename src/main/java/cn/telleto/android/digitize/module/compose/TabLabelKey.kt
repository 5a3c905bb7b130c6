/*
 * Stateless function that ignores the index and returns the tab's name property as its label or
 * key.
 */
package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

private object TabLabelKey : (Int, AppWordListType) -> String {
    override fun invoke(index: Int, tab: AppWordListType): String {
        return tab.name
    }
}
