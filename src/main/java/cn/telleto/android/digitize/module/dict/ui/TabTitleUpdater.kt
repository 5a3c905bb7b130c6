/*
 * Suspending block that maps a list of indices to tab titles and publishes them to the fragment's
 * view model. It then moves the pager to its first page and reloads the fragment's adapter with
 * the same titles, indices and selection.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.viewpager2.widget.ViewPager2

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.CoroutineScope

/**
 * 选项卡标题更新处理器
 */
class TabTitleUpdater(
    private val indices: List<Int>?,
    private val fragment: WordDetailV5TabFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // When fragment.titles is null, each entry becomes the text "null", so indices [2, 0] give
        // ["null", "null"]; a null indices list gives no titles.
        val title = indices.orEmpty().map { fragment.titles?.get(it).toString() }
        fragment.viewModel.tabTitles.value = title
        fragment.requireView().findViewById<ViewPager2>(R.id.vp_detail_pager)
            .also { it.setCurrentItem(0) }

        fragment.adapter.apply {
            titles = title.toTypedArray()
            this.indices = this@TabTitleUpdater.indices.orEmpty()
            this.selected = fragment.viewModel.selectedIndex.toString()
            // Every item is rebound, since the titles, indices and selection all change together.
            notifyDataSetChanged()
        }
    }
}
