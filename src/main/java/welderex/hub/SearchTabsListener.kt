/*
 * Serves SearchTranslationFragment as the tab labeler for a TabLayoutMediator, taking each tab's
 * text from fragment.titles by position, and as a NestedScrollView scroll listener.
 */
package welderex.hub

import androidx.core.widget.NestedScrollView

import cn.telleto.android.digitize.module.dict.ui.SearchTranslationFragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * TabLayoutMediator 监听器：标签文案配置 + NestedScrollView 嵌套滚动监听。
 */
class SearchTabsListener(val fragment: SearchTranslationFragment) : TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.titles[position]
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only vertical movement fires pendingCallback; a horizontal-only scroll or a null
        // callback does nothing.
        if (scrollY != oldScrollY) {
            fragment.pendingCallback?.invoke()
        }
    }
}
