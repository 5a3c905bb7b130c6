package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * 预览用的模块点击处理
 * 注意：预览模式下直接忽略点击事件
 */
val PreviewAddModuleHandler: (HomeModuleInfo.HomeModuleIntroInfo) -> Unit = { }
