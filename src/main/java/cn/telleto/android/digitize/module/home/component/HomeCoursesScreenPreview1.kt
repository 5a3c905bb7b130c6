package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

/**
 * Preview 用的课程点击回调，不做任何处理
 */
internal val previewOnModuleClick: (HomeModuleInfo.HomeModuleIntroInfo, RecommendTodayInfo?) -> Unit = { _, _ -> }
