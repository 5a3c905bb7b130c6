/*
 * Turns a tap on one example into an onFavoriteClick call with its exampleUwid, its parentUwid and
 * the negated captured state, so false requests true.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

/** 例句收藏点击：以取反后的收藏状态调用 onFavoriteClick */
private class DictionaryEntryFavoriteClick(
    private val onFavoriteClick: (Long?, Long?, Boolean) -> Unit,
    private val detail: DailyWordSensesEntity.ExampleDetail,
    private val isFavorited: Boolean,
) : () -> Unit {
    override fun invoke() {
        onFavoriteClick(detail.exampleUwid, detail.parentUwid, !isFavorited)
    }
}
