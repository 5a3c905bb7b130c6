/*
 * Turns a key function of index and tab into one of index alone by looking the tab up in items,
 * which throws on an out-of-range index.
 */
package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

private class TabItemKey(
    private val key: (Int, AppWordListType) -> Any,
    private val items: List<AppWordListType>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
