package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import com.welderex.lib.lesson.repo.system.SystemPreferences
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ViewUtils2

/**
 * 加载课程数据后的 ViewPager 配置任务。
 *
 * 逻辑：
 * 1. 根据 introInfo 与 pages 数量计算总 item 数
 * 2. 初始化 adapter：hasIntroduce / pageOffset / hasMenu / itemCount
 * 3. 清空旧 fragment 缓存，并调用 adapter.notifyDataSetChanged
 * 4. 按 item 数决定行为：
 *    - itemCount <= 1：隐藏 indicator
 *    - 有介绍页 + lessonPosition != 0：将 pager 切换到 index=1
 *    - 有介绍页 + lessonPosition == 0：将 lessonPosition + 1 写入 SP（key "001_"）
 */
class LoadLessonDataTask(
    private val activity: LessonUnitListActivity,
    private val menuType: Boolean
) {

    operator fun invoke() {
        // 第一步：根据数据计算总 item 数（介绍页 1 个 + pages 数）
        val viewModel = activity.viewModel
        val hasIntroduce = viewModel.introInfo.value != null
        val pageCount = viewModel.pages.size
        // Example: an intro page plus 3 pages gives itemCount 4. No intro and 1 page gives 1.
        val itemCount = (if (hasIntroduce) 1 else 0) + pageCount

        // 第二步：初始化 adapter 与已加载 fragment
        val adapter = activity.lessonIndexAdapter
        adapter.hasIntroduce = hasIntroduce
        // pageOffset receives the page count, not an offset for the intro page.
        adapter.pageOffset = pageCount
        adapter.hasMenu = menuType
        adapter.itemCount = itemCount
        // The caches are cleared before notifyDataSetChanged, so index-0 lookups in the click
        // listeners don't reach old fragments.
        adapter.fragments.clear()
        adapter.phoneticFragments.clear()
        adapter.notifyDataSetChanged()

        // 第三步：indicator 显示/隐藏 + 默认选中/记录位置
        if (itemCount <= 1) {
            // With one item or none, the pager position and the stored preference are left
            // unchanged.
            ViewUtils2.hide(activity.binding.indicatorView)
        } else if (hasIntroduce && activity.lessonPosition != 0) {
            // 介绍页在 index=0，切换到 index=1
            activity.binding.pager.setCurrentItem(1)
        } else if (hasIntroduce) {
            // 将 lessonPosition + 1 写入 SP
            val nextDefaultIndex = activity.lessonPosition + 1
            // This branch runs only when lessonPosition is 0, so the stored value is always 1.
            // apply writes asynchronously.
            SystemPreferences.preferences.edit().putInt("001_", nextDefaultIndex).apply()
            WelderexLogApi.info(
                SystemPreferences.logTag,
                "putSharedPreferences(key=001_, value=$nextDefaultIndex)"
            )
        }
    }
}
