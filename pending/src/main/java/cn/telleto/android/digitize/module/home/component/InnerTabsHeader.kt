/*
 * Shows the inner tab row as a lazy list item. It reads the selected index and the tab list and
 * keeps only each tab's title. It then passes these to CustomInnerTab with a TabSelectHandler that
 * writes selections back to the view model.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel

import welderex.hub.InnerTab

class InnerTabsHeader(private val viewModel: ReadModuleViewModel, private val innerSelectedTab: State<Int>, private val innerTabs: State<List<InnerTab>>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, num: Int) {
        if ((num and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val value = innerSelectedTab.value
        val value2 = innerTabs.value
        val titles = value2.map { innerTab -> innerTab.title }
        CustomInnerTab(value, 64, composer, TabSelectHandler(viewModel), titles)
    }
}
