package com.welderex.lib.lesson.module.unitlist

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the lesson pager's tabs: with two pages the first is the introduction and the second the
 * unit list; a single page is the unit list.
 */
internal class LessonTabConfigurator(private val activity: LessonUnitListActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pageCount = activity.binding.vpLesson.adapter?.itemCount ?: 1
        tab.text = activity.getString(
            if (pageCount == 2 && position == 0) R.string.lesson_tab_introduce else R.string.lesson_tab_units
        )
    }
}
