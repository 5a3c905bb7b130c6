/*
 * Sets the edit toolbar's select-all button label from the history adapter's selection. If every
 * item is selected it shows cancel-select-all, otherwise select-all.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.dict.adapter.LookupEnglishHistoryAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * LookupEnglishHistoryEditFragment 全选/取消全选切换
 */
class SelectAllToggleAction(
    private val fragment: LookupEnglishHistoryEditFragment,
    private val adapter: LookupEnglishHistoryAdapter
) : () -> Unit {

    override fun invoke() {
        val allSelected = adapter.let {
            val historyAdapter = adapter
            val map = historyAdapter.selectedWords
            // All items count as selected only when the map has one entry per adapter item and
            // every value is true. A null map or a size mismatch gives false. An empty adapter
            // with an empty map gives true.
            if (map != null && map.size == adapter.itemCount) {
                map.values.all { it }
            }else{
                false
            }
        }
        val btnText = if (allSelected) {
            fragment.getString(R.string.cancel_select_all)
        } else {
            fragment.getString(R.string.select_all)
        }
        fragment.showEditToolbar(btnText)
    }
}
